package ua.com.wl.utils

/** A gender as the API names it ([type]: MALE or FEMALE) with the label shown for it. */
data class GenderWrapper(val type: String, val label: String)
