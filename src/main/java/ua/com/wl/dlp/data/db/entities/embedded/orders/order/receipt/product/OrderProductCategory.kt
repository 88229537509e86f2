/*
 * Holds a category id and name that Gson reads from the JSON keys "id" and "name", keeps them
 * private, and compares and hashes them by value.
 */
package ua.com.wl.dlp.data.db.entities.embedded.orders.order.receipt.product

import com.google.gson.annotations.SerializedName

class OrderProductCategory(
    @SerializedName("id")
    private val id: Int?,

    @SerializedName("name")
    private val name: String?
) {
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderProductCategory) return false

        // Both fields must match for two categories to be equal, and two nulls count as a match.
        if (id != other.id) return false
        if (name != other.name) return false

        return true
    }

    override fun toString(): String {
        return "OrderProductCategory(id=$id, name=$name)"
    }
}
