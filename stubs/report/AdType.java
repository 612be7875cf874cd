// Stand-in for the maker's ad library (CJAdSdk) ad kinds it reports (report.AdType).
package report;

public enum AdType {
    Interstitial,
    Full
}
