/*
 * Outcome of compareDates; nowOrAfter and nowOrBefore treat EQUALS as a match and ERROR as no
 * match.
 */
package ua.com.wl.utils

enum class DatesComparison {
    ERROR, AFTER, BEFORE, EQUALS;

    fun after() = this == AFTER

    fun before() = this == BEFORE

    fun equals() = this == EQUALS

    fun error() = this == ERROR

    fun nowOrAfter() = this.equals() || this.after()

    fun nowOrBefore() = this.equals() || this.before()
}
