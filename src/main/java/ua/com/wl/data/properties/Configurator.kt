package ua.com.wl.data.properties

/**
 * Settings of the business this build is made for.
 */
class Configurator(
    /** How the consumer's card code is drawn. */
    val barcodeFormat: BarcodeFormat,
    private val template: Template,
    /** The build's switches by name (screens' blocks shown or hidden); unset ones take the caller's default. */
    private val flags: Map<String, Boolean> = emptyMap()
) {
    enum class BarcodeFormat {
        QR,
        CODE_128
    }

    /** The kind of business this build serves. */
    fun getTemplate(): Template = template

    /** The switch [key] of this build, or [default] when the build does not set it. */
    fun getBoolean(key: String, default: Boolean): Boolean = flags[key] ?: default
}
