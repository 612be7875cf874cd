// Stand-in for the maker's data library DAO of the transfer records (com.hncj.android.repository.db.dao.RecordDao), on Room.
package com.hncj.android.repository.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.hncj.android.repository.db.entity.RecordEntity;

import java.util.List;

@Dao
public interface RecordDao {
    /** Returns the new row id. */
    @Insert
    long insertRecord(RecordEntity record);

    /** The records of one direction (RecordEntity.SENT or RECEIVED), newest first, from offset on. */
    @Query("SELECT * FROM record WHERE recordType = :recordType ORDER BY time DESC, id DESC LIMIT :limit OFFSET :offset")
    List<RecordEntity> getRecordPage(int recordType, int limit, int offset);

    @Delete
    void deleteRecordList(List<RecordEntity> records);
}
