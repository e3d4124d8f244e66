/*
 * Checks the look-and-feel helpers against the global UIManager state, which these tests change
 * and leave changed for later tests.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.swing.UIManager;

import org.junit.Test;

public class LookAndFeelUtilsTest {

	@Test
	public void findLookAndFeelInfoByName() {
		// Lookup matches on the display name and returns null, not an exception, for an unknown
		// name.
		assertEquals("Metal", LookAndFeelUtils.findLookAndFeelInfo("Metal").getName());
		assertNull(LookAndFeelUtils.findLookAndFeelInfo("No such look"));
	}

	@Test
	public void applyLookAndFeelSwitchesOnlyOnChange() {
		assertTrue(LookAndFeelUtils.applyLookAndFeel("Nimbus", true, "Dialog", "14"));
		assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
		// A second call with the same name reports no change by returning false.
		assertFalse(LookAndFeelUtils.applyLookAndFeel("Nimbus", true, "Dialog", "14"));
		assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
	}

	@Test
	public void setLookAndFeelReportsFailureWhenTheClassDoesNotLoad() {
		UIManager.LookAndFeelInfo[] installed = UIManager.getInstalledLookAndFeels();
		// Registers an entry whose class cannot load; the finally block restores the original
		// installed list so later tests never see it.
		UIManager.installLookAndFeel("Broken", "app.ui.NoSuchLookAndFeel");
		try {
			LookAndFeelUtils.setLookAndFeel("Metal");
			assertFalse(LookAndFeelUtils.setLookAndFeel("Broken"));
			// Metal stays active after the failed switch, so asking for it again returns false.
			assertFalse(LookAndFeelUtils.setLookAndFeel("Metal"));
			assertEquals("Metal", UIManager.getLookAndFeel().getName());
		} finally {
			UIManager.setInstalledLookAndFeels(installed);
		}
	}
}
