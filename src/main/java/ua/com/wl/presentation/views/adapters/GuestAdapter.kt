/*
 * Shows a row of guest counts and tracks one picked count. submit replaces the counts and the
 * picked value, a tap picks the tapped count, and every change redraws all rows so the old pick
 * loses its highlight. Callers read picked; no callback reports a tap.
 */
package ua.com.wl.presentation.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import io.uployal.tride.R
import ua.com.wl.BR
import ua.com.wl.dlp.databinding.ItemGuestBinding

/** The numbers of guests a table takes; a tap picks one, which stands out. */
class GuestAdapter : RecyclerView.Adapter<GuestAdapter.GuestViewHolder>() {

    private var guests: List<Int> = emptyList()

    /** The picked number of guests, or null. */
    var picked: Int? = null
        private set

    fun submit(guests: List<Int>, picked: Int?) {
        this.guests = guests
        // A picked value that is not among the counts is dropped: counts 1, 2, 3 with picked 5
        // give null.
        this.picked = picked?.takeIf { it in guests }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = guests.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuestViewHolder =
        GuestViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_guest, parent, false))

    override fun onBindViewHolder(holder: GuestViewHolder, position: Int) {
        val count = guests[position]
        holder.binding.setVariable(BR.item, count.toString())
        holder.binding.executePendingBindings()
        // Matching is by value, so a count listed twice would be highlighted twice. Unpicked rows
        // are dimmed to half opacity.
        holder.binding.guestName.isSelected = count == picked
        holder.binding.guestName.alpha = if (count == picked) 1f else 0.5f
        // The listener captures this row's count at bind time and is replaced at every bind.
        holder.itemView.setOnClickListener {
            picked = count
            notifyDataSetChanged()
        }
    }

    class GuestViewHolder(val binding: ItemGuestBinding) : RecyclerView.ViewHolder(binding.root)
}
