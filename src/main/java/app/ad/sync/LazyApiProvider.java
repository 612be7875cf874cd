package app.ad.sync;

import e8.Intrinsics;
import h7.AdConfig;
import u4.ReportService;
import x4.ConfigService;

public final class LazyApiProvider implements ReportService {
    public final AdConfig apiLazy = Intrinsics.lazy(ServiceRegistration.configServiceFactory);

    /**
     * Each LazyApiProvider owns its apiLazy, and this reads that instance's value.
     */
    public static final ConfigService getConfigService(LazyApiProvider provider) {
        return (ConfigService) provider.apiLazy.getValue();
    }
}
