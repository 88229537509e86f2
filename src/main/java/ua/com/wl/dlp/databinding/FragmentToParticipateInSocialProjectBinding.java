/*
 * Carries the participation sheet's views and the fragment and view model slots that the generated
 * subclass fills. Every view field is set once in the constructor, which reserves four
 * observed-field slots for the subclass's live values.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import ua.com.wl.presentation.screens.social_project.bottom_sheet.ToParticipateInSocialProjectFragment;
import ua.com.wl.presentation.screens.social_project.bottom_sheet.ToParticipateInSocialProjectFragmentVM;

/**
 * Binding of fragment_to_participate_in_social_project: the amounts to pick or type, the consumer's
 * balance and the participate button, with the fragment (variable 4) and view model (variable 23).
 * [inputEditText] is the amount field under the name that the clear-on-pick listener reads.
 */
public abstract class FragmentToParticipateInSocialProjectBinding extends ViewDataBinding {
  public final MotionLayout motionLayout;
  /**
   * The preset buttons are named by amount, but the constructor takes them as 100, 10, 500, 50,
   * not in ascending order. All four are MaterialButtons, so passing them in the wrong order would
   * compile.
   */
  public final MaterialButton amount100Button;
  public final MaterialButton amount10Button;
  public final MaterialButton amount500Button;
  public final MaterialButton amount50Button;
  public final AppCompatEditText amountBonusesEditText;
  /**
   * Has no constructor parameter of its own. It is always the same object as
   * amountBonusesEditText, so text, listeners and focus set through either one act on one view.
   */
  public final AppCompatEditText inputEditText;
  public final MaterialButton participateButton;
  public final NestedScrollView scrollView;
  public final MaterialTextView bonusesTextView;
  /**
   * The fragment and view model stay null until the subclass's setters store them.
   */
  protected ToParticipateInSocialProjectFragment mFragment;
  protected ToParticipateInSocialProjectFragmentVM mViewModel;

  protected FragmentToParticipateInSocialProjectBinding(DataBindingComponent bindingComponent,
      View root, MotionLayout motionLayout, MaterialButton amount100Button,
      MaterialButton amount10Button, MaterialButton amount500Button, MaterialButton amount50Button,
      AppCompatEditText amountBonusesEditText, MaterialButton participateButton,
      NestedScrollView scrollView, MaterialTextView bonusesTextView) {
    super(bindingComponent, root, 4);
    this.motionLayout = motionLayout;
    this.amount100Button = amount100Button;
    this.amount10Button = amount10Button;
    this.amount500Button = amount500Button;
    this.amount50Button = amount50Button;
    this.amountBonusesEditText = amountBonusesEditText;
    // Aliases the amount field instead of taking another view, which is why the parameter list
    // holds only one EditText.
    this.inputEditText = amountBonusesEditText;
    this.participateButton = participateButton;
    this.scrollView = scrollView;
    this.bonusesTextView = bonusesTextView;
  }
}
