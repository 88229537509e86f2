/*
 * Routes callbacks from many unrelated libraries and screens through one class. Each instance
 * holds a target object and a kind number, both fixed at construction, and each interface method
 * casts target to the type it expects before acting on it. Methods that serve several targets
 * (onActivityResult, onRefresh, handle, then and execute) branch on kind, and their else branch
 * takes every unlisted value. If an instance is built with the wrong target or kind for the
 * callback that fires, the cast throws a ClassCastException. No other state is kept between calls,
 * and the callbacks need no particular order.
 */
package androidx.core.view.inputmethod

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.MenuItem
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.os.CancellationSignal
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.fragment.app.SpecialEffectsController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.datatransport.Transformer
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop
import com.google.firebase.sessions.SessionEvent
import com.google.firebase.sessions.SessionEvents
import com.google.zxing.integration.android.IntentResult

import io.uployal.tride.R

import java.io.File
import java.util.concurrent.CountDownLatch

import kotlin.text.Charsets
import kotlin.text.StringsKt

import okhttp3.Call
import okhttp3.EventListener

import ua.com.wl.dlp.core.android.preferences.BasePreferences
import ua.com.wl.presentation.screens.auth.sign_in.SignInFragment
import ua.com.wl.presentation.screens.auth.sign_in.SignInUiEvent
import ua.com.wl.presentation.screens.auth.sign_up.SignUpFragment
import ua.com.wl.presentation.screens.auth.sign_up.SignUpUiEvent
import ua.com.wl.presentation.screens.auth.sign_up_by_loyalty_card.SignUpByLoyaltyCardFragment
import ua.com.wl.presentation.screens.auth.sign_up_by_loyalty_card.SignUpByLoyaltyCardUiState
import ua.com.wl.presentation.screens.cart.CartFragment
import ua.com.wl.presentation.screens.home.HomeFragment
import ua.com.wl.presentation.screens.offers.rubrics.rubric.RubricOffersFragment
import ua.com.wl.presentation.screens.onboarding.OnboardingViewPagerFragment
import ua.com.wl.presentation.screens.orders.OrdersFragment
import ua.com.wl.presentation.screens.purchases.PurchasesFragment
import ua.com.wl.presentation.screens.purchases.pre_orders.PreOrdersFragment
import ua.com.wl.presentation.screens.social_project.social_project_list.SocialProjectsListFragment
import ua.com.wl.presentation.views.custom.CurvedBottomNavigationView

/**
 * Shared callback object: [target] is the object the callback acts on, and [kind]
 * selects the behaviour where one interface serves several targets.
 */
