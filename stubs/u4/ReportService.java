// Stand-in for the maker's ad library (CJAdSdk) report-service type (u4.ReportService), which
// app.ad.sync.LazyApiProvider implements.
package u4;

public interface ReportService {
}
