/*
 * Chain sort keys; each DESC value is its ASC value with a leading minus.
 */
package ua.com.wl.dlp.domain.interactors.internal

enum class ChainOrderBy(val value: String) {
    ID_ASC("id"),
    ID_DESC("-id"),
    NAME_ASC("name"),
    NAME_DESC("-name"),
    NAME_ID_ASC("name_id"),
    NAME_ID_DESC("-name_id")
}
