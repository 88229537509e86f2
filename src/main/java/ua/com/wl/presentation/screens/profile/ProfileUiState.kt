package ua.com.wl.presentation.screens.profile

/** What the profile screen reports of an operation. */
sealed class ProfileUiState {
    /** A profile operation ended well; [message] says which. */
    data class ProfileOperation(val message: String) : ProfileUiState()
}
