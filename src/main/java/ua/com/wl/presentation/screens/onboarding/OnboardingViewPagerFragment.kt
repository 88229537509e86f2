/*
 * Runs a five-page onboarding pager whose bottom button moves through the pages. On the map and
 * push pages, that button may first ask for location or notification permission. onCreateView
 * reads two preference flags and passes them both to NextButtonClickListener and to a page-change
 * callback that relabels the button, so both must agree on page indexes 2 and 4. Permission
 * results come back through the two launchers, which either advance the pager or end onboarding.
 */
package ua.com.wl.presentation.screens.onboarding

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayoutMediator
import io.uployal.tride.R
import javax.inject.Inject
import ua.com.wl.analytics.Analytics
import ua.com.wl.archetype.core.android.view.fragment.BaseFragment
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.extensions.android.drawableCompat
import ua.com.wl.core.extensions.navigation.findNavControllerOrNull
import ua.com.wl.data.preferences.AppPreferences
import ua.com.wl.data.properties.Configurator
import ua.com.wl.data.properties.Template
import ua.com.wl.dlp.databinding.FragmentOnboardingViewPagerBinding

@Injectable
class OnboardingViewPagerFragment : BaseFragment() {

    @Inject lateinit var analytics: Analytics
    @Inject lateinit var configurator: Configurator
    @Inject lateinit var appPreferences: AppPreferences

    private lateinit var binding: FragmentOnboardingViewPagerBinding

    /**
     * Read by NextButtonClickListener and onLocationPermissionResult, so it must be assigned in
     * onCreateView before any click or permission result arrives.
     */
    private lateinit var viewPager: ViewPager2

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOnboardingViewPagerBinding.inflate(inflater, container, false)

        analytics.logTutorialBegin()

        viewPager = binding.onboardingViewPager
        val tabLayout = binding.tabLayoutPager

        // Always false below API 33, so the push page then shows plain NEXT. Otherwise it stays
        // true until the notification dialog has been answered once.
        val shouldShowNotificationPermissionScreen = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            appPreferences.getBoolean("show_notification_permission", true)
        // Defaults to true and is cleared by the click listener the first time the button is
        // pressed on the map page.
        val shouldShowLocationPermissionScreen = appPreferences.getBoolean("show_location_permission", true)

        // Order matters: index 2 must be the map page and index 4 the push page, matching the
        // fixed indexes in the click listener and the page callback. RETAIL picks promotions; any
        // other template picks the menu page.
        val fragmentList = arrayListOf<Fragment>(
            LoyaltyOnboardingFragment(),
            ReferralSystemOnboardingFragment(),
            MapOnboardingFragment(),
            when (configurator.getTemplate()) {
                Template.RETAIL -> PromotionsOnboardingFragment()
                else -> MenuOnboardingFragment()
            },
            PushOnboardingFragment()
        )

        val adapter = OnboardingViewPagerAdapter(fragmentList, childFragmentManager, lifecycle)
        viewPager.adapter = adapter

        binding.buttonClose.setOnClickListener {
            navigateToAuthentication()
        }

        // The flags are captured as values, so clearing a preference later does not change this
        // listener until the view is created again.
        val nextButtonClickListener = NextButtonClickListener(
            this, shouldShowLocationPermissionScreen, shouldShowNotificationPermissionScreen
        )
        binding.buttonNext.setOnClickListener(nextButtonClickListener)

