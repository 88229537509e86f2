package ua.com.wl.presentation.screens.establishments.filter

/** A city of the filter's list, marked when it is the one picked. */
data class CityFilterWrapper(
    val id: Int,
    val name: String,
    val isSelected: Boolean
)
