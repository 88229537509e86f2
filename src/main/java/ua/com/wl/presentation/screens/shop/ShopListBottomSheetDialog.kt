package ua.com.wl.presentation.screens.shop

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ua.com.wl.core.di.dagger.factories.assisted.ExtraAssistedStatelessViewModelFactory
import ua.com.wl.presentation.screens.shop.shop_happy_hours.BottomSheetExpandListener

/**
 * A sheet of the shop screen that lists one of the shop's lists: the layout's binding shows its
 * loading, failure and empty states from the view model [VM], the list shows [rowText] of each item.
 */
abstract class ShopListBottomSheetDialog<T, VM : ShopListSheetVM<T>> : BottomSheetDialogFragment() {

    abstract fun getLayoutId(): Int

    abstract fun viewModelFactory(): ExtraAssistedStatelessViewModelFactory<VM>

    abstract fun viewModelClass(): Class<VM>

    abstract fun list(binding: ViewDataBinding): RecyclerView

    abstract fun rowText(item: T): String

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).also { it.setOnShowListener(BottomSheetExpandListener(0)) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, getLayoutId(), container, false)
        val viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <M : ViewModel> create(modelClass: Class<M>): M = viewModelFactory().create(arguments) as M
        }).get(viewModelClass())
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setVariable(23, viewModel)
        val adapter = RowsAdapter()
        list(binding).adapter = adapter
        viewModel.items.observe(viewLifecycleOwner) { adapter.submit(it.map(::rowText)) }
        return binding.root
    }

    private class RowsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var rows: List<String> = emptyList()

        fun submit(rows: List<String>) {
            this.rows = rows
            @Suppress("NotifyDataSetChanged")
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(0, 12, 0, 12) }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = rows[position]
        }

        override fun getItemCount(): Int = rows.size
    }
}
