/*
 * Base for the shop's list sheets. A subclass names the layout, the view model's factory and
 * class, the list view and the row layout. onCreateView inflates the layout and builds the view
 * model from the fragment's arguments. It sets the view model as the binding's viewModel variable
 * and feeds every value of its items into a private adapter that redraws all rows. The sheet's
 * state lives in the view model, so every view the dialog creates shares it.
 */
package ua.com.wl.presentation.screens.shop

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ua.com.wl.BR
import ua.com.wl.core.di.dagger.factories.assisted.ExtraAssistedStatelessViewModelFactory
import ua.com.wl.presentation.screens.shop.shop_happy_hours.BottomSheetExpandListener

/**
 * A sheet of the shop screen that lists one of the shop's lists: the layout's binding shows its
 * loading, failure and empty states from the view model [VM], the list shows each item in a row of
 * [rowLayout], bound by [bindRow].
 */
abstract class ShopListBottomSheetDialog<T, VM : ShopListSheetVM<T>> : BottomSheetDialogFragment() {

    /**
     * Must be a data-binding layout with a viewModel variable.
     */
    abstract fun getLayoutId(): Int

    /**
     * Called with the fragment's arguments, and only when the view model is first built.
     */
    abstract fun viewModelFactory(): ExtraAssistedStatelessViewModelFactory<VM>

    abstract fun viewModelClass(): Class<VM>

    abstract fun list(binding: ViewDataBinding): RecyclerView

    /** The data-binding layout of one row (an item_shop_* layout). */
    abstract fun rowLayout(): Int

    /** Binds [item] to its row: the row's variable, and the texts the row leaves to its list. */
    open fun bindRow(binding: ViewDataBinding, item: T) {
        // A row layout without an item variable simply ignores this call.
        binding.setVariable(BR.item, item)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).also { it.setOnShowListener(BottomSheetExpandListener(0)) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, getLayoutId(), container, false)
        val viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <M : ViewModel> create(modelClass: Class<M>): M = viewModelFactory().create(arguments) as M
        }).get(viewModelClass())
        // Without a lifecycle owner, the layout would not follow the view model's LiveData.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setVariable(BR.viewModel, viewModel)
        val adapter = RowsAdapter()
        list(binding).adapter = adapter
        // Observed with the view's lifecycle, so updates stop when the view is destroyed.
        viewModel.items.observe(viewLifecycleOwner) { adapter.submit(it) }
        return binding.root
    }

    private inner class RowsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var rows: List<T> = emptyList()

        fun submit(rows: List<T>) {
            this.rows = rows
            @Suppress("NotifyDataSetChanged")
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Inflated through DataBindingUtil so that onBindViewHolder can find the binding from
            // the row's view.
            val row = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), rowLayout(), parent, false)
            return object : RecyclerView.ViewHolder(row.root) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // A row view without a binding is left unbound.
            val row = DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView) ?: return
            bindRow(row, rows[position])
            // Applies the new values now instead of on the next frame, so a reused row never shows
            // the previous item.
            row.executePendingBindings()
        }

        override fun getItemCount(): Int = rows.size
    }
}
