package app.ui;

/**
 * Text of a resource without its mnemonic markers, with the mnemonic index.
 */
public final class MnemonicText {
	private final String text;
	private final int mnemonicIndex;

	MnemonicText(final String text, final int mnemonicIndex, final Object unused) {
		this.text = text;
		this.mnemonicIndex = mnemonicIndex;
	}

	/**
	 * @return the text without markers
	 */
	public String getText() {
		return text;
	}

	/**
	 * @return the mnemonic index, -1 if none
	 */
	public int getMnemonicIndex() {
		return mnemonicIndex;
	}
}
