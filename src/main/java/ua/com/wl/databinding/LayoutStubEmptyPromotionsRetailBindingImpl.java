/*
 * Data binding for an empty-promotions placeholder layout whose only bound property is the root
 * layout's visibility. setVisibilityState stores the value and sets a dirty bit, and
 * executeBindings then applies it to the ConstraintLayout.
 */
package ua.com.wl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import io.uployal.tride.R;
import ua.com.wl.BR;

public class LayoutStubEmptyPromotionsRetailBindingImpl extends LayoutStubEmptyPromotionsRetailBinding {

	/**
	 * Slot 0 is the ConstraintLayout, so only the icon and message views need id lookups.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.icon_image_view, 1);
		sViewsWithIds.put(R.id.message_text_view, 2);
	}

	/**
	 * Bit 1 marks a new visibility value and bit 2 a full invalidation; -1 starts everything
	 * dirty.
	 */
	public long mDirtyFlags = -1L;
	public final ConstraintLayout mboundView0;

	public LayoutStubEmptyPromotionsRetailBindingImpl(View root, DataBindingComponent bindingComponent) {
		this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
	}

	private LayoutStubEmptyPromotionsRetailBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
		super(bindingComponent, root
		);
		final AppCompatImageView iconImageView = (AppCompatImageView) bindings[1];
		final MaterialTextView messageTextView = (MaterialTextView) bindings[2];
		mboundView0 = (ConstraintLayout) bindings[0];
		mboundView0.setTag(null);
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		Integer visibilityState;
		int mboundView0Visibility = 0;
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		visibilityState = this.mVisibilityState;
		if ((dirtyFlags & ((long) 0x3L)) != 0L) {
			// safeUnbox turns a null Integer into 0, so with no value set the layout gets 0, which
			// is View.VISIBLE.
			mboundView0Visibility = ViewDataBinding.safeUnbox(visibilityState);
		}
		if ((dirtyFlags & ((long) 0x3L)) != 0L) {
			this.mboundView0.setVisibility(mboundView0Visibility);
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0L) return true;
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 2L;
		}
		requestRebind();
	}

	@Override
	protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are registered, so field changes never mark anything dirty.
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		if (BR.visibility == variableId) {
			// The cast throws ClassCastException if anything other than an Integer or null is
			// passed under BR.visibility.
			setVisibilityState((Integer) variable);
			return true;
		}
		return false;
	}

	@Override
	public final void setVisibilityState(Integer Visibility) {
		// The new value shows on the view only after the requested rebind runs executeBindings.
		mVisibilityState = Visibility;
		synchronized (this) {
			mDirtyFlags |= 1L;
		}
		notifyPropertyChanged(BR.visibility);
		requestRebind();
	}
}
