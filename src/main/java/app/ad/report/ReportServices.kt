/*
 * Hands out one lazily created LazyApiProvider as the ReportService; service and get return the
 * same instance.
 */
package app.ad.report

import app.ad.sync.LazyApiProvider
import u4.ReportService

/** The ad library's link to its server (service, also called get), shared by its loaders and its sync. */
object ReportServices {
    /**
     * lazy's default lock makes concurrent first calls share one instance.
     */
    private val provider by lazy { LazyApiProvider() }

    @JvmStatic
    fun service(): ReportService = provider

    @JvmStatic
    fun get(): ReportService = provider
}
