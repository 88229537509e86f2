/*
 * Draws the notifications history in Compose from the view model's paged flow and turns a tap into
 * navigation. Content picks one of three views from the first load's state: the data-bound empty
 * stub when the server has no notifications, an error text for any other failure, or the lazy list
 * of day separators and notification rows. A tap on a row goes to open, which maps the
 * notification's push type and target id to a navigation action.
 */
package ua.com.wl.presentation.screens.history.notifications

import android.view.LayoutInflater
import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import io.uployal.tride.R
import ua.com.wl.BR
import ua.com.wl.archetype.mvvm.view.fragment.ComposeFragment
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.extensions.navigation.findNavControllerOrNull
import ua.com.wl.dlp.data.api.responses.history.notifications.NotificationResponse
import ua.com.wl.dlp.data.db.entities.embedded.history.notifications.PushType
import ua.com.wl.dlp.databinding.LayoutStubEmptyNotificationsHistoryBinding
import ua.com.wl.dlp.domain.exceptions.pagination.NoElementsException
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.compose.text_style.greyRegularTextStyle
import ua.com.wl.presentation.compose.text_style.primaryMediumTextStyle
import ua.com.wl.presentation.compose.text_style.primaryRegularTextStyle
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.presentation.toolbarContent
import ua.com.wl.presentation.views.stub_utils.getErrorDescription
import ua.com.wl.utils.DateTimeFormatter

/**
 * The consumer's notifications, newest first with a date over each day's; opening the screen
 * marks the loaded ones read. A tap on one opens the screen of what it is about. It has no injected
 * fields of its own: its view model comes from the main screen's view-model factory.
 */
@Injectable
class NotificationsHistoryFragment : ComposeFragment<NotificationsHistoryFragmentVM>(), Toolbared {

    @Composable
    override fun Content() {
        // Nothing is drawn until the base class holds a view model.
        val vm = callbacks ?: return
        val notifications = vm.notifications.collectAsLazyPagingItems()
        val refresh = notifications.loadState.refresh
        when {
            // NoElementsException in the refresh state means an empty history rather than a
            // failure, so it must be checked before the general error case below.
            refresh is LoadState.Error && refresh.error is NoElementsException -> AndroidView(
                modifier = Modifier.fillMaxSize(),
                factory = { context ->
                    LayoutStubEmptyNotificationsHistoryBinding.inflate(LayoutInflater.from(context)).also {
                        // The stub layout's visibility is a binding variable; it is set and the
                        // bindings run at once, so the stub is visible on its first frame.
                        it.setVariable(BR.visibility, View.VISIBLE)
                        it.executePendingBindings()
                    }.root
                }
            )
            refresh is LoadState.Error -> Text(
                text = getErrorDescription(LocalContext.current, refresh.error),
                style = primaryRegularTextStyle(),
                modifier = Modifier.padding(dimensionResource(R.dimen.unit_dp_16))
            )
            else -> LazyColumn(modifier = Modifier.fillMaxSize()) {
                // Reading notifications[index] also tells paging which item is in view, which
                // makes it load the next page near the end. A null is a placeholder not yet loaded
                // and draws nothing.
                items(notifications.itemCount) { index ->
                    when (val model = notifications[index]) {
                        is NotificationsHistoryListModel.SeparatorItem -> Text(
                            text = model.date.orEmpty(),
                            style = greyRegularTextStyle(),
                            modifier = Modifier.padding(dimensionResource(R.dimen.unit_dp_16))
                        )
                        is NotificationsHistoryListModel.ListItem -> model.item?.let { NotificationItem(it) }
                        null -> Unit
                    }
                }
            }
        }
    }

    @Composable
    private fun NotificationItem(notification: NotificationResponse) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { open(notification) }
                .padding(dimensionResource(R.dimen.unit_dp_16))
        ) {
            // Unread notifications have a bold title, read ones a normal one.
            Text(
                text = notification.title.orEmpty(),
                style = primaryMediumTextStyle(fontWeight = if (notification.isRead()) FontWeight.Normal else FontWeight.Bold)
            )
            Text(text = notification.message.orEmpty(), style = primaryRegularTextStyle())
            // Only the time is shown, as the separator above already gives the day; a notification
            // with no date gets an empty line.
            Text(
                text = notification.date?.let { DateTimeFormatter.format("HH:mm", it, false) }.orEmpty(),
                style = greyRegularTextStyle()
            )
        }
    }

    /** Opens the screen of what the notification is about; a text notification opens nothing. */
    private fun open(notification: NotificationResponse) {
        val id = notification.data?.targetObjectId
        // Example: a SHOP_REWARD with target id 42 opens shop 42, and a COUPON without an id opens
        // nothing. RANK opens the ranks even without an id, passing 0.
        val directions: NavDirections? = when (notification.data?.type) {
            PushType.ARTICLE -> id?.let { NotificationsHistoryFragmentDirections.Article(it) }
            PushType.SHOP, PushType.SHOP_REWARD -> id?.let { NotificationsHistoryFragmentDirections.Shop(it) }
            PushType.RANK -> NotificationsHistoryFragmentDirections.Ranks(id ?: 0)
            PushType.COUPON -> id?.let { NotificationsHistoryFragmentDirections.Coupon(it) }
            PushType.BOOKING -> id?.let { NotificationsHistoryFragmentDirections.Booking(it, false) }
            PushType.PRE_ORDER -> id?.let { NotificationsHistoryFragmentDirections.PreOrder(it) }
            PushType.ORDER -> id?.let { NotificationsHistoryFragmentDirections.RateOrder(it) }
            PushType.CHARITY -> id?.let { NotificationsHistoryFragmentDirections.SocialProjectDetail(it) }
            // These three reward types open the card with no id, whatever the notification
            // carries.
            PushType.BONUSES_REWARD, PushType.BIRTHDAY_REWARD, PushType.CASH_BACK_ACCRUED ->
                NotificationsHistoryFragmentDirections.Card()
            else -> null
        }
        // Navigates only when findNavControllerOrNull returns a controller for this screen's
        // destination; otherwise the tap does nothing.
        directions?.let { findNavControllerOrNull(R.id.notificationsHistoryFragment)?.navigate(it) }
    }

    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        icon { R.drawable.ic_nav_back }
        title { getString(R.string.notifications_history_title) }
        navigationClick { View.OnClickListener { findNavController().navigateUp() } }
    }

    /**
     * The view model comes from MainActivity's factory; the fragment must be hosted by
     * MainActivity or the cast fails.
     */
    override fun createViewModel(): NotificationsHistoryFragmentVM = ViewModelProvider(
        this, (requireActivity() as MainActivity).viewModelFactory
    )[NotificationsHistoryFragmentVM::class.java]
}
