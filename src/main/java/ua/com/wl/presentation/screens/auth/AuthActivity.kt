/*
 * Hosts the authentication navigation graph and gives its fragments a Dagger injector. On creation
 * it sets the layout, a transparent status bar and the navigation bar colour. It then watches
 * every fragment it manages, including nested ones, and sets the window background when one
 * resumes. Last, it reads a boolean "skip_splash" extra from the launch intent and passes it to
 * the graph as start arguments.
 */
package ua.com.wl.presentation.screens.auth

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import io.uployal.tride.R
import javax.inject.Inject
import ua.com.wl.archetype.core.android.view.activity.BaseActivity
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.extensions.android.getBackgroundDrawable
import ua.com.wl.core.extensions.android.getColorRes
import ua.com.wl.presentation.screens.auth.authentication.AuthenticationFragment
import ua.com.wl.presentation.screens.auth.sign_in.SignInFragment
import ua.com.wl.utils.setTransparentStatusBar

@Injectable
class AuthActivity : BaseActivity(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * Dagger's fragment injection finds the host activity through HasAndroidInjector, so fragments
     * inside this activity get their members from this injected dispatcher.
     */
    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auth)
        setTransparentStatusBar()
        window.navigationBarColor = getColorRes(R.color.color_background_primary)

        supportFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                    // The true flag passed below makes this fire for child fragments too. The nav
                    // host and the two named screens keep whatever window background is already
                    // set.
                    if (f !is NavHostFragment && f !is AuthenticationFragment && f !is SignInFragment) window?.setBackgroundDrawable(
                        f.requireContext().getBackgroundDrawable(R.color.color_background_primary)
                    )
                }
            }, true
        )

        with(
            findNavController(R.id.fragment_container_auth)
        ) {
            // The flag is consumed so it is not passed on again on recreation
            val arguments = bundleOf(
                "skip_splash" to (intent.extras?.let {
                    // Missing extras or a missing key both give false, so the graph always
                    // receives a boolean.
                    if (it.containsKey("skip_splash")) {
                        it.getBoolean("skip_splash").also { _ ->
                            it.remove("skip_splash")
                        }
                    } else null
                } ?: false)
            )

            // Arguments passed with setGraph reach the graph's start destination.
            setGraph(navInflater.inflate(R.navigation.nav_graph_auth), arguments)
        }
    }
}
