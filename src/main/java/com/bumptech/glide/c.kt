/*
 * Two unrelated static helpers. One runs a handler for an element that was never delivered and
 * folds any failure into one exception. The other draws a QR code bitmap.
 */
package com.bumptech.glide

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

/**
 * The undelivered-element handler call and the QR code bitmap.
 */
object c {

    /**
     * Runs the undelivered-element handler on element. A failure is added to previous when there
     * is one, otherwise wrapped in a new exception; without a failure previous is returned.
     */
    @JvmStatic
    fun d(onUndeliveredElement: (Any?) -> Unit, element: Any?, previous: RuntimeException?): RuntimeException? {
        try {
            onUndeliveredElement(element)
        } catch (ex: Throwable) {
            // The cause check keeps a throwable from being suppressed into the exception it
            // already caused. In that case, or when there is no previous, a new wrapping exception
            // is returned and previous is not.
            if (previous != null && previous.cause !== ex) {
                previous.addSuppressed(ex)
            } else {
                return RuntimeException("Exception in undelivered element handler for $element", ex)
            }
        }
        // With no failure, previous passes through unchanged, including when it is null.
        return previous
    }

    // A size x size QR code of content, black on white, with a one-module margin.
    @JvmStatic
    fun qrCodeBitmap(size: Int, content: String): Bitmap {
        val hints = mapOf(EncodeHintType.CHARACTER_SET to "UTF-8", EncodeHintType.MARGIN to 1)
        // QRCodeWriter scales the code to the requested size, so a single module can span several
        // pixels.
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints)
        val pixels = IntArray(size * size)
        for (y in 0 until size) {
            for (x in 0 until size) {
                // Pixels are stored row by row, so (x, y) sits at y * size + x. With size 200, (3,
                // 1) is index 203.
                pixels[y * size + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
            }
        }
        // A size of 0 gives an empty pixel array, which createBitmap rejects with
        // IllegalArgumentException.
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
    }
}
