package app.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Stores the selected index of the settings dialog's choice box as a preference.
 */
class LookAndFeelItemListener implements ItemListener {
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
				mask = 64;
				break;
			case 1:
				mask = 27;
				break;
			case 2:
				mask = 27;
				break;
			case 3:
				mask = 99;
				break;
			default:
				mask = 37;
				break;
			}
			chars[i] = (char) (chars[i] ^ mask);
			i++;
		}

		key = new String(chars).intern();
	}
	// for creation by the parent
	LookAndFeelItemListener(final SettingsDialog refDialog) {
		super();
		dialog = refDialog;
	}

	/**
	 * Core behavior for this listener.
	 * 
	 * @param e
	 *            event information
	 */
	public void itemStateChanged(final ItemEvent e) {
		dialog.app.setPreference(key,
				Integer.toString(dialog.selectionBox.getSelectedIndex()));
	}

}
