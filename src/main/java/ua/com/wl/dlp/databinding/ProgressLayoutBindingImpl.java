/*
 * Binds a layout whose root is a single ProgressBar and drives its visibility from an Integer held
 * in mProgress. setProgress, reached directly or through setVariable, stores the value, sets bit
 * 0x1 and asks for a rebind. executeBindings later copies the value onto the bar. Bit 0x2 is the
 * full-invalidate flag, so both kinds of change are tested together with the mask 0x3.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.uployal.tride.R;
import ua.com.wl.BR;

public class ProgressLayoutBindingImpl extends ProgressLayoutBinding {

  public final ProgressBar progressBar;

  public ProgressLayoutBindingImpl(View root, DataBindingComponent bindingComponent) {
    // There is one slot and no id map because the root view itself, slot 0, is the progress bar.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
  }
  private ProgressLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(root, bindingComponent);
    this.progressBar = (ProgressBar) bindings[0];
    this.progressBar.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 24 is the id of the progress variable
    if (BR.visibility == variableId) {
      setProgress((java.lang.Integer) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public final void setProgress(java.lang.Integer Progress) {
    this.mProgress = Progress;
    synchronized(this) {
        // ORing keeps a pending 0x2 from invalidateAll, so a full pass is not lost.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.visibility);
    super.requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Flags are read and cleared under the lock, so a setProgress racing this pass leaves its
        // bit for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.Integer progress = mProgress;
    int progressGetVisibility = 0;

    if ((dirtyFlags & 0x3L) != 0) {
        // The Integer is used directly as a visibility constant. safeUnbox turns null into 0, so
        // an unset value gives View.VISIBLE, while 8 (View.GONE) hides the bar.
        progressGetVisibility = ViewDataBinding.safeUnbox(progress);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        this.progressBar.setVisibility(progressGetVisibility);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
