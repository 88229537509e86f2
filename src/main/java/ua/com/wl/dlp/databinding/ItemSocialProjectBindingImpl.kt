/*
 * Binds one social-project response onto a card item: the title, a progress wheel, a percent
 * label, the bonuses and target amounts, and a days-left or ended label. Setting the item variable
 * sets a dirty bit and asks for a rebind. executeBindings later takes and clears those bits under
 * a lock, derives colors and visibilities from two facts: whether the status is ACTIVE and whether
 * a target exists. It then writes every view in one pass. The views come from an 11-slot array
 * built by mapBindings, and the init block calls invalidateAll so the first pass fills every view
 * even before a response is set.
 */
package ua.com.wl.dlp.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import ua.com.wl.BR
import ua.com.wl.core.extensions.android.getColor
import ua.com.wl.dlp.data.api.responses.embedded.charity.CharityStatusEnum
import ua.com.wl.dlp.data.api.responses.social_project.BaseSocialProjectResponse
import ua.com.wl.presentation.views.custom.progress_wheel.ProgressWheel
import ua.com.wl.utils.DateTimeFormatter
import ua.com.wl.utils.DatesDiff
import ua.com.wl.utils.formatNumber
import ua.com.wl.utils.getDatesDiff

/**
 * Passes slots 0, 4, 1, 2, 6 and 9 of the mapped view array to the superclass in its parameter
 * order, so a layout change that moves a view's slot must update these casts.
 */
class ItemSocialProjectBindingImpl private constructor(view: View, component: DataBindingComponent?, os: Array<Any?>) : ItemSocialProjectBinding(component, view, os[0] as MaterialCardView, os[4] as MaterialTextView, os[1] as MaterialTextView, os[2] as ProgressWheel, os[6] as MaterialTextView, os[9] as AppCompatImageView) {
    /**
     * mapBindings fills the 11-slot array from the root view, using viewIndexes to place the
     * id-only views at slots 8 to 10.
     */
    constructor(view: View, component: DataBindingComponent?)
            : this(view, component, ViewDataBinding.mapBindings(component, view, 11, null, viewIndexes))

    // Dirty flags: bit 0 = response changed, bit 1 = invalidate all
    @JvmField
    var pendingFlags: Long = -1L

    @JvmField
    val percentText: MaterialTextView

    @JvmField
    val bonusesText: MaterialTextView

    @JvmField
    val collectedText: MaterialTextView

    /**
     * Clears the tags that mapBindings used to find each view, then stores this binding on the
     * root view under the dataBinding id.
     */
    init {
        this.cardView.setTag(null)
        this.dateText.setTag(null)
        this.percentText = os[3] as MaterialTextView
        this.percentText.setTag(null)
        this.bonusesText = os[5] as MaterialTextView
        this.bonusesText.setTag(null)
        this.collectedText = os[7] as MaterialTextView
        this.collectedText.setTag(null)
        this.titleText.setTag(null)
        this.progressWheel.setTag(null)
        this.targetText.setTag(null)
        view.setTag(io.uployal.tride.R.id.dataBinding, this)
        this.invalidateAll()
    }

    override fun invalidateAll() {
        // Value 2 is the invalidate-all bit, so the next executeBindings() recomputes every view even without a
        // response.
        synchronized(this) { this.pendingFlags = 2 }
        this.requestRebind()
    }

