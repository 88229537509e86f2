/*
 * Holds the settings of one build: the card's barcode format, the business template, and named
 * switches and texts. The switches and texts sit in two maps and are read with defaults that the
 * caller supplies. The named getters look up fixed keys. For example, is12HourFormat reads
 * DLP_12_HOUR_FORMAT and gives false when the map lacks it, and use24HoursTimePattern is then
 * true. Several getters are aliases that read the same switch. The template property's getter has
 * its own JVM name because the function getTemplate() would otherwise share its JVM signature.
 */
package ua.com.wl.data.properties

/**
 * Settings of the business this build is made for.
 */
class Configurator(
    /** How the consumer's card code is drawn. */
    val barcodeFormat: BarcodeFormat,
    @get:JvmName("templateValue") val template: Template,
    /** The build's switches by name (screens' blocks shown or hidden); unset ones take the caller's default. */
    private val flags: Map<String, Boolean> = emptyMap(),
    /** The build's texts by name (project name, links); unset ones take the caller's default. */
    private val texts: Map<String, String> = emptyMap()
) {
    /** The projects whose home info block links to a page of their own. */
    enum class ProjectName {
        LVIV_CROISSANTS,
        SUSHI_BANG,
        UNKNOWN
    }

    /**
     * Each constant maps to the zxing format that draws it. Because the mapping is an exhaustive
     * when expression, a new constant fails to compile until it is mapped.
     */
    enum class BarcodeFormat {
        QR,
        CODE_128;

        /** The zxing format that draws this one. */
        fun toZxingFormat(): com.google.zxing.BarcodeFormat = when (this) {
            QR -> com.google.zxing.BarcodeFormat.QR_CODE
            CODE_128 -> com.google.zxing.BarcodeFormat.CODE_128
        }
    }

    /** The kind of business this build serves. */
    fun getTemplate(): Template = template

    /** The switch [propertyName] of this build, or [defaultValue] when the build does not set it. */
    fun getBoolean(propertyName: String, defaultValue: Boolean): Boolean = flags[propertyName] ?: defaultValue

    /** The text [key] of this build, or [default] when the build does not set it. */
    fun getString(key: String, default: String): String = texts[key] ?: default

    /** Whether times are shown on the 12-hour clock (the build's DLP_12_HOUR_FORMAT switch). */
    fun is12HourFormat(): Boolean = getBoolean("DLP_12_HOUR_FORMAT", false)

    /** Whether the consumer picks a chain as well as a shop (the build's DLP_CHAIN_SELECTION switch). */
    fun isChainSelectionEnabled(): Boolean = getBoolean("DLP_CHAIN_SELECTION", false)

    /** Whether the screens follow the consumer's chosen chain (the same DLP_CHAIN_SELECTION switch). */
    fun isChainsEnabled(): Boolean = isChainSelectionEnabled()

    /** Whether the consumer picks a chain of shops (as [isChainsEnabled]). */
    fun isShopChainEnabled(): Boolean = isChainsEnabled()

    /** Whether times are shown on the 12-hour clock (as [is12HourFormat]). */
    fun isTwelveHourFormat(): Boolean = is12HourFormat()

    /** Times show on a 24-hour clock (the orders list reads it so). */
    val use24HoursTimePattern: Boolean get() = !is12HourFormat()

    /**
     * The pre-order dates' setting (the build's DLP_PRE_ORDER_DAY_NAMES switch): whether the date
     * picker keeps the device's own day names (getPreOrderDates' showDayNames).
     */
    fun getPreOrderConfig(): Boolean = getBoolean("DLP_PRE_ORDER_DAY_NAMES", false)
}
