package app.ui;

import java.awt.Font;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.util.HashMap;

import javax.swing.SwingUtilities;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.UIManager.LookAndFeelInfo;
import javax.swing.plaf.FontUIResource;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Save and restore UI defaults.
 */

public class LookAndFeelUtils {
	// a default font size used if we cannot parse the current font size
	private static final int DEFAULT_FONT_SIZE = 12;

	// defaults for each look and feel
	private static HashMap lafDefaults = new HashMap();

	private static String[] fontFamilies;
	private static String[] lookAndFeelNames;
	private static String currentLookAndFeel;
	private static String[] decodedStrings = new String[] {
		decode(unmask("")),decode(unmask("")),decode(unmask("")),decode(unmask("")),decode(unmask("")),decode(unmask("")),decode(unmask("")),decode(unmask("")),decode(unmask("")),decode(unmask("")),decode(unmask("")),decode(unmask("")),decode(unmask("")),decode(unmask("")),decode(unmask("")),decode(unmask(""))
		,decode(unmask(""))
		,decode(unmask(""))
		,decode(unmask(""))
		,decode(unmask(""))
		,decode(unmask(""))
		,decode(unmask(""))
		,decode(unmask(""))
	};

	/*-----------------------------------------------------------------------
		Keys used to change fonts
		-----------------------------------------------------------------------*/


	private static String[] fontKeys =  new String[] {
		decode(unmask("")),
		decode(unmask("")),
		decode(unmask("")),
		decode(unmask("")),
		decode(unmask("")),
		decode(unmask("")),
		decode(unmask("")),
		decode(unmask("")),
		decode(unmask("")),
		decode(unmask("")),
		decode(unmask("")),
		decode(unmask("")),
		decode(unmask("")),
		decode(unmask("")),
		decode(unmask("")),
		decode(unmask("")),
		decode(unmask("")),
		decode(unmask("")),
		decode(unmask("")),
		decode(unmask("")),
		decode(unmask("")),
		decode(unmask("")),
		decode(unmask("")),
		decode(unmask("")),
		decode(unmask("")),
		decode(unmask("")),
		decode(unmask("")),
		decode(unmask("")),
		decode(unmask("")),
		decode(unmask("")),
		decode(unmask("")),
		decodedStrings[2],
	};
	/**
	 * Find the look and feel information with the given name.
	 * 
	 * @param name
	 *            look and feel name
	 * @return look and feel information or null if not found
	 */
	public static LookAndFeelInfo findLookAndFeelInfo(final String name) {
		LookAndFeelInfo[] lafs = UIManager.getInstalledLookAndFeels();
		for (int i = 0; i < lafs.length; ++i) {
			LookAndFeelInfo lafInfo = lafs[i];
			if (name.equals(lafInfo.getName())) {
				return lafInfo;
			}
		}
		return null;
	}

	/**
	 * Set the current look and feel.
	 * 
	 * @param newLafName
	 *            new look and feel
	 * @return true if updated
	 */
	public static boolean setLookAndFeel(final String newLafName) {
		// stop if nothing to change
		if (currentLookAndFeel != null
				&& newLafName.equals(currentLookAndFeel)) {
			return false;
		}
		try {
			LookAndFeelInfo laf = findLookAndFeelInfo(newLafName);
			if (laf != null) {
				UIManager.setLookAndFeel(laf.getClassName());
				saveDefaults(newLafName);
			}

		} catch (Exception ex) {
			return false;
		}
		currentLookAndFeel = newLafName;
		return true;
	}

	private static int fontSizeOffset = 8;

