/*
 * Writes one info line tagged EventLogger to Logcat for each event, naming the event id and the
 * calling app's package.
 */
package com.zalvenor.kreplacement.util

import android.content.Context
import android.util.Log

/** Logs a usage event by its id; the events stay on the device log. */
object EventLogger {
    private const val TAG = "EventLogger"

    @JvmStatic
    fun logEvent(context: Context, eventId: String) {
        Log.i(TAG, "event $eventId in ${context.packageName}")
    }
}
