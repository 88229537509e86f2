package ua.com.wl.presentation.screens.image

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

/** The image viewer: the picture at the arguments' "image" address, on the whole screen. */
class ImageFragment : Fragment(), Toolbared {

    /** The shown picture's binding (its item is the picture's address). */
    var binding: ItemImageBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<ItemImageBinding>(inflater, R.layout.item_image, container, false)
        binding.setVariable(BR.item, arguments?.getString("image"))
        binding.executePendingBindings()
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        icon { R.drawable.ic_nav_back }
        navigationClick { View.OnClickListener { findNavController().navigateUp() } }
    }
}
