package ua.com.wl.presentation.helpers.zxing

import com.journeyapps.barcodescanner.CaptureActivity

/**
 * The barcode scanner, held in portrait (android:screenOrientation in the manifest): the library's
 * capture screen, which gives the read barcode back to the screen that started it.
 */
class CapturePortraitActivity : CaptureActivity()
