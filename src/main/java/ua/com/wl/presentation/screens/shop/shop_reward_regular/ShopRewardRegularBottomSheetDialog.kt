/*
 * Shows one shop's regular rewards as a bottom sheet list by filling only the hooks of
 * ShopListBottomSheetDialog. It does not override bindRow, so each row shows only what the base
 * binding puts into item_shop_reward.
 */
package ua.com.wl.presentation.screens.shop.shop_reward_regular

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import io.uployal.tride.R
import javax.inject.Inject
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.dlp.data.api.responses.shop.ShopRewardRegularResponse
import ua.com.wl.dlp.databinding.ShopRewardBottomSheetDialogBinding
import ua.com.wl.presentation.screens.shop.ShopListBottomSheetDialog

/** The shop's regular rewards (argument "shop_id"), opened from its row of the shop info. */
@Injectable
class ShopRewardRegularBottomSheetDialog : ShopListBottomSheetDialog<ShopRewardRegularResponse, ShopRewardRegularBottomSheetDialogVM>() {

    /**
     * Set by ShopRewardRegularBottomSheetDialog_MembersInjector before viewModelFactory() is
     * called.
     */
    @Inject
    lateinit var viewModelFactory: ShopRewardRegularBottomSheetDialogVM.Factory

    override fun getLayoutId(): Int = R.layout.shop_reward_bottom_sheet_dialog

    override fun viewModelFactory() = viewModelFactory

    override fun viewModelClass() = ShopRewardRegularBottomSheetDialogVM::class.java

    /**
     * Tied to getLayoutId: the layout shop_reward_bottom_sheet_dialog has the binding class
     * ShopRewardBottomSheetDialogBinding, so changing that layout means changing this cast too.
     */
    override fun list(binding: ViewDataBinding): RecyclerView = (binding as ShopRewardBottomSheetDialogBinding).recyclerView

    override fun rowLayout(): Int = R.layout.item_shop_reward
}
