// Stand-in for the maker's data library transfer record (com.hncj.android.repository.db.entity.RecordEntity):
// one file sent or received, a row of the Room table "record".
package com.hncj.android.repository.db.entity;

import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import filemodel.RecordData;

@Entity(tableName = "record")
public final class RecordEntity {
    public static final int SENT = 0;
    public static final int RECEIVED = 1;

    @PrimaryKey(autoGenerate = true)
    public long id;
    /** SENT or RECEIVED. */
    public int recordType;
    /** When the transfer ended, in epoch milliseconds. */
    public long time;
    @Embedded(prefix = "data_")
    public RecordData data;

    public RecordEntity() {
    }

    @Ignore
    public RecordEntity(int recordType, long time, RecordData data) {
        this.recordType = recordType;
        this.time = time;
        this.data = data;
    }

    /** A record is its row: the same id is the same record. */
    @Override
    public boolean equals(Object o) {
        return o instanceof RecordEntity && ((RecordEntity) o).id == id;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(id);
    }
}
