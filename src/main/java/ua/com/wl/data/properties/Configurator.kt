package ua.com.wl.data.properties

/**
 * Settings of the business this build is made for.
 */
class Configurator(
    /** How the consumer's card code is drawn. */
    val barcodeFormat: BarcodeFormat,
    private val template: Template
) {
    enum class BarcodeFormat {
        QR,
        CODE_128
    }

    /** The kind of business this build serves. */
    fun getTemplate(): Template = template
}
