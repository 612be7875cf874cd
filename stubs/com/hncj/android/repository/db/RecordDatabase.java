// Stand-in for the maker's data library database of the transfer records (com.hncj.android.repository.db), on Room.
package com.hncj.android.repository.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.hncj.android.repository.db.dao.RecordDao;
import com.hncj.android.repository.db.entity.RecordEntity;

@Database(entities = {RecordEntity.class}, version = 1, exportSchema = false)
public abstract class RecordDatabase extends RoomDatabase {
    public abstract RecordDao recordDao();

    public static RecordDatabase create(Context context) {
        return Room.databaseBuilder(context.getApplicationContext(), RecordDatabase.class, "record.db").build();
    }
}
