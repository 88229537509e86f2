/*
 * Shows one shop's receipt rewards as a bottom sheet list, filling the hooks of
 * ShopListBottomSheetDialog with this sheet's layout, view model factory and class, RecyclerView
 * and row layout. Each row keeps the base binding and then gets its cashback conditions text,
 * formatted from the reward's priceFrom.
 */
package ua.com.wl.presentation.screens.shop.shop_reward_receipt

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import io.uployal.tride.R
import javax.inject.Inject
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.dlp.data.api.responses.shop.ShopRewardReceiptResponse
import ua.com.wl.dlp.databinding.ItemShopRewardReceiptBinding
import ua.com.wl.dlp.databinding.ShopRewardReceiptBottomSheetDialogBinding
import ua.com.wl.presentation.screens.shop.ShopListBottomSheetDialog

/** The shop's receipt rewards (argument "shop_id"), opened from its row of the shop info. */
@Injectable
class ShopRewardReceiptBottomSheetDialog : ShopListBottomSheetDialog<ShopRewardReceiptResponse, ShopRewardReceiptBottomSheetDialogVM>() {

    /**
     * Set by ShopRewardReceiptBottomSheetDialog_MembersInjector before viewModelFactory() may be
     * read.
     */
    @Inject
    lateinit var viewModelFactory: ShopRewardReceiptBottomSheetDialogVM.Factory

    override fun getLayoutId(): Int = R.layout.shop_reward_receipt_bottom_sheet_dialog

    override fun viewModelFactory() = viewModelFactory

    override fun viewModelClass() = ShopRewardReceiptBottomSheetDialogVM::class.java

    /**
     * Valid only while getLayoutId returns shop_reward_receipt_bottom_sheet_dialog, the layout
     * behind ShopRewardReceiptBottomSheetDialogBinding.
     */
    override fun list(binding: ViewDataBinding): RecyclerView = (binding as ShopRewardReceiptBottomSheetDialogBinding).recyclerView

    override fun rowLayout(): Int = R.layout.item_shop_reward_receipt

    override fun bindRow(binding: ViewDataBinding, item: ShopRewardReceiptResponse) {
        // The base binding runs first; a null priceFrom is then formatted as an empty string,
        // which leaves that part of the conditions blank.
        super.bindRow(binding, item)
        (binding as ItemShopRewardReceiptBinding).cashbackConditions.text =
            getString(R.string.SHOP_REWARD_RECEIPT_CONDITIONS, item.priceFrom.orEmpty())
    }
}
