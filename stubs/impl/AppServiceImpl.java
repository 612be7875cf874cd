// Stand-in for the maker's repository library app service (impl.AppServiceImpl): it gives the suffix
// that the app appends to its agreement and privacy URLs. This build has no channel, so the URLs get
// no suffix.
package impl;

import service.AppService;

public final class AppServiceImpl implements AppService {
    public String urlSuffix() {
        return "";
    }
}
