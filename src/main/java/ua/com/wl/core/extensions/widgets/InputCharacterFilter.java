/*
 * Input filter that rejects an entire insertion when any inserted character breaks the rule
 * selected by mode.
 */
package ua.com.wl.core.extensions.widgets;

import android.text.InputFilter;
import android.text.Spanned;

public final class InputCharacterFilter implements InputFilter {

	public static final int LETTERS_FILTER = 2;
	public final int mode;

	public InputCharacterFilter(int mode) {
		this.mode = mode;
	}

	// Returns "" to reject the whole inserted text, null to accept it unchanged.
	@Override
	public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		switch (mode) {
			// Letters, hyphens and apostrophes pass; inserting "O'Neil-2" returns "" because of
			// the digit.
			case LETTERS_FILTER -> {
				for (int i = start; i < end; i++) {
					if (!Character.isLetter(source.charAt(i)) && source.charAt(i) != '-' && source.charAt(i) != '\'')
						return "";
				}
			}
			// Every mode other than LETTERS_FILTER bans only whitespace, so pasting "a b" is
			// rejected.
			default -> {
				for (int i = start; i < end; i++) {
					if (Character.isWhitespace(source.charAt(i)))
						return "";
				}
			}
		}
		return null;
	}
}
