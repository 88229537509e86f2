/*
 * Binds the bottom sheet for donating bonuses to a social project, filling the amount buttons,
 * entry field, participate button, donation box picture and balance text from a view model and a
 * fragment. Setters and change callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and refreshes only the views
 * whose mask overlaps them. The view model's isLoading, profile and amount LiveData are observed
 * as local fields 0, 1 and 2, and the view model itself as field 3, so a change in any of them
 * comes back through onFieldChange.
 */
package ua.com.wl.dlp.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import ua.com.wl.BR
import ua.com.wl.core.extensions.lifecycle.liveDataContext
import ua.com.wl.dlp.data.db.entities.consumer.profile.Profile
import ua.com.wl.presentation.screens.social_project.bottom_sheet.ToParticipateInSocialProjectFragment
import ua.com.wl.presentation.screens.social_project.bottom_sheet.ToParticipateInSocialProjectFragmentVM
import ua.com.wl.presentation.views.binding.AmountFocusChangeListener
import ua.com.wl.presentation.views.binding.AmountTextWatcher
import ua.com.wl.presentation.views.binding.SocialProjectClickListener
import ua.com.wl.presentation.views.binding.bindParticipateButton

/**
 * Slots 0 to 9 of bindings hold the tagged views, nine passed to the base class and slot 3 kept
 * here as donationBoxImageView; slots 10 to 12 come from sViewsWithIds.
 */
