package ua.com.wl.presentation

import android.view.MenuItem
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.MenuRes

/**
 * What the main toolbar shows for a screen; null means the screen has no such part.
 */
class ToolbarContent(
    /** Toolbar visibility: View.VISIBLE, View.INVISIBLE or View.GONE. */
    val mode: Int = View.VISIBLE,
    @MenuRes val menuRes: Int? = null,
    /** Back icon; its tap calls [onBackPressed], else goes up. */
    @DrawableRes val backIcon: Int? = null,
    @DrawableRes val navigationIcon: Int? = null,
    /** Layout shown under the toolbar. */
    @LayoutRes val extendedLayout: Int? = null,
    /** Menu items whose action views do not react to taps. */
    val nonClickableMenuItemIds: List<Int>? = null,
    /** Handles menu taps; it returns whether the tap was consumed. */
    val onMenuItemClick: ((MenuItem) -> Any)? = null,
    val onBackPressed: (() -> Unit)? = null,
    /** The toolbar's title; null shows none. */
    val title: String? = null,
    /** Handles taps on the navigation icon (when there is no back icon). */
    val navigationClick: View.OnClickListener? = null
)

class ToolbarContentBuilder {
    private var menuRes: Int? = null
    private var navigationIcon: Int? = null
    private var title: String? = null
    private var navigationClick: View.OnClickListener? = null

    fun menu(menuRes: () -> Int) {
        this.menuRes = menuRes()
    }

    fun navigationIcon(navigationIcon: () -> Int) {
        this.navigationIcon = navigationIcon()
    }

    /** The navigation icon, as [navigationIcon]. */
    fun icon(icon: () -> Int) {
        this.navigationIcon = icon()
    }

    fun title(title: () -> String?) {
        this.title = title()
    }

    fun navigationClick(navigationClick: () -> View.OnClickListener) {
        this.navigationClick = navigationClick()
    }

    fun build() = ToolbarContent(
        menuRes = menuRes,
        navigationIcon = navigationIcon,
        title = title,
        navigationClick = navigationClick
    )
}

/** Builds a [ToolbarContent]: `toolbarContent { menu { R.menu.some_menu } }`. */
fun toolbarContent(block: ToolbarContentBuilder.() -> Unit): ToolbarContent =
    ToolbarContentBuilder().apply(block).build()
