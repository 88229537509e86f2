package ua.com.wl.dlp.data.db.entities.embedded.orders.order.rate

/**
 * All three fields take part in equality, so toggling isEditable alone makes two rates unequal.
 */
class OrderRate(
    val rateValue: Int?,
    val rateComment: String?,
    val isEditable: Boolean?
) {
    /**
     * A rating as the rate response gives it (OrdersAssistant): the order is rated, so no longer
     * editable; [createdAt] is not kept.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(value: Int?, comment: String?, createdAt: String?) : this(value, comment, false)

    override fun hashCode(): Int {
        var result = rateValue.hashCode()
        result = 31 * result + rateComment.hashCode()
        // Boolean? hashes true, false and null to three distinct values, so a missing flag differs
        // from false.
        result = 31 * result + isEditable.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderRate) return false

        if (rateValue != other.rateValue) return false
        if (rateComment != other.rateComment) return false
        if (isEditable != other.isEditable) return false

        return true
    }

    override fun toString(): String {
        return "OrderRate(value=$rateValue, comment=$rateComment, isEditable=$isEditable)"
    }
}
