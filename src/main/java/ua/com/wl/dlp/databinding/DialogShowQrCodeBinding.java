/*
 * Base type for the QR code dialog's binding. It holds the image view and the InviteFragmentVM
 * that the subclass receives through setVm, and it observes two fields.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import ua.com.wl.presentation.screens.referral.invite.InviteFragmentVM;

/** Binding of dialog_show_qr_code: a QR code (variable 23 a view model with the profile's code). */
public abstract class DialogShowQrCodeBinding extends ViewDataBinding {
  public final AppCompatImageView qrCodeImage;
  /**
   * Null until setVm is called.
   */
  protected InviteFragmentVM mVm;

  protected DialogShowQrCodeBinding(DataBindingComponent bindingComponent, View root,
      AppCompatImageView qrCodeImage) {
    super(bindingComponent, root, 2);
    this.qrCodeImage = qrCodeImage;
  }

  public abstract void setVm(InviteFragmentVM vm);
}
