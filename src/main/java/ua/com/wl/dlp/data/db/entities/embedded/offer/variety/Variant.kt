/*
 * Sealed type with exactly two subclasses, Product and TradeItem, neither of which holds any data.
 */
package ua.com.wl.dlp.data.db.entities.embedded.offer.variety

sealed class Variant {

    class Product : Variant()

    class TradeItem : Variant()

}
