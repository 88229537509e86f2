/*
 * Wraps a map position and an integer tag as a clustering marker item, with no title or snippet
 * and a fixed z-index of 1; equality, hashing and the string form all use these values.
 */
package ua.com.wl.presentation.views.map_screen_utils

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

/**
 * The tag is compared and hashed with the position, so it separates items placed at identical
 * coordinates.
 */
class ClusterShopItem (
    // ClusterItem fields
    private val itemPosition: LatLng,
    val itemTag: Int
) : ClusterItem {

    // ClusterItem required fields
    override fun getPosition(): LatLng {
        return itemPosition
    }

    override fun getTitle(): String? {
        return null
    }

    override fun getSnippet(): String? {
        return null
    }

    override fun getZIndex(): Float {
        return 1f
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ClusterShopItem) return false

        val that = other as ClusterShopItem?

        if (itemPosition != that!!.itemPosition) return false
        if (itemTag != that.itemTag) return false
        // Title, snippet and z-index are constant here, so these checks never decide the result;
        // only position and tag can.
        if (title != that.title) return false
        if (snippet != that.snippet) return false
        return if (zIndex != that.zIndex) false else true

    }

    override fun hashCode(): Int {
        var result = itemPosition.hashCode()
        // Folds fields with the multiplier 31, e.g. a position hash of 5 and tag 2 give 31*5+2 =
        // 157.
        result = 31 * result + itemTag
        // A null title or snippet adds 0, so it only multiplies the running value by 31.
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (snippet?.hashCode() ?: 0)
        result = 31 * result + (zIndex?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ClusterShopItem(" +
                "itemPosition=" + itemPosition +
                ", itemTag=" + itemTag +
                ", itemTitle=" + title +
                ", itemSnippet=" + snippet +
                ", itemZIndex=" + zIndex +
                ")"
    }

}
