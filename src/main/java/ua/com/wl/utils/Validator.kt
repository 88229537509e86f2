/*
 * Holds the regular expressions that input is checked against; isValid applies one of them to a
 * text.
 */
package ua.com.wl.utils

/**
 * The rules that the consumer's input is checked by before it is sent.
 */
class Validator {

    /** A first name: letters, spaces, apostrophes and hyphens, 2 to 30 of them. */
    @JvmField
    val nameRule = Regex("^[\\p{L}' -]{2,30}$")

    /** An email address: a local part, "@", and a domain with a dot in it. */
    @JvmField
    val emailNameRule = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")

    /** A code of exactly [digits] digits, as the server's identification way says. */
    fun codeRule(digits: Int) = Regex("^\\d{$digits}$")

    /**
     * A null text is never valid. The matches call needs the whole text to fit the rule, so a
     * one-letter name fails nameRule.
     */
    companion object {
        @JvmStatic
        fun isValid(text: String?, rule: Regex): Boolean = text != null && rule.matches(text)
    }
}