        // The empty configurator gives tabs no text or icon, so the tab layout only marks the
        // current page.
        TabLayoutMediator(tabLayout, viewPager) { _, _ ->
        }.attach()

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val text: String
                var icon: Drawable? = null
                when (position) {
                    START_PAGE, 1 -> text = resources.getString(R.string.NEXT)
                    // For example, with the location flag true, page 2 shows ENABLE_LOCATION with
                    // the establishments icon; with it false, it shows NEXT and no icon.
                    2 -> {
                        text = resources.getString(
                            if (shouldShowLocationPermissionScreen) R.string.ENABLE_LOCATION
                            else R.string.NEXT
                        )
                        if (shouldShowLocationPermissionScreen) icon = context?.drawableCompat(R.drawable.ic_other_establishments)
                    }
                    3 -> text = resources.getString(R.string.NEXT)
                    4 -> {
                        text = resources.getString(
                            if (shouldShowNotificationPermissionScreen) R.string.ENABLE_NOTIFICATIONS
                            else R.string.NEXT
                        )
                        if (shouldShowNotificationPermissionScreen) icon =
                            context?.drawableCompat(R.drawable.ic_menu_item_notifications)
                    }
                    else -> return // do not update bottom button's appearance
                }
                updateNextButton(text, icon)
            }
        })

        return binding.root
    }

    /**
     * A null icon clears any icon left by a permission page, so swiping back from page 2 to page 1
     * removes it.
     */
    private fun updateNextButton(text: String, icon: Drawable?) =
        with(binding.buttonNext) {
            setText(text)
            icon?.let {
                setIcon(icon)
                setIconGravity(MaterialButton.ICON_GRAVITY_TEXT_START)
            } ?: setIcon(null)
        }

    /**
     * Called from the close button, the last page and the notification result. Completion is
     * logged even when the nav controller lookup yields null and no navigation happens.
     */
    fun navigateToAuthentication() {
        analytics.logTutorialComplete()
        findNavControllerOrNull(R.id.onboardingFragment)?.navigate(R.id.authentication)
    }

    /**
     * Registered as a field initializer so registration happens before the fragment is created.
     * Every result goes to onLocationPermissionResult.
     */
    private val permissionsLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            ::onLocationPermissionResult
        )

    // Closes onboarding once the notification permission dialog is answered; it is asked once
    private val notificationPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            appPreferences["show_notification_permission"] = false
            navigateToAuthentication()
        }

    private class NextButtonClickListener(
        private val onboarding: OnboardingViewPagerFragment,
        private val isLocationPermissionScreenVisible: Boolean,
        private val isNotificationPermissionScreenVisible: Boolean
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            when (onboarding.viewPager.currentItem) {
                START_PAGE + 2 -> {
                    if (isLocationPermissionScreenVisible) {
                        // Cleared before the permission check, so the request is offered only once
                        // even if the dialog is dismissed.
                        onboarding.appPreferences["show_location_permission"] = false

                        // The dialog is requested only when neither coarse nor fine location is
                        // granted; if either is already granted, the pager just advances.
                        if (ContextCompat.checkSelfPermission(
                                onboarding.requireContext(),
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            ) != PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(
                                onboarding.requireContext(),
                                Manifest.permission.ACCESS_FINE_LOCATION
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            // The pager does not move here; it advances in
                            // onLocationPermissionResult once the dialog returns.
                            onboarding.permissionsLauncher.launch(
                                arrayOf(
                                    Manifest.permission.ACCESS_COARSE_LOCATION,
                                    Manifest.permission.ACCESS_FINE_LOCATION
                                )
                            )
                        } else {
                            onboarding.viewPager.currentItem++
                        }
                    } else {
                        onboarding.viewPager.currentItem++
                    }
                }
                START_PAGE + 4 -> {
                    // When the permission is already granted, this leaves directly without
                    // clearing the notification preference.
                    if (isNotificationPermissionScreenVisible &&
                        ContextCompat.checkSelfPermission(
                            onboarding.requireContext(),
                            Manifest.permission.POST_NOTIFICATIONS
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        onboarding.notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    } else {
                        onboarding.navigateToAuthentication()
                    }
                }
                else -> onboarding.viewPager.currentItem++
            }
        }
    }

    // Moves on from the location page once the permission dialog is answered
    private fun onLocationPermissionResult(result: Map<String, Boolean>) {
        // Advances whatever the map holds, so a denial still moves on to page 3.
        viewPager.currentItem++
    }

    private companion object {
        /**
         * The listener writes page indexes as offsets from this value, while the page callback
         * uses literal 2 and 4, so both must change together.
         */
        const val START_PAGE = 0
    }
}
