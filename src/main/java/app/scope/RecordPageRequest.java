package app.scope;

import com.hncj.android.repository.db.entity.RecordEntity;
import com.hncj.android.repository.repo.record.RecordPagingSource;

import java.util.List;

/**
 * Pairs the database holder with the page it reads: sent is true for the sent records.
 */
public final class RecordPageRequest implements RecordPagingSource.Query {
    public final RecordDatabaseHolder key;
    public final boolean sent;

    public RecordPageRequest(RecordDatabaseHolder recordDatabaseHolder, boolean sent) {
        this.key = recordDatabaseHolder;
        this.sent = sent;
    }

    /** The records sent or received, newest first. */
    @Override
    public List<RecordEntity> load(int offset, int limit) {
        return key.getRecordDao().getRecordPage(sent ? RecordEntity.SENT : RecordEntity.RECEIVED, limit, offset);
    }
}
