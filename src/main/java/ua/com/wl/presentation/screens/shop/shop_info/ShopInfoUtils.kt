package ua.com.wl.presentation.screens.shop.shop_info

import android.content.Context
import io.uployal.tride.R
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.db.entities.shop.Shop

/**
 * Converts shop data into a list of section names for display.
 *
 * The sections are determined by various shop properties and the configured template.
 *
 * @param shop The [Shop] object containing shop data.
 * @param configurator Optional [Configurator] used to check whether the template is "RETAIL".
 * @return A list of localized section titles taken from string resources.
 */
fun getShopInfoSections(
    shop: Shop?,
    configurator: Configurator?,
    applicationContext: Context
): List<String> {
    // Without a shop there are no sections at all, whatever the configurator holds.
    if (shop == null) return emptyList()

    return buildList {
        val permissions = shop.permissions
        val isPreOrderAvailableWorkScheduleNotEmpty =
            permissions?.preOrderAvailableWorkSchedule.isNullOrEmpty().not()
        val isPreOrderDeliveryPossiblePricesNotEmpty =
            permissions?.preOrderDeliveryPossiblePrices.isNullOrEmpty().not()
        val isPreOrderAllowed = permissions?.isPreOrderAllowed ?: false
        val isDeliveryAllowed = permissions?.isDeliveryAllowed ?: false
        val isTakeawayAllowed = permissions?.isTakeawayAllowed ?: false
        // A null configurator or template counts as not retail, so pre-order sections stay
        // possible.
        val isNotRetail = configurator?.template?.name != "RETAIL"

        val isPermissionsNotNull = permissions != null
        val isRewardRegular = permissions?.rewardRegular ?: false
        val isHappyHoursAllowed = permissions?.happyHours ?: false
        val isRewardReceiptAllowed = permissions?.rewardReceipt ?: false

        val contacts = shop.contacts
        // Contacts count only if at least one of phone, email or site has non-blank text.
        val isContactsNotBlank = !(contacts?.phone.isNullOrBlank() &&
                contacts?.email.isNullOrBlank() &&
                contacts?.site.isNullOrBlank())
        val isInstagramNotNull = contacts?.instagram.isNullOrBlank().not()

        // A pre-order schedule alone shows the schedule section only outside the retail template.
        if (shop.schedule?.isNotEmpty() == true || (isPreOrderAvailableWorkScheduleNotEmpty && isNotRetail)) add(
            applicationContext.getString(R.string.SCHEDULE)
        )

        // All of these must hold: a price list, pre-order allowed, at least one of delivery or
        // takeaway, and a non-retail template.
        if (isPermissionsNotNull && isPreOrderDeliveryPossiblePricesNotEmpty &&
            isPreOrderAllowed && (isDeliveryAllowed || isTakeawayAllowed) && isNotRetail
        ) add(applicationContext.getString(R.string.DELIVERY_SUM))

        if (isRewardRegular || isHappyHoursAllowed || isRewardReceiptAllowed)
            add(applicationContext.getString(R.string.REWARDS))

        // Instagram alone is enough to show contacts, as long as the contacts object exists.
        if (contacts != null && (isInstagramNotNull || isContactsNotBlank)) add(
            applicationContext.getString(R.string.CONTACTS)
        )

        // Sections are added in this fixed order, so the result order never depends on the data.
        if (shop.about.isNullOrBlank().not() ||
            shop.availableServices.isNullOrEmpty().not()
        ) add(applicationContext.getString(R.string.ABOUT_US))
    }
}
