package ua.com.wl.data.properties

/**
 * Settings of the business this build is made for.
 */
class Configurator(
    /** How the consumer's card code is drawn. */
    val barcodeFormat: BarcodeFormat
) {
    enum class BarcodeFormat {
        QR,
        CODE_128
    }
}
