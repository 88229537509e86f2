/*
 * Matched by Gson on constant names, so renaming one breaks parsing of that value.
 */
package ua.com.wl.dlp.data.api.responses.embedded.history.transactions.types

/** Whether a balance change added bonuses (INCOME) or took them (OUTCOME). */
enum class AccountingTypeEnum {
    INCOME,
    OUTCOME
}
