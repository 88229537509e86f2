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
    val title: CharSequence? = null
)

class ToolbarContentBuilder {
    private var menuRes: Int? = null
    private var backIcon: Int? = null
    private var title: CharSequence? = null
    private var onBackPressed: (() -> Unit)? = null

    fun menu(menuRes: () -> Int) {
        this.menuRes = menuRes()
    }

    /** The up button's icon; a tap runs the [navigationClickListener]'s listener. */
    fun navigationIcon(icon: () -> Int) {
        this.backIcon = icon()
    }

    fun title(title: () -> CharSequence?) {
        this.title = title()
    }

    fun navigationClickListener(listener: () -> View.OnClickListener) {
        val clickListener = listener()
        this.onBackPressed = { clickListener.onClick(null) }
    }

    fun build() = ToolbarContent(
        menuRes = menuRes,
        backIcon = backIcon,
        onBackPressed = onBackPressed,
        title = title
    )
}

/** Builds a [ToolbarContent]: `toolbarContent { menu { R.menu.some_menu } }`. */
fun toolbarContent(block: ToolbarContentBuilder.() -> Unit): ToolbarContent =
    ToolbarContentBuilder().apply(block).build()
