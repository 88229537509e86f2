package ua.com.wl.presentation.views.binding

/** The amount field's watcher under the name that its binding gives it. */
typealias AmountTextWatcher = AmountBonusesTextWatcher
