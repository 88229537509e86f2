/*
 * Lists the consumer's coupons with Compose paging and formats their usage and end date. Content
 * collects the view model's paged flow and picks one view from the refresh load state: a spinner,
 * the data-binding empty stub for NoElementsException, an error message, or the list of cards. A
 * card navigates to the coupon screen with its id under coupon_id. couponEndDate is top-level and
 * is also used by the single-coupon screen.
 */
package ua.com.wl.presentation.screens.coupons

import android.view.LayoutInflater
import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import io.uployal.tride.R
import javax.inject.Inject
import ua.com.wl.archetype.mvvm.view.fragment.ComposeFragment
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.extensions.navigation.currentDestinationOf
import ua.com.wl.core.extensions.navigation.destinationTitle
import ua.com.wl.dlp.data.api.responses.coupon.CouponResponse
import ua.com.wl.dlp.data.api.responses.embedded.coupon.CouponTypeEnum
import ua.com.wl.dlp.databinding.LayoutStubEmptyCouponsBinding
import ua.com.wl.dlp.domain.exceptions.api.ApiException
import ua.com.wl.dlp.domain.exceptions.pagination.NoElementsException
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.toolbarContent

/** The consumer's coupons, page by page; a coupon opens it; none shows the empty stub. */
@Injectable
class CouponsFragment : ComposeFragment<CouponsFragmentVM>(), Toolbared {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * ViewModelProvider keeps one CouponsFragmentVM per fragment store, so its cached pages
     * outlive a configuration change.
     */
    override fun createViewModel(): CouponsFragmentVM =
        ViewModelProvider(this, viewModelFactory)[CouponsFragmentVM::class.java]

    @Composable
    override fun Content() {
        val vm = callbacks ?: return
        val coupons = vm.coupons.collectAsLazyPagingItems()
        val refresh = coupons.loadState.refresh
        when {
            // The spinner shows only on a first load; a refresh with items already loaded keeps
            // the list.
            refresh is LoadState.Loading && coupons.itemCount == 0 -> CircularProgressIndicator(Modifier.padding(16.dp))
            // NoElementsException gets the empty stub rather than an error message.
            refresh is LoadState.Error && refresh.error is NoElementsException -> EmptyStub()
            refresh is LoadState.Error -> Text(
                (refresh.error as? ApiException ?: ApiException(cause = refresh.error)).getLocalizedMessage(requireContext()),
                Modifier.padding(16.dp)
            )
            else -> LazyColumn(Modifier.fillMaxSize()) {
                // A null item is a placeholder for a page not yet loaded and draws nothing;
                // reading an index also lets the pager load around it.
                items(coupons.itemCount) { index -> coupons[index]?.let { Coupon(it) } }
            }
        }
    }

    @Composable
    private fun Coupon(coupon: CouponResponse) {
        Card(
            Modifier.fillMaxWidth().padding(8.dp).clickable {
                // The id goes under the key "coupon_id" in the destination's arguments.
                findNavController().navigate(R.id.coupon, bundleOf("coupon_id" to coupon.id))
            }
        ) {
            Column(Modifier.padding(12.dp)) {
                Text(coupon.name, fontWeight = FontWeight.Bold)
                Text(coupon.description)
                Text(usage(coupon))
                coupon.datesRange?.let { Text(stringResource(R.string.COUPON_VALID_UNTIL, couponEndDate(it.upper))) }
            }
        }
    }

    /** Whether the coupon is used, expired or off, else how much of it is used. */
    @Composable
    private fun usage(coupon: CouponResponse): String = when {
        // The order matches the single-coupon screen: used, expired and inactive win over the
        // usage counts, and a coupon without a limit in none of those states gives empty text.
        coupon.isUsed -> stringResource(R.string.COUPON_USED)
        coupon.isExpired -> stringResource(R.string.COUPON_EXPIRED)
        !coupon.isActive -> stringResource(R.string.COUPON_INACTIVE)
        coupon.hasLimit && coupon.type == CouponTypeEnum.QUANTITATIVE ->
            stringResource(R.string.COUPON_USED_OF, coupon.usedCount, coupon.countAvailable ?: 0)
        coupon.hasLimit -> stringResource(R.string.COUPON_SPENT_OF, coupon.moneySpent, coupon.moneyAvailable.orEmpty())
        else -> ""
    }

    /** The empty stub of the layout (layout_stub_empty_coupons). */
    @Composable
    private fun EmptyStub() = AndroidView(
        factory = { context ->
            DataBindingUtil.inflate<LayoutStubEmptyCouponsBinding>(
                LayoutInflater.from(context), R.layout.layout_stub_empty_coupons, null, false
            ).also { it.setVisibility(View.VISIBLE); it.executePendingBindings() }.root
        },
        modifier = Modifier.fillMaxSize()
    )

    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        icon { R.drawable.ic_nav_back }
        title { currentDestinationOf(this@CouponsFragment)?.destinationTitle }
        navigationClick { View.OnClickListener { findNavController().navigateUp() } }
    }
}

/** A coupon's last day ("yyyy-MM-dd", the day part of what the server gives) as "dd.MM.yyyy". */
fun couponEndDate(upper: String): String = runCatching {
    java.text.SimpleDateFormat("dd.MM.yyyy", java.util.Locale.ROOT)
        .format(java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ROOT).parse(upper)!!)
}.getOrDefault(upper)
