/*
 * Base activity that inflates a data-binding layout, creates its view model, binds both into the
 * layout and forwards activity lifecycle events to the view model. Subclasses supply the layout
 * id, the view model and the view setup.
 */
package ua.com.wl.archetype.mvvm.view.activity

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import ua.com.wl.BR
import ua.com.wl.archetype.core.android.view.activity.BaseActivity

/**
 * Prototype of an activity which implements databinding for the activity layout.
 */
abstract class BindingActivity<B : ViewDataBinding, VM : ActivityViewModelCallbacks> :
    BaseActivity() {

    protected var binding: B? = null
    protected var viewModelCallbacks: VM? = null

    @LayoutRes
    protected abstract fun getLayoutId(): Int

    protected abstract fun createViewModel(): VM

    protected abstract fun initViews()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layout: Int = getLayoutId()
        binding = DataBindingUtil.setContentView<B>(this, layout)
        viewModelCallbacks = createViewModel()
        // The view model is also a lifecycle observer, so it gets owner events as well as the
        // explicit calls below.
        lifecycle.addObserver(viewModelCallbacks!!)
        // Lets LiveData bound in the layout follow this activity's lifecycle.
        binding?.setLifecycleOwner(this)
        // Binding variable ids: 23 holds the view model, 1 holds this activity.
        binding?.let {
            // initViews runs before the view model is bound, so the views can be prepared first.
            initViews()
            it.setVariable(BR.viewModel, viewModelCallbacks!!)
        }
        binding?.setVariable(BR.activity, this)
        // Applies the bindings now instead of on the next frame.
        binding?.executePendingBindings()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        viewModelCallbacks?.onPostCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        viewModelCallbacks?.onStart()
    }

    override fun onResume() {
        super.onResume()
        viewModelCallbacks?.onActivityResume()
    }

    override fun onPause() {
        // Pause and stop reach the view model before the framework call, while start and resume
        // reach it after.
        viewModelCallbacks?.onActivityPause()
        super.onPause()
    }

    override fun onStop() {
        viewModelCallbacks?.onActivityStop()
        super.onStop()
    }

    override fun onDestroy() {
        viewModelCallbacks?.onActivityDestroy()?.let {
            viewModelCallbacks?.let { viewModel ->
                lifecycle.removeObserver(viewModel)
            }
        }
        super.onDestroy()
    }
}
