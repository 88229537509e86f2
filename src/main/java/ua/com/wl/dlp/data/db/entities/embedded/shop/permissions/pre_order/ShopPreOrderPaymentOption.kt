/*
 * Holds three nullable payment flags for one option, compared by value.
 */
package ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.pre_order

data class ShopPreOrderPaymentOption (
    val byCash: Boolean?,
    val byCard: Boolean?,
    val online: Boolean?
)
