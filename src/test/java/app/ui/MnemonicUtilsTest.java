/*
 * Checks that ampersand markers are removed and the mnemonic index is reported.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MnemonicUtilsTest {

	private static void assertParsed(String text, String expected, int index) {
		MnemonicText parsed = MnemonicUtils.parseMnemonic(text);
		assertEquals(expected, parsed.getText());
		assertEquals(index, parsed.getMnemonicIndex());
	}

	@Test
	public void parseMnemonicStripsMarkers() {
		// The index counts in the stripped text: "Save As" has 'A' at position 5.
		assertParsed("Save &As", "Save As", 5);
		// A doubled marker yields one literal ampersand; a trailing marker is dropped with no
		// mnemonic.
		assertParsed("a&&b", "a&b", -1);
		assertParsed("Open&", "Open", -1);
	}

	@Test(expected = IllegalArgumentException.class)
	public void parseMnemonicRejectsNull() {
		MnemonicUtils.parseMnemonic(null);
	}
}
