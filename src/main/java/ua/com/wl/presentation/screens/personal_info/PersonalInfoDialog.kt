/*
 * Shows the personal-info reminder as a dialog over PersonalInfoDialogVM. The text fields and the
 * gender chooser write into the view model's live data, and the submit button calls save. The
 * saving state either closes the dialog or shows the error as a toast. onCancel calls the view
 * model's postpone, while a successful save has already postponed before the dialog closes.
 */
package ua.com.wl.presentation.screens.personal_info

import android.content.DialogInterface
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import io.uployal.tride.R
import ua.com.wl.archetype.mvvm.view.fragment.dialog.BindingDialogFragment
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.dlp.data.db.entities.embedded.consumer.profile.Gender
import ua.com.wl.dlp.databinding.DialogPersonalInfoBinding
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.presentation.screens.main.MainActivity

/**
 * Asks a consumer whose profile lacks them for the last name and gender (the first name too, as it
 * stands). Saving needs a last name; closing without saving counts as an answer as well.
 */
@Injectable
class PersonalInfoDialog : BindingDialogFragment<DialogPersonalInfoBinding, PersonalInfoDialogVM>() {

    /**
     * Built on first use and scoped to this dialog, from MainActivity's factory; the cast throws
     * if another activity hosts the dialog.
     */
    private val vm by lazy {
        ViewModelProvider(this, (requireActivity() as MainActivity).viewModelFactory)[PersonalInfoDialogVM::class.java]
    }

    override fun getLayoutId(): Int = R.layout.dialog_personal_info

    /**
     * Hands the base class the same lazy instance that initBinding uses, so both talk to one view
     * model.
     */
    override fun createViewModel(binding: ViewDataBinding?): PersonalInfoDialogVM = vm

    override fun initBinding() {
        // Needs the view to exist; with no binding on it, nothing below is wired.
        val binding = DataBindingUtil.getBinding<DialogPersonalInfoBinding>(requireView()) ?: return
        binding.inputOneEditText.doAfterTextChanged { vm.dataInputOne.value = it?.toString() }
        binding.inputTwoEditText.doAfterTextChanged { vm.dataInputTwo.value = it?.toString() }
        binding.genderEditText.setOnClickListener {
            // The labels' order must follow Gender's declaration order: tapping the second label
            // (which = 1) stores Gender.entries[1].
            val genders = Gender.entries
            AlertDialog.Builder(requireContext())
                .setItems(arrayOf(getString(R.string.MALE), getString(R.string.FEMALE))) { _, which ->
                    vm.genderLiveData.value = genders[which]
                }
                .show()
        }
        binding.submitButton.setOnClickListener { vm.save() }
        // Observed with the view's lifecycle. dismiss() is not a cancel, so onCancel and its
        // postpone don't run after a save, which has postponed already; IDLE and Loading change
        // nothing.
        vm.saving.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UiState.Success -> dismiss()
                is UiState.Failure -> Toast.makeText(requireContext(), state.message(requireContext()), Toast.LENGTH_LONG).show()
                else -> Unit
            }
        }
    }

    /** Closed without saving: the reminder waits for its next day all the same. */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Launched in the activity's scope rather than the dialog's, whose lifecycle is ending as
        // it closes.
        activity?.lifecycleScope?.launch { vm.postpone() }
    }

    companion object {
        const val TAG = "personal_info"
    }
}
