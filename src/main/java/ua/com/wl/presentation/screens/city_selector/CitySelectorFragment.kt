package ua.com.wl.presentation.screens.city_selector

import ua.com.wl.archetype.core.android.view.fragment.BaseFragment

/**
 * The screen where the consumer picks a city; its content comes with a later step.
 */
class CitySelectorFragment : BaseFragment()
