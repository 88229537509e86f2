/*
 * Shows one picture full-screen through a data-bound layout, optionally desaturated by a colour
 * matrix, with a back arrow in the toolbar that navigates up. The binding is held only between
 * onCreateView and onDestroyView.
 */
package ua.com.wl.presentation.screens.image

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import io.uployal.tride.R
import ua.com.wl.BR
import ua.com.wl.dlp.databinding.ItemImageBinding
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.toolbarContent

/**
 * The image viewer: the picture at the arguments' "image" address on the whole screen, with the
 * arguments' "saturation" (1 when not given).
 */
class ImageFragment : Fragment(), Toolbared {

    /** The shown picture's binding (its item is the picture's address). */
    var binding: ItemImageBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<ItemImageBinding>(inflater, R.layout.item_image, container, false)
        binding.setVariable(BR.item, arguments?.getString("image"))
        // Applies the bound address immediately rather than on the next frame.
        binding.executePendingBindings()
        // a promotion's picture may come greyed ("saturation" below 1)
        val saturation = arguments?.getFloat("saturation", 1f) ?: 1f
        // When saturation is exactly 1, no filter is set. Otherwise the matrix rescales the
        // colour: for example, 0 draws the picture in greyscale and 0.5 draws it half-coloured.
        if (saturation != 1f) {
            binding.image.colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(saturation) })
        }
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the binding lets the old view be collected while the fragment stays on the back
        // stack.
        binding = null
        super.onDestroyView()
    }

    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        icon { R.drawable.ic_nav_back }
        navigationClick { View.OnClickListener { findNavController().navigateUp() } }
    }
}
