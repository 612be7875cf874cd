// Stand-in for the phone's camera preview that feeds the QR scanner: the frames come from the run or
// the test (offer), one Bitmap each.
package camera

import android.graphics.Bitmap

class CameraScanner {
    /** Frames reach the listener only while enabled. */
    var enabled = true
    var onFrame: ((Bitmap) -> Unit)? = null

    fun offer(frame: Bitmap) {
        if (enabled) onFrame?.invoke(frame)
    }
}
