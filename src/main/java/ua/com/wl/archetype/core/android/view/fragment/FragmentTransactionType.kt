package ua.com.wl.archetype.core.android.view.fragment

/**
 * Перечисление, для настройки транзакций.
 */
enum class FragmentTransactionType {
    /**
     * Only two kinds exist, so an exhaustive when over this type needs both.
     */
    ADD,
    REPLACE
}
