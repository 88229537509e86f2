/*
 * Binds three text values of an alert dialog to three MaterialTextViews. Each view gets its text
 * and is hidden with GONE when that value is null. Each setter records its own dirty bit (0x1
 * title, 0x2 message, 0x4 button text) and requests a rebind. executeBindings clears the flags and
 * updates only the views whose bit, or the full-rebind bit 0x8, is set. Because the constructor
 * calls invalidateAll, all three views start hidden until their texts are set.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;
import ua.com.wl.BR;

public class MaterialAlertDialogBindingImpl extends MaterialAlertDialogBinding {

    public long mDirtyFlags = -1L;

    public MaterialAlertDialogBindingImpl(View root, DataBindingComponent bindingComponent) {
        // No id table is passed, so all four slots, the LinearLayoutCompat root and the three text
        // views, are located by mapBindings alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private MaterialAlertDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 2 and 1 are passed in that order to the superclass, which holds the
        // titleTextView, messageTextView and buttonTextView fields used below.
        super(bindingComponent, root, (MaterialTextView) bindings[3]
        , (MaterialTextView) bindings[2]
        , (MaterialTextView) bindings[1]
        );

        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.titleTextView.setTag(null);
        this.messageTextView.setTag(null);
        this.buttonTextView.setTag(null);
        // Storing the binding on the root lets it be found from the dialog's view later.
        root.setTag(io.uployal.tride.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8 is bit 0x8 alone, which is part of each mask tested in executeBindings (0x9, 0xa
            // and 0xc), so all three views are written.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Routing follows the ids as written: BR.message sets the title, BR.subTitle sets the
        // message and BR.title sets the button text. Any other id returns false, and a non-String
        // value fails at the cast.
        if (BR.message == variableId) {
            setTitle((java.lang.String) variable);
        } else if (BR.subTitle == variableId) {
            setMessage((java.lang.String) variable);
        } else if (BR.title == variableId) {
            setButtonText((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setTitle(java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers hear this change under BR.message, the same id that setVariable routes to
        // setTitle.
        notifyPropertyChanged(BR.message);
        requestRebind();
    }
    public final void setMessage(java.lang.String Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // The message change is announced under BR.subTitle, matching its route in setVariable.
        notifyPropertyChanged(BR.subTitle);
        requestRebind();
    }
    @Override
    public final void setButtonText(java.lang.String ButtonText) {
        this.mButtonText = ButtonText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // The button text change is announced under BR.title, matching its route in setVariable.
        notifyPropertyChanged(BR.title);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // All bits, including the full-rebind bit, are cleared at once. A setter that runs
            // later starts a new pass.
            mDirtyFlags = 0;
        }
        java.lang.String Title = this.mTitle;
        java.lang.String Message = this.mMessage;
        java.lang.String ButtonText = this.mButtonText;
        // Each text view is shown only while its text is not null.
        int titleViewVISIBLEViewVISIBLEGONE = 0;
        boolean TitleJavaLangObjectNull = false;
        boolean MessageJavaLangObjectNull = false;
        boolean ButtonTextJavaLangObjectNull = false;
        int messageViewVISIBLEViewVISIBLEGONE = 0;
        int buttonTextViewVISIBLEViewVISIBLEGONE = 0;

        // Example: after setTitle("Hi") only 0x1 is set. 0x1 & 0x9 is nonzero, so the title is
        // found non-null and made VISIBLE. 0x1 & 0xa and 0x1 & 0xc are zero, so the other two
        // views keep their state.
        if ((dirtyFlags & 0x9L) != 0) {



                        TitleJavaLangObjectNull = (Title) != (null);
            if((dirtyFlags & 0x9L) != 0) {
                                if(TitleJavaLangObjectNull) {
                                                dirtyFlags |= 0x80L;
                } else {
                                                dirtyFlags |= 0x40L;
                }
            }


                        titleViewVISIBLEViewVISIBLEGONE = ((TitleJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only null hides the message; an empty string still counts as present and leaves the view
        // VISIBLE.
        if ((dirtyFlags & 0xaL) != 0) {



                        MessageJavaLangObjectNull = (Message) != (null);
            if((dirtyFlags & 0xaL) != 0) {
                                if(MessageJavaLangObjectNull) {
                                                dirtyFlags |= 0x20L;
                } else {
                                                dirtyFlags |= 0x10L;
                }
            }


                        messageViewVISIBLEViewVISIBLEGONE = ((MessageJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The same rule applies to the button text, driven by bit 0x4 or a full rebind.
        if ((dirtyFlags & 0xcL) != 0) {



                        ButtonTextJavaLangObjectNull = (ButtonText) != (null);
            if((dirtyFlags & 0xcL) != 0) {
                                if(ButtonTextJavaLangObjectNull) {
                                                dirtyFlags |= 0x200L;
                } else {
                                                dirtyFlags |= 0x100L;
                }
            }


                        buttonTextViewVISIBLEViewVISIBLEGONE = ((ButtonTextJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Text is written before visibility. For a null title, the text is set to null and the
        // view becomes GONE, so it takes no space in the layout.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.titleTextView, Title);
            this.titleTextView.setVisibility(titleViewVISIBLEViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.messageTextView, Message);
            this.messageTextView.setVisibility(messageViewVISIBLEViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.buttonTextView, ButtonText);
            this.buttonTextView.setVisibility(buttonTextViewVISIBLEViewVISIBLEGONE);
        }
    }

}
