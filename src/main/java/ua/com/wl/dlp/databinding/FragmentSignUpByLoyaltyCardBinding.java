/*
 * Declares the loyalty-card sign-up layout's views and its bindable view model for the generated
 * subclass to fill. Callers inflate it through the static methods. The three-argument form
 * supplies the default binding component, and both forms end in inflateInternal with this layout's
 * resource. That call builds the concrete subclass and returns it typed as this class.
 */
package ua.com.wl.dlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import io.uployal.tride.R;
import ua.com.wl.presentation.screens.auth.sign_up_by_loyalty_card.SignUpByLoyaltyCardFragmentVM;

/**
 * Binding of fragment_sign_up_by_loyalty_card: the card view's panels (scan, the scanned number, the
 * refused card), their buttons and the server-error panel's action; variable viewModel.
 */
public abstract class FragmentSignUpByLoyaltyCardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat barcodeNotFoundLayout;

  @NonNull
  public final MaterialTextView cardNumberText;

  @NonNull
  public final AppCompatImageView actionImage;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final MaterialTextView createNewCard;

  @NonNull
  public final MaterialTextView createNewCardAndContinueButton;

  @NonNull
  public final MaterialButton scanAgainButton;

  @NonNull
  public final MaterialTextView scanBarcodeAgainButton;

  @NonNull
  public final MaterialButton scanCardButton;

  @Bindable
  protected SignUpByLoyaltyCardFragmentVM viewModel;

  /**
   * Views arrive in a fixed positional order. Several parameters share a type, such as the three
   * MaterialButtons and four MaterialTextViews, so swapped arguments would compile and bind the
   * wrong view.
   */
  protected FragmentSignUpByLoyaltyCardBinding(DataBindingComponent bindingComponent, View root,
      LinearLayoutCompat barcodeNotFoundLayout, MaterialTextView cardNumberText,
      AppCompatImageView actionImage, MaterialButton continueButton, MaterialTextView createNewCard,
      MaterialTextView createNewCardAndContinueButton, MaterialButton scanAgainButton,
      MaterialTextView scanBarcodeAgainButton, MaterialButton scanCardButton) {
    // four observed fields: the visibility state, the card number, the view model, the ui state
    super(bindingComponent, root, 4);
    this.barcodeNotFoundLayout = barcodeNotFoundLayout;
    this.cardNumberText = cardNumberText;
    this.actionImage = actionImage;
    this.continueButton = continueButton;
    this.createNewCard = createNewCard;
    this.createNewCardAndContinueButton = createNewCardAndContinueButton;
    this.scanAgainButton = scanAgainButton;
    this.scanBarcodeAgainButton = scanBarcodeAgainButton;
    this.scanCardButton = scanCardButton;
  }

  /**
   * Same as calling the four-argument inflate with DataBindingUtil's default component.
   */
  @NonNull
  public static FragmentSignUpByLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root may be null when attachToRoot is false. A given component supplies the binding adapters
   * that the generated code calls.
   */
  @NonNull
  public static FragmentSignUpByLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The explicit type argument fixes the returned type; the resource passed must be this layout
    // for the result to be this binding.
    return ViewDataBinding.<FragmentSignUpByLoyaltyCardBinding>inflateInternal(inflater,
        R.layout.fragment_sign_up_by_loyalty_card, root, attachToRoot, component);
  }
}