class CallbackDispatcher(val target: Any, val kind: Int) :
    InputConnectionCompat.OnCommitContentListener,
    CancellationSignal.OnCancelListener,
    SynchronizationGuard.CriticalSection<Any?>,
    AccessibilityViewCommand,
    Deferred.DeferredHandler<Any>,
    CanvasCompat.CanvasOperation,
    EventListener.Factory,
    Transformer<Any?, Any?>,
    Continuation<Any?, Any?>,
    SuccessContinuation<Any?, Any?>,
    ActivityResultCallback<Any?>,
    SwipeRefreshLayout.OnRefreshListener,
    Toolbar.OnMenuItemClickListener,
    TabLayoutMediator.TabConfigurationStrategy,
    NavigationBarView.OnItemSelectedListener {

    /**
     * Gives each view pager page a tab title: position 0 gets the PURCHASES string and 1 gets
     * ORDERS. Any other position throws IllegalStateException through error(), so a pager with
     * more than two pages fails here rather than showing an untitled tab.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, i: Int) {
        tab.c((target as PurchasesFragment).z(when (i) {
            0 -> R.string.PURCHASES
            1 -> R.string.ORDERS
            else -> error("Invalid view pager position")
        }))
    }

    /**
     * Updates the center item before forwarding the event. When highlightCenterItem is set,
     * centerView is selected only if the chosen item's id equals centerItemId. The event then goes
     * to itemSelectedListener, and with no listener set the method returns false.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val navigationView = target as CurvedBottomNavigationView
        if (navigationView.highlightCenterItem) {
            navigationView.centerView?.setSelected(item.itemId == navigationView.centerItemId)
        }
        return navigationView.itemSelectedListener?.onNavigationItemSelected(item) ?: false
    }

    /**
     * Passes content that an input method commits to the target view as a ContentInfoCompat and
     * reports whether the view took all of it.
     */
    override fun onCommitContent(inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
        with (target as View) {
            var extras = opts
            // On API 25 and above, when the read-URI-permission flag is set, the call on
            // inputContentInfo.a is tried before anything else. If it throws, the warning is
            // logged and false is returned, so no content reaches the view.
            if (Build.VERSION.SDK_INT >= 25) {
                if (flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION != 0) {
                    try {
                        inputContentInfo.a.b()
                    } catch (e: Exception) {
                        Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                        return false
                    }
                    val inputContentInfoForBundle = inputContentInfo.a.e() as Parcelable
                    // Copies opts into a new Bundle, or starts an empty one when opts is null, so
                    // the caller's bundle is left unchanged when the content info is added under
                    // the extra key.
                    extras = Bundle(extras ?: Bundle())
                    extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfoForBundle)
                }
            }
            // Builds the ClipData and the ContentInfoCompat from values read off
            // inputContentInfo.a and attaches extras. The method returns true only when
            // ViewCompat.v returns null for that payload.
            return ViewCompat.v(
                this,
                ContentInfoCompat.Builder(
                    ClipData(
                        inputContentInfo.a.d(),
                        ClipData.Item(inputContentInfo.a.a())
                    ),
                    2
                ).apply {
                    d(inputContentInfo.a.c())
                    b(extras)
                }.a()
            ) == null
        }
    }

    /**
     * Handles activity results for several screens, picked by kind. Each branch casts result to
     * the shape that its screen's launcher delivers.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            16 -> with (target as SignInFragment) {
                with (result as ActivityResult) {
                    // Only RESULT_OK goes on. The SmsRetriever message text is passed with the
                    // binding's smsCodeTemplate to StringsKt.S, and a non-null code is posted as
                    // an SmsCode event. A cancelled result, a missing extra or a null match posts
                    // nothing, and a null callbacks also drops the event.
                    if (resultCode == Activity.RESULT_OK) {
                        val message = data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                        val code = message?.let {
                            StringsKt.S(binding.value.smsCodeTemplate, it)
                        }
                        if (code != null) {
                            callbacks?.uiEvent?.value = SignInUiEvent.SmsCode(code)
                        }
                    }
                }
            }
            // Same flow as kind 16, but it posts SignUpUiEvent.SmsCode to the sign-up screen's
            // callbacks.
            17 -> with (target as SignUpFragment) {
                with (result as ActivityResult) {
                    if (resultCode == Activity.RESULT_OK) {
                        val message = data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                        val code = message?.let {
                            StringsKt.S(binding.value.smsCodeTemplate, it)
                        }
                        if (code != null) {
                            callbacks?.uiEvent?.value = SignUpUiEvent.SmsCode(code)
                        }
                    }
                }
            }
            18 -> with (target as SignUpByLoyaltyCardFragment) {
                // A null or empty scan result is ignored. Otherwise the UI state is switched to
                // BarcodeLayout before contents goes to barcode.m, so the layout is set first.
                val contents = (result as IntentResult).a
                if (!contents.isNullOrEmpty()) {
                    callbacks?.uiState?.value = SignUpByLoyaltyCardUiState.BarcodeLayout
                    callbacks?.barcode?.m(contents)
                }
            }
            // The result is not read here: the flag is set to false on every call, whatever the
            // outcome.
            20 -> BasePreferences.putBoolean((target as HomeFragment).appPreferences, "show_notification_permission", false)
            else -> (target as OnboardingViewPagerFragment).run {
                with (result as Map<String, Boolean>) {
                    // Only the presence of each key is checked, not whether it was granted. A map
                    // holding ACCESS_COARSE_LOCATION clears the location flag and moves the pager
                    // to page 3. A map holding POST_NOTIFICATIONS clears the notification and
                    // onboarding flags and navigates to authentication. A map holding both does
                    // both, in that order.
                    if (containsKey(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        BasePreferences.putBoolean(appPreferences, "show_location_permission", false)
                        binding.viewPager.currentItem = 3
                    }
                    if (containsKey(Manifest.permission.POST_NOTIFICATIONS)) {
                        BasePreferences.putBoolean(appPreferences, "show_notification_permission", false)
                        BasePreferences.putBoolean(appPreferences, "show_onboarding", false)
                        navigateToAuthentication()
                    }
                }
            }
        }
    }

    /**
     * Every call gets the same target listener, so one EventListener instance receives the events
     * of every call passed in.
     */
    override fun create(call: Call): EventListener {
        val listener = target as EventListener
        return listener
    }

    override fun onCancel() {
        val operation = target as SpecialEffectsController.Operation
        operation.a()
    }

    /**
     * Encodes a SessionEvent with SESSION_EVENT_ENCODER, logs the encoded text at debug level, and
     * returns that text as bytes in the charset held by Charsets.a.
     */
    override fun apply(t: Any?): ByteArray
        = SessionEvents.SESSION_EVENT_ENCODER.encode(t as SessionEvent).also {
            Log.d("EventGDTLogger", "Session Event: $it")
        }.toByteArray(Charsets.a)

    override fun run(canvas: Canvas) {
        NavigationView.g(target as NavigationView, canvas)
    }

    /**
     * Pull-to-refresh for several list screens chosen by kind. The else branch covers the social
     * projects list.
     */
    override fun onRefresh() {
        when (kind) {
            // Passes is_db_cache_preferred with false to savedStateHandle.c before fetchCategories
            // runs, so the fetch sees that value. With no callbacks the refresh does nothing.
            21 -> with (target as RubricOffersFragment) {
                val callbacks = callbacks ?: return@with
                callbacks.savedStateHandle.c("is_db_cache_preferred", false)
                callbacks.fetchCategories()
            }
            23 -> (target as OrdersFragment).loadOrders()
            // Kinds 23 and 25 reach two different OrdersFragment classes. Kind 25 names the
            // purchases one in full because the imported name refers to the orders screen.
            25 -> (target as ua.com.wl.presentation.screens.purchases.orders.OrdersFragment).loadOrders()
            26 -> (target as PreOrdersFragment).loadOrders()
            else -> (target as SocialProjectsListFragment).loadSocialProjects()
        }
    }

    /**
     * Only the clear item empties the cart, passing true to clearCart. Every item click returns
     * true, so other menu items are consumed without any action.
     */
    override fun onMenuItemClick(it: MenuItem): Boolean
        = with (target as CartFragment) {
            if (it.itemId == R.id.menu_item_clear) {
                clearCart(true)
            }
            true
        }

    /**
     * The handle does nothing and returns false while handleView.v is false.
     */
    override fun b(view: View): Boolean {
        val handleView = target as BottomSheetDragHandleView
        if (!handleView.v) {
            return false
        }
        val behavior = handleView.g
        // Picks the next state by comparing behavior.f0 with the sheet states. Collapsed goes to
        // half-expanded, or straight to expanded when behavior.d is set. Expanded goes to
        // half-expanded, or to collapsed when behavior.d is set. Any other state goes to expanded
        // if handleView.w is true and to collapsed otherwise. Example: collapsed with d false
        // gives STATE_HALF_EXPANDED.
        val canHalfExpand = !behavior.d
        behavior.e(
            when (behavior.f0) {
                BottomSheetBehavior.STATE_COLLAPSED -> if (canHalfExpand) BottomSheetBehavior.STATE_HALF_EXPANDED else BottomSheetBehavior.STATE_EXPANDED
                BottomSheetBehavior.STATE_EXPANDED -> if (canHalfExpand) BottomSheetBehavior.STATE_HALF_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
                else -> if (handleView.w) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
            }
        )
        return true
    }

    /**
     * Runs when a deferred dependency becomes available. Kind 9 logs first and then sets target.b
     * to the provided native component. Any other kind first passes the listener to the remote
     * config interop's a and then logs the registration.
     */
    override fun handle(provider: Provider<Any>) {
        when (kind) {
            9 -> {
                target as CrashlyticsNativeComponentDeferredProxy
                Logger.b.b("Crashlytics native component now available.", null)
                target.b.set(provider.get() as CrashlyticsNativeComponent)
            } else -> {
                target as CrashlyticsRemoteConfigListener
                (provider.get() as FirebaseRemoteConfigInterop).a(target)
                Logger.b.b("Registering RemoteConfig Rollouts subscriber", null)
            }
        }
    }

    /**
     * Ignores the incoming result and returns the task that Tasks.e builds from the target fetch
     * response.
     */
    override fun then(result: Any?): Task<Any?>
        = Tasks.e<Any?>(target as ConfigFetchHandler.FetchResponse)

    /**
     * Kind 11 reports whether a Crashlytics report was enqueued. When task.p() is true it logs the
     * session, deletes the report file and returns true; a failed delete is only logged and still
     * returns true. Otherwise it logs task.k() and returns false. Both paths return, so kind 11
     * never reaches the latch below.
     */
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            11 -> {
                if (task.p()) {
                    val reportWithSessionId = task.l() as CrashlyticsReportWithSessionId
                    "Crashlytics report successfully enqueued to DataTransport: ${reportWithSessionId.c()}".also {
                        Logger.b.b(it, null)
                    }
                    val reportFile: File = reportWithSessionId.b()
                    if (reportFile.delete()) {
                        "Deleted report file: ${reportFile.path}".also {
                            Logger.b.b(it, null)
                        }
                    } else {
                        "Crashlytics could not delete report file: ${reportFile.path}".also {
                            Logger.b.f(it, null)
                        }
                    }
                    return true
                } else {
                    Logger.b.f(
                        "Crashlytics report could not be enqueued to DataTransport",
                        task.k()
                    )
                    return false
                }
            }
        }
        // Every other kind ignores the task and counts the target latch down once, which lets a
        // thread waiting on it go on after this continuation runs. The continuation's result is
        // null.
        val countDownLatch = target as CountDownLatch
        countDownLatch.countDown()
        return null
    }

    /**
     * Work run under the synchronization guard, chosen by kind. Kinds 4 and 2 return what the
     * store's call gives, and kind 3 returns null after calling through the uploader's i. Any
     * other kind falls through to the WorkInitializer branch.
     */
    override fun execute(): Any? {
        when (kind) {
            4 -> return (target as ClientHealthMetricsStore).e()
            2 -> return (target as EventStore).cleanUp()
            3 -> {
                (target as Uploader).i.a()
                return null
            }
        }
        // Each context from target.b.Y() is passed with 1 to target.c.a. An empty collection makes
        // no calls, and the branch returns null either way.
        target as WorkInitializer
        for (transportContext in target.b.Y()) {
            target.c.a(transportContext, 1)
        }
        return null
    }
}
