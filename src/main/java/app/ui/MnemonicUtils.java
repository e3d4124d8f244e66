package app.ui;

import java.lang.reflect.Method;

import javax.swing.JComponent;

/**
 * Provides utilities to parse and display menu mnemonics from resources.
 */

public final class MnemonicUtils {
    private static String[] decodedStrings;
    static {
        String[] encoded = {"", ""};
        String[] strings = new String[encoded.length];
        for (int n = 0; n < encoded.length; n++) {
            char[] chars = encoded[n].toCharArray();
            int i = 0;
            // every character is XORed with a five-value rolling mask
            while (i < chars.length) {
                int mask;
                switch (i % 5) {
                case 0:
                    mask = 5;
                    break;
                case 1:
                    mask = 83;
                    break;
                case 2:
                    mask = 56;
                    break;
                case 3:
                    mask = 15;
                    break;
                default:
                    mask = 42;
                    break;
                }
                chars[i] = (char) (chars[i] ^ mask);
                i++;
            }
            strings[n] = new String(chars).intern();
        }
        decodedStrings = strings;
    }
    /**
     * Parses a mnemonic from a text resource. The character following a
     * '&amp;' becomes the mnemonic; a doubled '&amp;' stands for a literal one.
     *
     * @param text text resource
     * @return the text without markers together with the mnemonic index, -1 if none
     * @throws IllegalArgumentException if text is null
     */
    public static MnemonicText parseMnemonic(final String text) {
        if (text == null) {
            throw new IllegalArgumentException(decodedStrings[1]);
        }

        int mnemonic = -1;
        StringBuffer buf = new StringBuffer();

        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);

            if (c == '&') {
                i++;
                if (i >= text.length()) {
                    break;
                }
                c = text.charAt(i);
                if (c != '&') {
                    mnemonic = buf.length();
                }
            }

            buf.append(c);
        }

        return new MnemonicText(buf.toString(), mnemonic, null);
    }

    /**
     * Sets the displayed mnemonic index by reflection, ignoring any failure.
     *
     * @param component the component to set the mnemonic for
     * @param index mnemonic index
     */
    public static void setMnemonicIndex(final JComponent component, final int index) {
        try {
            Method m = component.getClass().getMethod(decodedStrings[0],
                new Class[] {Integer.TYPE});
            m.setAccessible(true);
            m.invoke(component, new Object[] {new Integer(index)});
        } catch (Exception e) {
            // ignore
        }
    }
}
