/*
 * Holds the factory for the config service API; assigning another lambda supplies a different
 * ConfigService.
 */
package app.ad.sync

import x4.ConfigService

/** How the ad library makes its server API. */
object ServiceRegistration {
    @JvmField
    var configServiceFactory: () -> ConfigService = { ConfigService() }
}
