package ua.com.wl.presentation.views.holders

import android.view.View
import ua.com.wl.dlp.databinding.ItemListSeparatorDateBinding

/** A list's date separator row (item_list_separator_date): the date is its binding's item. */
class DateSeparatorViewHolder(view: View) : BindingViewHolder<ItemListSeparatorDateBinding, String>(view)
