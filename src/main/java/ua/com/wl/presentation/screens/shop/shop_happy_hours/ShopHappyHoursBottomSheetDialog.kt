/*
 * Shows one shop's happy hours as a bottom sheet list by filling in the hooks of
 * ShopListBottomSheetDialog: the layout, the view model factory and class, the RecyclerView inside
 * the binding, and the row layout. The base sheet binds each row through bindRow, and this class
 * adds the week day name and the time range on top of the base binding.
 */
package ua.com.wl.presentation.screens.shop.shop_happy_hours

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import io.uployal.tride.R
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale
import javax.inject.Inject
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.dlp.data.api.responses.shop.ShopHappyHoursResponse
import ua.com.wl.dlp.databinding.ItemShopHappyHoursBinding
import ua.com.wl.dlp.databinding.ShopHappyHoursBottomSheetDialogBinding
import ua.com.wl.presentation.screens.shop.ShopListBottomSheetDialog

/** The shop's happy hours (argument "shop_id"), opened from its row of the shop info. */
@Injectable
class ShopHappyHoursBottomSheetDialog : ShopListBottomSheetDialog<ShopHappyHoursResponse, ShopHappyHoursBottomSheetDialogVM>() {

    /**
     * Set by Dagger through ShopHappyHoursBottomSheetDialog_MembersInjector; reading it through
     * viewModelFactory() before injection throws, as with any unset lateinit property.
     */
    @Inject
    lateinit var viewModelFactory: ShopHappyHoursBottomSheetDialogVM.Factory

    override fun getLayoutId(): Int = R.layout.shop_happy_hours_bottom_sheet_dialog

    override fun viewModelFactory() = viewModelFactory

    override fun viewModelClass() = ShopHappyHoursBottomSheetDialogVM::class.java

    /**
     * The cast holds only while getLayoutId returns shop_happy_hours_bottom_sheet_dialog, whose
     * binding class is ShopHappyHoursBottomSheetDialogBinding.
     */
    override fun list(binding: ViewDataBinding): RecyclerView = (binding as ShopHappyHoursBottomSheetDialogBinding).recyclerView

    override fun rowLayout(): Int = R.layout.item_shop_happy_hours

    override fun bindRow(binding: ViewDataBinding, item: ShopHappyHoursResponse) {
        super.bindRow(binding, item)
        (binding as ItemShopHappyHoursBinding).weekDay.text = dayName(item.weekDay)
        // Null times become empty strings, so with timeFrom "10:00" and timeUntil null the format
        // gets "10:00" and "" and the second part is blank.
        binding.time.text = getString(R.string.SHOP_WORK_SCHEDULE_TIME, item.timeFrom.orEmpty(), item.timeUntil.orEmpty())
    }

    /** The week day's name; the server counts from Monday as 1. */
    private fun dayName(weekDay: Int): String =
        if (weekDay in 1..7) DayOfWeek.of(weekDay).getDisplayName(TextStyle.FULL, Locale.getDefault()) else weekDay.toString()
}
