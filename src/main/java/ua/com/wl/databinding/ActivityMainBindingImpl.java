/*
 * Data binding for the main activity layout that keeps the floating action button's icon in step
 * with the view model's barcode format. setVm, invalidateAll and view model change notifications
 * set dirty bits. executeBindings then snapshots and clears those bits and, if a relevant bit was
 * set, picks one of two drawables depending on whether the format is QR.
 */
package ua.com.wl.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ua.com.wl.BR;
import ua.com.wl.data.properties.Configurator;
import ua.com.wl.presentation.screens.main.MainActivityVM;
import ua.com.wl.presentation.views.custom.CurvedBottomNavigationView;

public class ActivityMainBindingImpl extends ActivityMainBinding {

	/**
	 * Maps view ids to slots of the bindings array; slots 0 and 1, the ConstraintLayout and the
	 * fab, are not listed here.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(io.uployal.tride.R.id.app_bar, 2);
		sViewsWithIds.put(io.uployal.tride.R.id.toolbar, 3);
		sViewsWithIds.put(io.uployal.tride.R.id.frameLayout3, 4);
		sViewsWithIds.put(io.uployal.tride.R.id.main_host_fragment, 5);
		sViewsWithIds.put(io.uployal.tride.R.id.navigation_coordinator, 6);
		sViewsWithIds.put(io.uployal.tride.R.id.navigation_view, 7);
	}

	/**
	 * Bit 1 marks a new or changed view model and bit 2 a full invalidation; starting at -1 marks
	 * everything dirty until invalidateAll sets 2.
	 */
	public long mDirtyFlags = -1L;

	public ActivityMainBindingImpl(View root, DataBindingComponent bindingComponent) {
		this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
	}

	private ActivityMainBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
		super(bindingComponent,
				root,
				(FloatingActionButton) bindings[1],
				(CoordinatorLayout) bindings[6],
				(CurvedBottomNavigationView) bindings[7],
				(Toolbar) bindings[3]
		);
		final AppBarLayout appBar = (AppBarLayout) bindings[2];
		final CoordinatorLayout frameLayout3 = (CoordinatorLayout) bindings[4];
		final FragmentContainerView mainHostFragment = (FragmentContainerView) bindings[5];
		fab.setTag(null);
		final ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
		mboundView0.setTag("main_activity_root_view");
		root.setTag(io.uployal.tride.R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		Drawable fabDrawable = null;
		long dirtyFlags;
		// Snapshot and clear under the lock, so bits set while binding runs survive for the next
		// pass.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		final MainActivityVM vm = mVm;
		// Mask 0x3 tests bits 1 and 2, so either a view model change or invalidateAll recomputes
		// the icon.
		if ((dirtyFlags & ((long) 0x3L)) != 0L) {
			final String qrFormatName = Configurator.BarcodeFormat.QR.name();
			updateRegistration(0, vm);
			final Configurator configurator = vm != null ? vm.configurator : null;
			final Configurator.BarcodeFormat format = configurator != null ? configurator.getBarcodeFormat() : null;
			final String formatName = format != null ? format.name() : null;
			// Enum names are shared String instances, so a reference check matches equal formats
			final boolean isQrFormat = formatName == qrFormatName;
			// With a null vm, configurator or format, formatName is null, isQrFormat is false and
			// 0x4 is set, so the second drawable is used.
			dirtyFlags |= isQrFormat ? 0x8L : 0x4L;
			fabDrawable = AppCompatResources.getDrawable(
					fab.getContext(),
					isQrFormat ? 2131165504 : 2131165503
			);
		}
		if ((dirtyFlags & ((long) 0x3L)) != 0L) {
			this.fab.setImageDrawable(fabDrawable);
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
			// Replaces any pending bits with bit 2, which the 0x3 mask in executeBindings catches.
			mDirtyFlags = 2L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Only local field 0 is observed: the view model registered in executeBindings and setVm.
		if (localFieldId != 0) return false;
		return onChangeVm((MainActivityVM) object, fieldId);
	}

	private boolean onChangeVm(MainActivityVM vm, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		if (BR.viewModel == variableId) {
			setVm(variable);
			return true;
		}
		return false;
	}

	private void setVm(Object variable) {
		final MainActivityVM vm = (MainActivityVM) variable;
		// Registering before assigning moves the change listener from the old view model to the
		// new one.
		updateRegistration(0, vm);
		this.mVm = vm;
		synchronized (this) {
			mDirtyFlags |= 1L;
		}
		notifyPropertyChanged(BR.viewModel);
		requestRebind();
	}
}
