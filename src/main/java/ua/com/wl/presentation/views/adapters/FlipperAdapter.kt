/*
 * Feeds a flipper view its pictures: one view per image address, reusing the item_flipper binding
 * of a recycled view when there is one.
 */
package ua.com.wl.presentation.views.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.databinding.DataBindingUtil
import io.uployal.tride.R
import ua.com.wl.dlp.databinding.ItemFlipperBinding
import ua.com.wl.presentation.views.binding.loadImage

/** The pictures of a flipper ([items]: their addresses), each in an item_flipper view. */
class FlipperAdapter(private val context: Context, private val items: List<String>) : BaseAdapter() {

    override fun getCount(): Int = items.size

    /**
     * A position outside 0 until getCount throws IndexOutOfBoundsException.
     */
    override fun getItem(position: Int): String = items[position]

    /**
     * The position itself is the id, so ids stay stable only while the list stays the same.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * DataBindingUtil.getBinding gives null for a view that data binding did not make, and then a
     * new item_flipper is inflated. attachToParent is false because the adapter's caller adds the
     * returned view itself.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val binding = convertView?.let { DataBindingUtil.getBinding<ItemFlipperBinding>(it) }
            ?: DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_flipper, parent, false)
        loadImage(binding.image, getItem(position))
        return binding.root
    }
}