	/**
	 * Set font to use.
	 * 
	 * @param name
	 *            font family name
	 * @param newSize
	 *            new size as a string
	 */
	public static void applyFont(final String name, final String newSize) {
		int size = DEFAULT_FONT_SIZE;
		try {
			size = Integer.parseInt(newSize);
		} catch (NumberFormatException ex) {
			// ignore
		}

		Font font = new Font(name, Font.PLAIN, size);
		// Update the standard fonts.
		for (int nn = 0; nn < fontKeys.length; ++nn) {
			UIManager.put(fontKeys[nn], new FontUIResource(font));
		}
		
		Integer rowHeight = new Integer(size + fontSizeOffset);
		UIManager.put(decodedStrings[1],rowHeight);
	}

	/**
	 * Restore defaults.
	 * 
	 * @param laf
	 *            look and feel name use as key to restore from
	 */
	public static void restoreDefaults(final String laf) {
		// get old font defaults
		LookAndFeelInfo info = findLookAndFeelInfo(laf);
		HashMap lookAndFeelMap = (HashMap) lafDefaults.get(info);
		if (lookAndFeelMap != null) {
			for (int i = 0; i < fontKeys.length; ++i) {
				String key = fontKeys[i];
				UIManager.put(key, lookAndFeelMap.get(key));
			}
			Font font = (Font) lookAndFeelMap.get(decodedStrings[2]);
			
			Integer rowHeight = new Integer(font.getSize() + fontSizeOffset);
			UIManager.put(decodedStrings[1],rowHeight);
		}
	}

	/**
	 * Save the default values for a look and feel.
	 * 
	 * @param laf
	 *            look and laf name
	 */
	public static void saveDefaults(final String laf) {
		LookAndFeelInfo info = findLookAndFeelInfo(laf);
		UIDefaults uiDefaults = UIManager.getLookAndFeelDefaults();
		HashMap lookAndFeelMap = (HashMap) lafDefaults.get(info);
		if (lookAndFeelMap == null) {
			lookAndFeelMap = new HashMap();
			for (int i = 0; i < fontKeys.length; ++i) {
				String key = fontKeys[i];
				lookAndFeelMap.put(key, uiDefaults.get(key));
			}
			lafDefaults.put(info, lookAndFeelMap);
		}
	}

	/**
	 * Given a tree cell renderer, use the values from UIManager to update the
	 * colors.
	 * 
	 * @param renderer
	 *            tree cell renderer
	 */
	public static void applyTreeColors(final DefaultTreeCellRenderer renderer) {
		// Selected text color
		renderer.setTextSelectionColor(UIManager
				.getColor(decodedStrings[18]));
		// Non-selected text color
		renderer.setTextNonSelectionColor(UIManager
				.getColor(decodedStrings[22]));
		// Selection background
		renderer.setBackgroundSelectionColor(UIManager
				.getColor(decodedStrings[20]));
		// Non-selection background
		renderer.setBackgroundNonSelectionColor(UIManager
				.getColor(decodedStrings[19]));
		// Border selection color
		renderer.setBorderSelectionColor(UIManager
				.getColor(decodedStrings[21]));
	}

	/**
	 * Update UI for all current top level frames.
	 */
	public static void updateAllWindows() {
		Frame[] frames = Frame.getFrames();
		for (int i = 0; i < frames.length; i++) {
			updateWindowTree(frames[i]);
		}
	}

	private static void updateWindowTree(final Window comp) {
		if (!comp.isDisplayable()) {
			return;
		}
		// update UI for the tree
		SwingUtilities.updateComponentTreeUI(comp);
		// tell owned windows to update too
		Window[] windows = comp.getOwnedWindows();
		for (int i = 0; i < windows.length; i++) {
			updateWindowTree(windows[i]);
		}
	}

	/**
	 * Repaint any windows.
	 */
	public static void repaintAllWindows() {
		Frame[] frames = Frame.getFrames();
		for (int i = 0; i < frames.length; i++) {
			repaintWindow(frames[i]);
		}
	}

	private static void repaintWindow(final Window comp) {
		if (!comp.isDisplayable()) {
			return;
		}
		// repaint the component
		comp.repaint();
		// tell owned windows to update too
		Window[] windows = comp.getOwnedWindows();
		for (int i = 0; i < windows.length; i++) {
			repaintWindow(windows[i]);
		}
	}

