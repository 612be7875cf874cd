package app.scope;

import com.hncj.android.repository.db.dao.RecordDao;

import di.RecordDaoInitializer;

import e8.d0_2;

import h7.d;
import h7.e;

import l0.i_2;

import o9.a_2;

public final class RecordDatabaseHolder implements a_2 {
    public final d recordDaoLazy;

    public RecordDatabaseHolder() {
        // The DAO is built by RecordDaoInitializer on first access, not in the constructor.
        this.recordDaoLazy = d0_2.I(e.SYNCHRONIZED, new RecordDaoInitializer(this, 2));
    }

    public final RecordDao getRecordDao() {
        return (RecordDao) recordDaoLazy.getValue();
    }

    @Override
    public final i_2 j() {
        return com.bumptech.glide.e.s();
    }
}
