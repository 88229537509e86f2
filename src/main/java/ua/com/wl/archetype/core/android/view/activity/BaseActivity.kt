package ua.com.wl.archetype.core.android.view.activity

import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.MutableStateFlow

open class BaseActivity : AppCompatActivity() {
    /**
     * Состояние загрузки в виде LiveData и StateFlow.
     */
    val loadingLiveData = MutableLiveData(false)
    /**
     * Loading state is kept in two separate holders. Both start false, and each must be updated on
     * its own.
     */
    val loadingFlow = MutableStateFlow(false)

    /**
     * Потоки для ошибок и сообщений, изначально пустые.
     */
    val errorFlow = MutableStateFlow<Int?>(null)
    /**
     * null means there is nothing to show; both flows start empty.
     */
    val messageFlow = MutableStateFlow<Int?>(null)

    companion object {
        /**
         * Статический метод, устанавливает toolbar вместо стандартного actionBar
         *
         * @param activity activity, на котором находится тулбар
         * @param toolbar активируемый тулбар
         * @param visibility видимость тулбара [View.VISIBLE], [View.INVISIBLE] или [View.GONE]
         * @param displayHomeAsUpEnabled активация кнопки "Назад"
         * @param displayShowTitleEnabled показывать ли название в тулбаре
         * @param displayShowCustomEnabled показывать ли кастомный View в тулбаре
         * @param navigationIconRes иконка "Назад"
         * @param navigationIcon иконка "Назад" [Drawable]
         * @param logo иконка в тулбаре [Drawable]
         * @param title название в тулбаре [String]
         * @param navigationClickListener слушатель на нажатие кнопки "Назад"
         */
        fun setupToolbar(
            activity: BaseActivity,
            toolbar: Toolbar,
            visibility: Int = View.VISIBLE,
            displayHomeAsUpEnabled: Boolean = false,
            displayShowTitleEnabled: Boolean = false,
            displayShowCustomEnabled: Boolean = false,
            navigationIconRes: Int = 0,
            navigationIcon: Drawable? = null,
            logo: Drawable? = null,
            title: String? = null,
            navigationClickListener: View.OnClickListener? = null
        ) {
            // This must come first, because supportActionBar below reads the toolbar set here.
            activity.delegate.setSupportActionBar(toolbar)

            activity.delegate.supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(displayHomeAsUpEnabled)
                setDisplayShowHomeEnabled(false)
                setDisplayShowTitleEnabled(displayShowTitleEnabled)
                setDisplayShowCustomEnabled(displayShowCustomEnabled)
                setDisplayUseLogoEnabled(false)
            }

            toolbar.visibility = visibility
            toolbar.navigationIcon = navigationIcon

            // Zero means no resource. A nonzero one replaces the drawable set above, so it wins
            // over navigationIcon.
            if (navigationIconRes != 0)
                toolbar.setNavigationIcon(navigationIconRes)

            toolbar.logo = logo
            // A null logo or title clears whatever was shown before.
            toolbar.title = title
            // A null listener removes any listener set earlier.
            toolbar.setNavigationOnClickListener(navigationClickListener)
        }
    }
}
