/*
 * Builds a Handler on a given looper whose messages are asynchronous where the platform allows it.
 * On API 28 and later it calls Handler.createAsync through reflection. Below that it looks up the
 * three-argument constructor with the async flag set to true, and uses a plain Handler if that
 * constructor is missing. The companion's init runs this once for the main looper and swallows any
 * error.
 */
package app.choreographer

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher

abstract class ChoreographerCompat {
    companion object {

        @Volatile
        private var choreographer: Choreographer? = null

        init {
            // Built on the main looper; the result is not kept
            try {
                // Any Throwable from the reflective calls or from wrapping is caught, so loading
                // the companion never fails on this step.
                createHandler(Looper.getMainLooper()).asCoroutineDispatcher()
            } catch (ignored: Throwable) {
                null
            }
        }

        @JvmStatic
        fun createHandler(
            looper: Looper
        ): Handler {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // createAsync is static, so it is invoked with a null receiver.
                return Handler::class.java.getDeclaredMethod(
                    "createAsync",
                    Looper::class.java
                ).invoke(
                    null,
                    looper
                ) as Handler
            }

            return try {
                val constructor =
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    )

                constructor.newInstance(
                    looper,
                    null,
                    true
                )

            } catch (ignored: NoSuchMethodException) {
                // Fallback when the constructor is absent: messages from this Handler are ordinary
                // synchronous ones.
                Handler(looper)
            }
        }
    }
}
