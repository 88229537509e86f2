/*
 * Moves the onboarding pager forward one page per click, from page 0 to page 4, and on pages 2 and
 * 4 may launch the fragment's permission request instead of moving on. Every field it touches
 * (viewPager2, permissionsLauncher, appPreferences) belongs to the fragment.
 */
package onboarding

import android.Manifest
import android.os.Build
import android.view.View
import ua.com.wl.presentation.screens.onboarding.OnboardingViewPagerFragment
import ua.com.wl.utils.requiredPermissions

/**
 * Обработчик нажатия: листает страницы онбординга и на нужных страницах запрашивает разрешения.
 */
class NextButtonClickListener(
    private val fragment: OnboardingViewPagerFragment,
    private val notificationPermissionNeeded: Boolean
) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.apply {
            // A currentItem outside 0..4 matches no branch, so the click does nothing.
            when (viewPager2.currentItem) {
                0 -> viewPager2.setCurrentItem(1)
                1 -> viewPager2.setCurrentItem(2)
                // With notificationPermissionNeeded true, this click only launches
                // requiredPermissions and does not move to page 3.
                2 -> if (notificationPermissionNeeded)
                    permissionsLauncher.launch(requiredPermissions)
                else
                    viewPager2.setCurrentItem(3)
                3 -> viewPager2.setCurrentItem(4)
                4 -> {
                    // Разрешение на уведомления, если его ещё нужно запросить
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && appPreferences.getBoolean("show_notification_permission", true)) {
                        permissionsLauncher.launch(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
                    } else
                        navigateToAuthentication()
                }
            }
        }
    }
}
