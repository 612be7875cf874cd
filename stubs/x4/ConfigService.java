// Stand-in for the maker's ad library (CJAdSdk) API of its config and report server (x4.ConfigService,
// a Retrofit service in the library): no network; each call answers with an empty successful response,
// but for the loop-play config, which turns the library's own feed ads on.
package x4;

import com.hncj.android.ad.network.ApiResponse;
import com.hncj.android.ad.repository.model.AdConfigBean;
import com.hncj.android.ad.repository.model.AdLoopPlayBean;
import com.hncj.android.ad.repository.model.BlackBean;
import com.hncj.android.ad.repository.model.FeedBean;
import com.hncj.android.ad.repository.model.InsertBean;
import com.hncj.android.ad.repository.model.ReportBehaviorBean;

public final class ConfigService {

    private static <T> ApiResponse<T> empty(T data) {
        return new ApiResponse<>(ApiResponse.SUCCESS, "", data);
    }

    public ApiResponse<FeedBean> randomFeed() {
        return empty(new FeedBean());
    }

    public ApiResponse<InsertBean> randomInsert() {
        return empty(new InsertBean());
    }

    public ApiResponse<AdConfigBean> adConfig() {
        return empty(new AdConfigBean());
    }

    public ApiResponse<AdLoopPlayBean> loopPlay() {
        return empty(new AdLoopPlayBean(true, false));
    }

    public ApiResponse<ReportBehaviorBean> reportBehavior() {
        return empty(new ReportBehaviorBean());
    }

    public ApiResponse<BlackBean> blackList() {
        return empty(new BlackBean());
    }

    public ApiResponse<Object> reportActive() {
        return empty(null);
    }

    public ApiResponse<Object> reportReActive() {
        return empty(null);
    }

    public ApiResponse<Object> reportAccessCpm() {
        return empty(null);
    }

    public ApiResponse<Object> reportSysInfo() {
        return empty(null);
    }
}