	/**
	 * LookAndFeel choices, made dynamically from Swing.
	 * 
	 * @return the lookAndFeelNames
	 */
	public static String[] getLookAndFeelNames() {
		Class lock;
		if (classCache == null) {
			lock = loadClass(decodedStrings[0]);
			classCache = lock;
		} else {
			lock = classCache;
		}
		synchronized (lock) {
			LookAndFeelInfo[] infos = UIManager.getInstalledLookAndFeels();
			if (lookAndFeelNames == null) {
				lookAndFeelNames = new String[infos.length];
				for (int i = 0; i < infos.length; ++i) {
					LookAndFeelInfo info = infos[i];
					lookAndFeelNames[i] = info.getName();
				}
			}
			return lookAndFeelNames;
		}
	}
	
	static Class classCache;

	static Class loadClass(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException ex) {
			throw (NoClassDefFoundError) (new NoClassDefFoundError()).initCause(ex);
		}
	}


	/**
	 * Apply the font choices.
	 * 
	 * @param lookAndFeelName
	 *            look and feel name
	 * @param updateFont
	 *            update font to use
	 * @param fontName
	 *            name of font to use
	 * @param fontSize
	 *            size of font to use
	 * @return true if the look and feel was changed
	 */
	public static boolean applyLookAndFeel(final String lookAndFeelName,
			final boolean updateFont, final String fontName,
			final String fontSize) {
		boolean result = setLookAndFeel(lookAndFeelName);
		if (updateFont) {
			LookAndFeelUtils.applyFont(fontName, fontSize);
		} else {
			restoreDefaults(lookAndFeelName);
		}

		LookAndFeelUtils.updateAllWindows();
		LookAndFeelUtils.repaintAllWindows();
		return result;
	}

	/**
	 * Return the list of keys for default font, color, etc.
	 * 
	 * @return the default keys
	 */
	public static String[] getDefaultKeys() {
		return  new String[] {
			"","",
			decodedStrings[16],
			decodedStrings[17],
			decodedStrings[14],
			decodedStrings[3],
			decodedStrings[13],
			decodedStrings[11],
			decodedStrings[15],
			decodedStrings[5],
			decodedStrings[10],
			decodedStrings[6],
			decodedStrings[12],
			decodedStrings[9],
			decodedStrings[8],
			decodedStrings[7],
			decodedStrings[4],
		};
	}

	/**
	 * Return the list of available font family names.
	 * 
	 * @return available font family names
	 */
	public static String[] getFontFamilies() {
		Class lock;
		if (classCache == null) {
			lock = loadClass(decodedStrings[0]);
			classCache = lock;
		} else {
			lock = classCache;
		}
		synchronized (lock) {
			GraphicsEnvironment graphicsEnvironment = GraphicsEnvironment
					.getLocalGraphicsEnvironment();
			if (fontFamilies == null) {
				fontFamilies = graphicsEnvironment.getAvailableFontFamilyNames();
			}
			return fontFamilies;
		}
	}

	// a single character is flipped with 0x40; any other input is returned as it is
	private static char[] unmask(String s) {
		char[] chars = s.toCharArray();
		if (chars.length != 1) {
			return chars;
		}
		chars[0] ^= 0x40;
		return chars;
	}

	// every character is XORed with a five-value rolling mask
	private static String decode(char[] chars) {
		int i = 0;
		while (i < chars.length) {
			int mask;
			switch (i % 5) {
			case 0:
				mask = 114;
				break;
			case 1:
				mask = 104;
				break;
			case 2:
				mask = 6;
				break;
			case 3:
				mask = 54;
				break;
			default:
				mask = 64;
				break;
			}
			chars[i] = (char) (chars[i] ^ mask);
			i++;
		}
		return new String(chars).intern();
	}
}