public open class FragmentToParticipateInSocialProjectBindingImpl private constructor(
  component: DataBindingComponent?,
  view: View,
  bindings: Array<Any?>
) : FragmentToParticipateInSocialProjectBinding(component, view,
    bindings[1] as MotionLayout,
    bindings[6] as MaterialButton,
    bindings[4] as MaterialButton,
    bindings[7] as MaterialButton,
    bindings[5] as MaterialButton,
    bindings[8] as AppCompatEditText,
    bindings[9] as MaterialButton,
    bindings[0] as NestedScrollView,
    bindings[2] as MaterialTextView) {
  /**
   * Bits are 0x1 isLoading, 0x2 profile, 0x4 amount, 0x8 view model, 0x10 fragment and 0x20 full
   * invalidation; 0x40 and 0x80 are set only inside executeBindings to record whether loading is
   * on or off. The start value -1 keeps every bit set until init calls invalidateAll.
   */
  @JvmField
  public var mDirtyFlags: Long = -1L
  private var amountLiveDataOwner: ToParticipateInSocialProjectFragmentVM? = null
  private var amountLiveDataCache: LiveData<Long>? = null

  /**
   * Returns the same LiveData for as long as the same view model object is passed, compared by
   * identity; a different object or null replaces the cache, so null yields null. Without the
   * cache each rebind would call asLiveData again and get a new LiveData, and the registration for
   * field 2 would move to that new instance.
   */
  private fun amountLiveDataOf(viewModel: ToParticipateInSocialProjectFragmentVM?): LiveData<Long>? {
    if (viewModel !== amountLiveDataOwner) {
      amountLiveDataOwner = viewModel
      amountLiveDataCache = viewModel?.amount?.asLiveData(viewModel.liveDataContext())
    }
    return amountLiveDataCache
  }

  @JvmField
  public val donationBoxImageView: AppCompatImageView = bindings[3] as AppCompatImageView

  /**
   * mapBindings fills 13 slots: the ten tagged views plus the three ids listed in sViewsWithIds.
   */
  public constructor(view: View, component: DataBindingComponent?) : this(component, view,
      ViewDataBinding.mapBindings(component, view, 13, null, sViewsWithIds))

  /**
   * The root view is tagged with this binding, and invalidateAll then sets bit 0x20, which every
   * mask in executeBindings includes, so the first pass fills all views.
   */
  init {
    this.motionLayout.setTag(null)
    this.amount100Button.setTag(null)
    this.amount10Button.setTag(null)
    this.amount500Button.setTag(null)
    this.amount50Button.setTag(null)
    this.amountBonusesEditText.setTag(null)
    this.participateButton.setTag(null)
    this.donationBoxImageView.setTag(null)
    this.scrollView.setTag(null)
    this.bonusesTextView.setTag(null)
    view.setTag(io.uployal.tride.R.id.dataBinding, this)
    invalidateAll()
  }

  public final override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      return mDirtyFlags != 0L
    }
  }

  public final override fun invalidateAll(): Unit {
    synchronized(this) {
      mDirtyFlags = 32L
    }
    requestRebind()
  }

  /**
   * Local field ids are those given to updateRegistration and updateLiveDataRegistration: 0
   * isLoading, 1 profile, 2 amount, 3 view model. Only fieldId 0, the whole-object change, sets a
   * bit; any other id returns false and causes no rebind.
   */
  protected final override fun onFieldChange(
    localFieldId: Int,
    sender: Any?,
    fieldId: Int
  ): Boolean = when (localFieldId) {
      0 -> {
          var changed = false
          if (fieldId == 0) {
              synchronized(this) {
                  mDirtyFlags = mDirtyFlags or 0x1L
                  changed = true
              }
          }
          changed
      }
      1 -> onChangeViewModelProfile(fieldId)
      2 -> onChangeViewModelAmount(fieldId)
      3 -> onChangeViewModel(fieldId)
      else -> false
  }

  public fun onChangeViewModel(fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x8L
          return true
      }
    }
    return false
  }

  public fun onChangeViewModelAmount(fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x4L
          return true
      }
    }
    return false
  }

  public fun onChangeViewModelProfile(fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x2L
          return true
      }
    }
    return false
  }

  /**
   * The fragment sets bit 0x10, which only the amount buttons read, while the view model goes
   * through setViewModel; an unknown id returns false.
   */
  public final override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    when (variableId) {
      BR.fragment -> {
        this.mFragment = variable as ToParticipateInSocialProjectFragment?
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(BR.fragment)
        requestRebind()
      }
      BR.viewModel -> {
        setViewModel(variable as ToParticipateInSocialProjectFragmentVM?)
      }
      else -> return false
    }
    return true
  }

  public fun setViewModel(viewModel: ToParticipateInSocialProjectFragmentVM?): Unit {
    // Registering the view model as local field 3 makes a whole-object change on it arrive at
    // onChangeViewModel and set bit 0x8 again.
    updateRegistration(3, viewModel)
    this.mViewModel = viewModel
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x8L
    }
    notifyPropertyChanged(BR.viewModel)
    requestRebind()
  }

  /**
   * The dirty bits are read and zeroed in one locked step, so a change that arrives during the
   * pass marks a new pass instead of being lost.
   */
  public final override fun executeBindings(): Unit {
    var dirtyFlags: Long = 0
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0L
    }
    val fragment: ToParticipateInSocialProjectFragment? = this.mFragment
    val viewModel: ToParticipateInSocialProjectFragmentVM? = this.mViewModel
    var isNotLoading: Boolean = false
    var currentAmount: Long? = null
    var isLoading: Boolean = false
    var amountLiveData: LiveData<Long>? = null
    var amount: Long = 0L
    var profile: Profile? = null
    var balance: Long = 0L
    if ((dirtyFlags and 0x3fL) != 0L) {
      // Mask 0x2d covers invalidation, view model, amount and isLoading, the inputs of the loading
      // state; safeUnbox turns a null value into false, so a missing view model counts as not
      // loading.
      if ((dirtyFlags and 0x2dL) != 0L) {
        val isLoadingLiveData = viewModel?.isLoading
        updateLiveDataRegistration(0, isLoadingLiveData)
        isLoading = ViewDataBinding.safeUnbox(isLoadingLiveData?.value)
        isNotLoading = !isLoading
        // Bit 0x80 means not loading and leads to the amount check below; 0x40 means loading.
        if (isNotLoading) {
            dirtyFlags = dirtyFlags or 0x80L
        } else {
            dirtyFlags = dirtyFlags or 0x40L
        }
      }
      if ((dirtyFlags and 0x3eL) != 0L) {
        val profileLiveData = viewModel?.profile
        // The LiveData is made from the amount flow once per view model, and
        // updateLiveDataRegistration(2, amountLiveData) keeps local field 2 on it.
        amountLiveData = amountLiveDataOf(viewModel)
        updateLiveDataRegistration(1, profileLiveData)
        updateLiveDataRegistration(2, amountLiveData)
        profile = profileLiveData?.value
        currentAmount = amountLiveData?.value
        val profileBalance: Long? = profile?.bonuses
        // A null amount or null bonuses becomes 0.
        amount = currentAmount ?: 0L
        balance = profileBalance ?: 0L
      }
    }
    var amountNotZero: Boolean = false
    // The amount is read here only when not loading, so amountNotZero stays false while loading.
    // Example: not loading with amount 40 gives true and an enabled participate button, while
    // amount 0 or loading gives a disabled one.
    if ((dirtyFlags and 0x80L) != 0L) {
      if (viewModel != null) {
          amountLiveData = amountLiveDataOf(viewModel)
      }
      updateLiveDataRegistration(2, amountLiveData)
      if (amountLiveData != null) {
          currentAmount = amountLiveData.value
      }
      amount = currentAmount ?: 0L
      amountNotZero = amount != 0L
    }
    val enabledDirtyFlags: Long = dirtyFlags and 0x2dL
    var participateEnabled: Boolean = false
    if (enabledDirtyFlags != 0L) {
      participateEnabled = if (!isNotLoading) false else amountNotZero
    }
    // While loading, the MotionLayout runs its transition to the end; otherwise its progress snaps
    // back to 0.
    if ((dirtyFlags and 0x29L) != 0L) {
      val layout: MotionLayout = this.motionLayout
      if (isLoading) {
        layout.transitionToEnd()
      } else if (!isLoading) {
        layout.setProgress(0.0f)
      }
    }
    // Each button gets its own fixed value plus the current amount, balance and fragment, so a
    // change in any of these refreshes all four.
    if ((dirtyFlags and 0x3eL) != 0L) {
      this.amount100Button.bindParticipateButton(fragment, 100L, amount, balance)
      this.amount10Button.bindParticipateButton(fragment, 10L, amount, balance)
      this.amount500Button.bindParticipateButton(fragment, 500L, amount, balance)
      this.amount50Button.bindParticipateButton(fragment, 50L, amount, balance)
    }
    // The listeners are attached only on a view model change or full invalidation, not on each
    // amount change, since they take the view model and not the amount.
    if ((dirtyFlags and 0x28L) != 0L) {
      val editText: AppCompatEditText = this.amountBonusesEditText
      editText.addTextChangedListener(AmountTextWatcher(editText, viewModel))
      editText.setOnFocusChangeListener(AmountFocusChangeListener(editText, viewModel))
    }
    if (enabledDirtyFlags != 0L) {
      this.participateButton.setEnabled(participateEnabled)
    }
    if ((dirtyFlags and 0x2eL) != 0L) {
      val button: View = this.participateButton
      button.setOnClickListener(SocialProjectClickListener(amount, balance, viewModel))
    }
    if ((dirtyFlags and 0x2cL) != 0L) {
      // The donation box picture follows the selected amount range
      val imageView: AppCompatImageView = this.donationBoxImageView
      // Example: 0 picks box_0, 30 picks box_1_50, 75 picks box_50_100 and 250 picks box_100_500,
      // while 500 or more, as well as any negative amount, falls to box_500.
      imageView.setImageResource(
          if (amount == 0L) {
            io.uployal.tride.R.drawable.ic_money_donation_box_0
          } else if (1L <= amount && amount < 50L) {
            io.uployal.tride.R.drawable.ic_money_donation_box_1_50
          } else if (50L <= amount && amount < 100L) {
            io.uployal.tride.R.drawable.ic_money_donation_box_50_100
          } else if (100L <= amount && amount < 500L) {
            io.uployal.tride.R.drawable.ic_money_donation_box_100_500
          } else {
            io.uployal.tride.R.drawable.ic_money_donation_box_500
          })
    }
    if ((dirtyFlags and 0x2aL) != 0L) {
      val textView: MaterialTextView = this.bonusesTextView
      // With no profile the text keeps what it showed before; null bonuses are shown as 0.
      if (profile != null) {
          textView.setText(textView.getContext().getString(io.uployal.tride.R.string.SOCIAL_PROJECT_BONUSES,
              (profile.bonuses ?: 0L).toString()))
      }
    }
  }

  public companion object {
    @JvmField
    public val sViewsWithIds: SparseIntArray = SparseIntArray()

    /**
     * Maps layout ids that have no binding expressions to slots 10 to 12, so mapBindings still
     * finds them.
     */
    init {
      sViewsWithIds.put(io.uployal.tride.R.id.card_view, 10)
      sViewsWithIds.put(io.uployal.tride.R.id.your_balance_title, 11)
      sViewsWithIds.put(io.uployal.tride.R.id.balance_image_view, 12)
    }
  }
}
