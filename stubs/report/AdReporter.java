// Stand-in for the maker's ad library (CJAdSdk) event reporter (report.AdReporter): no network, each
// report goes to the log.
package report;

import logging.AdLog;

public final class AdReporter {
    private static final String TAG = "CJAdSdk.Report";

    private AdReporter() {
    }

    /**
     * One ad event. {@code defaults} is the Kotlin default-argument mask of the library's call: bit 2
     * leaves sdkName empty, bit 4 ecpm 0, bit 5 errCode empty.
     */
    public static void report(String requestId, AdEvent event, String sdkName, AdType adType, int ecpm, String errCode, int defaults) {
        if ((defaults & 4) != 0) {
            sdkName = "";
        }
        if ((defaults & 16) != 0) {
            ecpm = 0;
        }
        if ((defaults & 32) != 0) {
            errCode = "";
        }
        AdLog.info(TAG, event + " " + adType + ", requestId " + requestId + ", sdk " + sdkName + ", ecpm " + ecpm + ", code " + errCode);
    }

    /** One shown ad with its eCPM. */
    public static void reportShow(String sdkName, AdType adType, int ecpm) {
        AdLog.info(TAG, "show " + adType + ", sdk " + sdkName + ", ecpm " + ecpm);
    }

    /** An eCPM as the SDK gives it ("12.5", in cents) to whole cents; 0 when missing or not a number. */
    public static int ecpmToInt(String ecpm) {
        if (ecpm == null) {
            return 0;
        }
        try {
            return (int) Double.parseDouble(ecpm);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
