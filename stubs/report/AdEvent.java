// Stand-in for the maker's ad library (CJAdSdk) ad event kinds it reports (report.AdEvent).
package report;

public enum AdEvent {
    AdError,
    AdLoaded,
    AdShowed
}
