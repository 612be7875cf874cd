/*
 * Builds a ConfigService from ServiceRegistration.configServiceFactory on the first
 * getConfigService call, then hands back that same instance on each later call.
 */
package app.ad.sync;

import kotlin.Lazy;
import u4.ReportService;
import x4.ConfigService;
import kotlin.LazyKt;

public final class LazyApiProvider implements ReportService {
    public final Lazy apiLazy = LazyKt.lazy(ServiceRegistration.configServiceFactory);

    public static final ConfigService getConfigService(LazyApiProvider provider) {
        return (ConfigService) provider.apiLazy.getValue();
    }
}
