/*
 * Renders content as a barcode bitmap in the configured format with ZXing. The writer produces a
 * bit matrix, which is painted pixel by pixel in the two given colors. An exception from the
 * encoder yields null instead of a bitmap.
 */
package ua.com.wl.utils

import android.graphics.Bitmap
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import java.util.EnumMap
import ua.com.wl.data.properties.Configurator

fun generateBarcodeBitmap(
    width: Int,
    height: Int,
    foregroundColor: Int,
    backgroundColor: Int,
    barcodeFormat: Configurator.BarcodeFormat,
    content: String?
): Bitmap? {
    val bitMatrix: BitMatrix = try {
        MultiFormatWriter().encode(
            content,
            barcodeFormat.toZxingFormat(),
            width,
            height,
            EnumMap<EncodeHintType, Any>(EncodeHintType::class.java).apply {
                this[EncodeHintType.MARGIN] = 0 //display options
                // UTF-8 is requested only when some character is above 255, beyond ISO-8859-1;
                // otherwise the writer keeps its default character set.
                val encoding = content?.takeIf { it.any { it.toInt() > 255 } }?.let { "UTF-8" }
                if (encoding != null) {
                    this[EncodeHintType.CHARACTER_SET] = encoding
                }
            }
        )
    } catch (e: Exception) {
        // Returning inside the catch leaves the function, so bitMatrix is always assigned below.
        return null
    }

    val bmpWidth = bitMatrix.width
    // Pixels are laid out row by row: in a matrix 5 wide, index 7 is column 2, row 1.
    val pixels = IntArray(bmpWidth * bitMatrix.height) { index ->
        if (bitMatrix[index % bmpWidth, index / bmpWidth]) {
            foregroundColor
        } else {
            backgroundColor
        }
    }
    // Sized by the matrix's own width and height, which may differ from the requested
    // dimensions.
    val barcode = Bitmap.createBitmap(bmpWidth, bitMatrix.height, Bitmap.Config.ARGB_8888)
    // The stride equals the width because the pixel array has no padding between rows.
    barcode.setPixels(pixels, 0, bmpWidth, 0, 0, bmpWidth, bitMatrix.height)

    return barcode
}
