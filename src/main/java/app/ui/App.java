package app.ui;

import java.util.prefs.Preferences;

/**
 * The program's start: shows the settings dialog and keeps its preferences.
 */
public class App {
	private final Preferences preferences = Preferences
			.userNodeForPackage(App.class);

	/**
	 * Store a preference so that it outlasts the run.
	 * 
	 * @param key
	 *            preference key
	 * @param value
	 *            preference value
	 */
	void setPreference(final String key, final String value) {
		preferences.put(key, value);
	}

	/**
	 * Start the program.
	 * 
	 * @param args
	 *            ignored
	 */
	public static void main(final String[] args) {
		new SettingsDialog(null, new App()).show();
	}
}
