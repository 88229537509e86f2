package ua.com.wl.data.properties

/**
 * The kind of business this build is made for; it decides which screens and sections are shown.
 */
enum class Template {
    /** Cafés, restaurants and bars: menu, pre-orders, table reservations. */
    HORECA,

    /** Shops: promotions with cashback and discounts instead of a menu. */
    RETAIL
}
