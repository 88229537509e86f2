/*
 * Holds a nullable staff id and full name, and compares and hashes them by value over both fields.
 */
package ua.com.wl.dlp.data.db.entities.embedded.orders.order

class OrderStaffMember(
    val staffMemberId: Int?,
    val fullName: String?
) {
    /**
     * For example, id 5 with a null name gives 5 * 31 + 0 = 155, because a null field counts as 0.
     */
    override fun hashCode(): Int {
        var result = staffMemberId.hashCode()
        result = 31 * result + fullName.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderStaffMember) return false

        if (staffMemberId != other.staffMemberId) return false
        if (fullName != other.fullName) return false

        return true
    }

    override fun toString(): String {
        return "OrderStaffMember(id=$staffMemberId, fullName=$fullName)"
    }
}
