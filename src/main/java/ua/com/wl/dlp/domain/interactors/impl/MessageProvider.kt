/*
 * Supplies the feedback message unchanged, including a null one.
 */
package ua.com.wl.dlp.domain.interactors.impl

internal class MessageProvider(private val message: String?) : () -> String? {
    
    override fun invoke(): String? = message
    
}
