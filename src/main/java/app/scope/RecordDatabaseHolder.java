/*
 * Gives lazy, synchronized access to the RecordDao for a Koin component. RecordDaoInitializer
 * creates the DAO on the first getRecordDao call, and later calls return that same instance.
 */
package app.scope;

import com.hncj.android.repository.db.dao.RecordDao;

import di.RecordDaoInitializer;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import org.koin.core.Koin;

import org.koin.core.component.KoinComponent;

public final class RecordDatabaseHolder implements KoinComponent {
    public final Lazy recordDaoLazy;

    public RecordDatabaseHolder() {
        this.recordDaoLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new RecordDaoInitializer(this, 2));
    }

    public final RecordDao getRecordDao() {
        return (RecordDao) recordDaoLazy.getValue();
    }

    @Override
    public final Koin getKoin() {
        return com.bumptech.glide.e.s();
    }
}
