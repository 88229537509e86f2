package ua.com.wl.presentation.views.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import ua.com.wl.presentation.views.binding.loadImage

/** The pictures at [urls], one a page of an AdapterViewFlipper. */
class FlipperAdapter(private val context: Context, private val urls: List<String>) : BaseAdapter() {

    override fun getCount(): Int = urls.size

    override fun getItem(position: Int): String = urls[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView as? ImageView ?: ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        loadImage(view, urls[position])
        return view
    }
}
