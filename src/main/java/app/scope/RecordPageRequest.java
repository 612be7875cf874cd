package app.scope;

/**
 * Pairs the database holder with whether this load is a refresh.
 */
public final class RecordPageRequest {
    public final RecordDatabaseHolder key;
    public final boolean isRefresh;

    public RecordPageRequest(RecordDatabaseHolder recordDatabaseHolder, boolean isRefresh) {
        this.key = recordDatabaseHolder;
        this.isRefresh = isRefresh;
    }
}
