package ua.com.wl.presentation.screens.shop

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.uployal.tride.R
import java.time.DayOfWeek
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.ShopWorkSchedule
import ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.pre_order.ShopPreOrderSchedule
import ua.com.wl.dlp.databinding.ItemShopPreOrderWorkScheduleBinding

/** A shop's pre-order hours, one row per week day; [configurator] chooses 12- or 24-hour time. */
class ShopPreOrderWorkScheduleAdapter(private val configurator: Configurator) :
    RecyclerView.Adapter<ShopPreOrderWorkScheduleAdapter.Holder>() {

    class Holder(val binding: ItemShopPreOrderWorkScheduleBinding) : RecyclerView.ViewHolder(binding.root)

    private val items = mutableListOf<ShopWorkSchedule>()

    /** Shows [newItems] in place of the current rows; [animate] removes those first, one by one. */
    fun setItems(newItems: List<ShopPreOrderSchedule>, animate: Boolean) {
        val shown = items.size
        items.clear()
        if (animate) notifyItemRangeRemoved(0, shown)
        addItems(newItems.map { ShopWorkSchedule(it.weekDay, it.timeFrom, it.timeUntil) }, animate)
    }

    /** Shows the pre-order hours [newItems] after the current rows (as the shop's permissions keep them). */
    @JvmName("addPreOrderItems")
    fun addItems(newItems: List<ShopPreOrderSchedule>, animate: Boolean) =
        addItems(newItems.map { ShopWorkSchedule(it.weekDay, it.timeFrom, it.timeUntil) }, animate)

    /** Shows [newItems] after the current rows; [animate] inserts them one by one. */
    @Suppress("NotifyDataSetChanged")
    fun addItems(newItems: List<ShopWorkSchedule>, animate: Boolean) {
        val start = items.size
        items.addAll(newItems)
        if (animate) notifyItemRangeInserted(start, newItems.size) else notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemShopPreOrderWorkScheduleBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val schedule = items[position]
        // The server counts the week from Monday as 1.
        holder.binding.day.text = if (schedule.weekDay in 1..7) {
            DayOfWeek.of(schedule.weekDay).getDisplayName(TextStyle.FULL, Locale.getDefault())
        } else schedule.weekDay.toString()
        holder.binding.time.text = holder.itemView.context.getString(
            R.string.SHOP_WORK_SCHEDULE_TIME, time(schedule.timeFrom), time(schedule.timeUntil)
        )
    }

    /** "18:00" as it is, or as "6:00 PM" where the app keeps 12-hour time. */
    private fun time(value: String): String {
        if (!configurator.is12HourFormat()) return value
        return runCatching {
            LocalTime.parse(value).format(DateTimeFormatter.ofPattern("h:mm a", Locale.US))
        }.getOrDefault(value)
    }

    override fun getItemCount(): Int = items.size
}
