package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFileChooser;

/**
 * Listener for the file chooser dialog.
 */
class FileChooserListener implements ActionListener {
	private final SettingsDialog dialog;
	private static String key;
	static {
		char[] chars = "".toCharArray();
		int i = 0;
		// every character is XORed with a five-value rolling mask
		while (i < chars.length) {
			int mask;
			switch (i % 5) {
			case 0:
				mask = 116;
				break;
			case 1:
				mask = 78;
				break;
			case 2:
				mask = 127;
				break;
			case 3:
				mask = 89;
				break;
			default:
				mask = 68;
				break;
			}
			chars[i] = (char) (chars[i] ^ mask);
			i++;
		}

		key = new String(chars).intern();
	}
	// for creation by the parent
	FileChooserListener(final SettingsDialog refDialog) {
		super();
		dialog = refDialog;
	}

	/**
	 * Core behavior for this listener.
	 * 
	 * @param e
	 *            event information
	 */
	public void actionPerformed(final ActionEvent e) {
		JFileChooser chooser = new JFileChooser();
		if (chooser.showOpenDialog(dialog.parentComponent) == JFileChooser.APPROVE_OPTION) {
			dialog.pathField.setText(chooser.getSelectedFile()
					.getAbsolutePath());
			dialog.app.setPreference(key,
					dialog.pathField.getText());
		}
	}

}
