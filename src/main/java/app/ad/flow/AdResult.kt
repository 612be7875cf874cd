/*
 * A load ends as AdLoaded, carrying the ad, or as AdFailed, carrying a code and an optional
 * reason.
 */
package app.ad.flow

/** What a load gives: the ad, or why there is none. */
sealed class AdResult

class AdLoaded(val ad: AdInstance) : AdResult()

/** code 200: no ad this time by the ad settings; other codes: the load failed. */
class AdFailed(val code: Int, val reason: String?) : AdResult()
