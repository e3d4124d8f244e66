/*
 * Builds a panel holding a 20-column path text field, a browse button and a combo box listing the
 * installed look-and-feel names, then shows it as a modal message dialog over the parent. The
 * fields are package-visible and the dialog passes itself to both listeners, which can then reach
 * the parent, the app, the field and the combo box.
 */
package app.ui;

import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.UIManager.LookAndFeelInfo;

/**
 * Settings dialog: a path with a browse button and a look and feel choice.
 */
class SettingsDialog {
	final Component parentComponent;
	final App app;
	final JTextField pathField = new JTextField(20);
	final JComboBox selectionBox;
	private final JPanel panel = new JPanel();

	SettingsDialog(final Component parent, final App refApp) {
		parentComponent = parent;
		app = refApp;
		// Names are copied in installed order, so combo index i matches infos[i].
		LookAndFeelInfo[] infos = UIManager.getInstalledLookAndFeels();
		String[] names = new String[infos.length];
		for (int i = 0; i < infos.length; ++i) {
			names[i] = infos[i].getName();
		}
		selectionBox = new JComboBox(names);
		selectionBox.addItemListener(new LookAndFeelItemListener(this));
		JButton browse = new JButton("Browse...");
		browse.addActionListener(new FileChooserListener(this));
		panel.add(pathField);
		panel.add(browse);
		panel.add(selectionBox);
	}

	/**
	 * Show the dialog modally over the parent.
	 */
	void show() {
		// Blocks until the user closes the message dialog.
		JOptionPane.showMessageDialog(parentComponent, panel);
	}
}
