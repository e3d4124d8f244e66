/*
 * Drives the settings dialog through real Swing windows: a timer waits for the modal dialog to
 * appear and acts on it, a recursive search finds components inside it, and a scan of the
 * preferences node shared with App checks what was stored. Each test starts from an emptied node
 * and a fresh dialog.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.function.Consumer;
import java.util.prefs.Preferences;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.UIManager;

import org.junit.Before;
import org.junit.Test;

public class SettingsDialogTest {
	private final Preferences node = Preferences.userNodeForPackage(App.class);
	private SettingsDialog dialog;

	@Before
	public void setUp() throws Exception {
		// Emptying the node keeps values from earlier tests from satisfying stored and lets the
		// cancel test expect zero keys.
		node.clear();
		dialog = new SettingsDialog(null, new App());
	}

	/** Runs the action on the first showing dialog, once it is shown. */
	private static void whenShown(final Consumer<JDialog> action) {
		// A modal dialog blocks the caller, so a Swing timer checks every 100 ms for a showing
		// JDialog and stops at the first one, so the action runs once.
		final Timer timer = new Timer(100, null);
		timer.addActionListener(e -> {
			for (Window window : Window.getWindows()) {
				if (window instanceof JDialog && window.isShowing()) {
					timer.stop();
					action.accept((JDialog) window);
					return;
				}
			}
		});
		timer.start();
	}

	/**
	 * Depth-first search that returns the first component of the type, or null if none is found.
	 */
	private static <T> T find(Container container, Class<T> type) {
		for (Component child : container.getComponents()) {
			if (type.isInstance(child)) {
				return type.cast(child);
			}
			if (child instanceof Container) {
				T found = find((Container) child, type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * Looks for the value under any key, so the tests do not depend on key names.
	 */
	private boolean stored(String value) throws Exception {
		for (String key : node.keys()) {
			if (value.equals(node.get(key, null))) {
				return true;
			}
		}
		return false;
	}

	private void browse(Consumer<JFileChooser> answer) throws Exception {
		whenShown(d -> answer.accept(find(d, JFileChooser.class)));
		// The browse button is found as the first JButton in the panel that holds the path field.
		JButton button = find(dialog.pathField.getParent(), JButton.class);
		// Clicking on the event thread with invokeAndWait lets the assertions run only after the
		// click handler has returned.
		SwingUtilities.invokeAndWait(() -> button.doClick());
	}

	@Test
	public void mainShowsModalDialogAndEndsWhenClosed() {
		// A one-element array lets the lambda hand its result back to the test.
		final boolean[] shown = new boolean[1];
		whenShown(d -> {
			shown[0] = d.isModal() && find(d, JComboBox.class) != null;
			d.dispose();
		});
		// main returns only after the timer's action disposes the modal dialog.
		App.main(new String[0]);
		assertTrue(shown[0]);
	}

	@Test
	public void choosingLookAndFeelStoresIndex() throws Exception {
		assertEquals(UIManager.getInstalledLookAndFeels()[1].getName(),
				dialog.selectionBox.getItemAt(1));
		dialog.selectionBox.setSelectedIndex(1);
		assertTrue(stored("1"));
	}

	@Test
	public void approvedFileGoesToFieldAndPreferences() throws Exception {
		File file = File.createTempFile("chosen", ".txt", new File("target"));
		browse(c -> {
			c.setSelectedFile(file);
			c.approveSelection();
		});
		assertEquals(file.getAbsolutePath(), dialog.pathField.getText());
		assertTrue(stored(file.getAbsolutePath()));
	}

	@Test
	public void cancelledChooserChangesNothing() throws Exception {
		dialog.pathField.setText("before");
		browse(c -> c.cancelSelection());
		assertEquals("before", dialog.pathField.getText());
		assertEquals(0, node.keys().length);
	}
}