    /**
     * Stays true until executeBindings zeroes the flags, because any remaining bit means a pass is
     * still owed.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) { if (this.pendingFlags != 0L) return true }
        return false
    }

    /**
     * Only BR.item is accepted; any other id returns false and changes nothing, and a value of
     * another type fails the cast.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        val set: Boolean
        if (BR.item == variableId) {
            this.response = value as BaseSocialProjectResponse?
            synchronized(this) { this.pendingFlags = this.pendingFlags or 1 }
            this.notifyPropertyChanged(BR.item)
            this.requestRebind()
            set = true
        }
        else set = false
        return set
    }

    /**
     * No bound field is observable, so field changes never trigger a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        var flags: Long
        // Copying and zeroing under the same lock that setVariable uses means a change made during
        // this pass leaves a fresh bit for the next pass.
        synchronized(this) {
            flags = this.pendingFlags
            this.pendingFlags = 0
        }
        val response = this.response
        val dirtyFlags = flags and 3L
        val progress: Float
        val title: String?
        val percentTextColor: Int
        val collectedVisibility: Int
        val bonusesTextColor: Int
        val percentVisibility: Int
        val targetVisibility: Int
        val progressColor: Int
        // When neither bit is set the zero placeholders below are never written, because the view
        // block further down tests the same bits.
        if (dirtyFlags != 0L) {
            val status: CharityStatusEnum?
            val target: Long?
            if (response != null) {
                progress = response.progress
                title = response.title
                status = response.status
                target = response.target
            } else {
                status = null
                progress = 0F
                title = null
                target = null
            }
            val isActive = status == CharityStatusEnum.ACTIVE
            val noTarget = target == null
            if (dirtyFlags != 0L) {
                // These higher bits are only ORed into flags; later code tests just bits 0 and 1,
                // so they do not change which views are written.
                flags = flags or (if (isActive) (8L or 0x200L or 0x800L or 8192L) else (4L or 0x100L or 0x400L or 4096L))
            }
            if ((flags and 3L) != 0L) {
                flags = flags or (if (noTarget) (0x20L or 128L) else (0x10L or 64L))
            }
            percentTextColor = if (isActive) getColorFromResource(this.percentText, io.uployal.tride.R.color.color_text_primary) else getColorFromResource(this.percentText, io.uployal.tride.R.color.color_text_grey)
            collectedVisibility = if (isActive) View.GONE else View.VISIBLE
            progressColor = if (isActive) getColorFromResource(this.progressWheel, io.uployal.tride.R.color.color_branded) else getColorFromResource(this.progressWheel, io.uployal.tride.R.color.color_stroke_input_grey)
            bonusesTextColor = if (isActive) getColorFromResource(this.bonusesText, io.uployal.tride.R.color.color_branded) else getColorFromResource(this.bonusesText, io.uployal.tride.R.color.color_text_grey)
            // A missing target makes the target label INVISIBLE, so it keeps its space, and makes
            // the percent label and the wheel GONE.
            targetVisibility = if (noTarget) View.INVISIBLE else View.VISIBLE
            percentVisibility = if (noTarget) View.GONE else View.VISIBLE
        } else {
            progress = 0F
            title = null
            targetVisibility = 0
            bonusesTextColor = 0
            collectedVisibility = 0
            percentTextColor = 0
            progressColor = 0
            percentVisibility = 0
        }
        if ((flags and 3L) != 0L) {
            // The upper end of the dates range drives the label; without it the label is hidden
            // but still takes up space.
            val dY = response?.dates?.upper
            if (dY == null) {
                this.dateText.visibility = View.INVISIBLE
            }
            else {
                this.dateText.visibility = View.VISIBLE
                val mNow = Date()
                // Both now and the end date are formatted with the same minute-level pattern
                // before getDatesDiff compares them, and its days field fills the days-left text.
                val dFnt = SimpleDateFormat("yyyy-MM-dd HH:mm").format(mNow)
                val dff: DatesDiff = getDatesDiff(dFnt, DateTimeFormatter.formatDate("yyyy-MM-dd HH:mm", dY, false))
                this.dateText.text = if (response?.status == CharityStatusEnum.ACTIVE)
                    this.dateText.context.getString(io.uployal.tride.R.string.SOCIAL_PROJECTS_DAYS_LEFT, dff.days)
                else
                    this.dateText.context.getString(io.uployal.tride.R.string.SOCIAL_PROJECTS_ENDED)
            }
            this.percentText.setTextColor(percentTextColor)
            this.percentText.visibility = percentVisibility
            val percentColorRes = if (response?.status == CharityStatusEnum.ACTIVE) io.uployal.tride.R.color.color_branded
            else io.uployal.tride.R.color.color_stroke_input_grey
            // An alpha of 12 out of 255 makes the background tint roughly 5 percent opaque,
            // branded when active and grey otherwise.
            this.percentText.background.setTint(ColorUtils.setAlphaComponent(getColor(this.percentText.context, percentColorRes), 12))
            // Examples: 33.33 gives "33.3%", 45.0 gives "45%", 0 gives "0%", and 120.7 gives
            // "120%" because toInt truncates. Locale.US keeps a dot as the decimal mark.
            this.percentText.text = if (!(progress >= 100.0f) && progress != 0F) {
                if (progress % 1 != 0f) String.format(Locale.US, "%.1f%%", progress)
                else "${progress.toInt()}%"
            }
            else "${progress.toInt()}%"
            this.bonusesText.setTextColor(bonusesTextColor)
            // With a null response the bonuses text is left as it was, while only its color is
            // reset.
            if (response != null) {
                this.bonusesText.text = bonusesText.context.getString(
                    io.uployal.tride.R.string.SOCIAL_PROJECT_BONUSES,
                    formatNumber(null, response.bonuses.toString())
                )
            }
            this.collectedText.visibility = collectedVisibility
            TextViewBindingAdapter.setText(this.titleText, title)
            // The wheel shares the percent label's visibility, so both disappear together when
            // there is no target.
            this.progressWheel.visibility = percentVisibility
            val remainingColorRes = if (response?.status == CharityStatusEnum.ACTIVE) io.uployal.tride.R.color.color_branded
            else io.uployal.tride.R.color.color_stroke_input_grey
            // The unfilled arc uses the same faint alpha as the percent background, while the
            // filled arc gets the full progressColor.
            this.progressWheel.setRemainingColor(ColorUtils.setAlphaComponent(getColor(progressWheel.context, remainingColorRes), 12))
            this.progressWheel.setProgressColor(progressColor)
            this.progressWheel.setProgressValue(progress)
            this.targetText.visibility = targetVisibility
            // The text is the target title and the formatted target amount joined by a space;
            // without a target the label stays hidden but keeps its old text.
            if (response != null && response.target != null) {
                val targetTitle = targetText.context.getString(io.uployal.tride.R.string.SOCIAL_PROJECT_TARGET_TITLE)
                val targetBonuses = targetText.context.getString(io.uployal.tride.R.string.SOCIAL_PROJECT_BONUSES, formatNumber(null, response.target.toString()))
                this.targetText.text = "$targetTitle $targetBonuses"
            }
        }
    }

    companion object {
        /**
         * Maps three layout ids to fixed array slots, and slot 9 is the image view handed to the
         * superclass.
         */
        @JvmField
        val viewIndexes: SparseIntArray

        init {
            viewIndexes = SparseIntArray()
            this.viewIndexes.put(io.uployal.tride.R.id.card_thumb_image_view, 8)
            this.viewIndexes.put(io.uployal.tride.R.id.thumb_image_view, 9)
            this.viewIndexes.put(io.uployal.tride.R.id.collected_layout, 10)
        }
    }
}
