/*
 * Keeps one SplashAdManager for the whole process. Its own EventBus carries the splash load
 * events, and it neither logs nor posts a NoSubscriberEvent when nobody is listening.
 */
package app.ad.flow

import org.greenrobot.eventbus.EventBus

/** The ad library's splash manager, whose bus tells listeners when a splash ad has loaded. */
object AdRegistry {
    private val splash = SplashAdManager()

    @JvmStatic
    fun splashAdManager() = splash

    class SplashAdManager {
        val adEvents: EventBus = EventBus.builder().logNoSubscriberMessages(false).sendNoSubscriberEvent(false).build()
    }
}
