/*
 * Builds the SQL for the reminder_time table around one RoomDatabase: an upsert, a delete keyed on
 * hour and minute, an isRemind update, and a query listing all rows. The constructor only creates
 * these adapters. Other code runs them, for example the callables that receive this object and
 * reach the public fields. getAllReminderTimes returns LiveData that re-runs its callable whenever
 * Room's invalidation tracker reports a change to reminder_time.
 */
package app.database.migration;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;


import app.reminder.model.ReminderTimeEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ReminderTimeDao_Impl implements ReminderTimeDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<ReminderTimeEntity> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<ReminderTimeEntity> deletionAdapter;
    /**
     * It has no bind method of its own; whoever acquires it fills its three placeholders in the
     * order isRemind, hourForDay, minute.
     */
    public final SharedSQLiteStatement updateAdapter;

    public ReminderTimeDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<ReminderTimeEntity>(database) {
            @Override
            public String createQuery() {
                // If a new row conflicts on a unique key, OR REPLACE overwrites the existing row
                // instead of failing the insert.
                return "INSERT OR REPLACE INTO `reminder_time` (`hourForDay`,`minute`,`isRemind`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ReminderTimeEntity value) {
                stmt.bindLong(1, (long)value.hourForDay);
                stmt.bindLong(2, (long)value.minute);
                // The flag is written as 1 or 0, the form that the != 0 check turns back into a
                // boolean on read.
                long isRemindValue = (long)(value.isRemind ? 1 : 0);
                stmt.bindLong(3, isRemindValue);
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ReminderTimeEntity>(database) {
            @Override
            public String createQuery() {
                // Only hour and minute are bound, so an entity for 7:30 removes every 7:30 row
                // whatever its isRemind value.
                return "DELETE FROM `reminder_time` WHERE `hourForDay` = ? AND `minute` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ReminderTimeEntity value) {
                stmt.bindLong(1, (long)value.hourForDay);
                stmt.bindLong(2, (long)value.minute);
            }
        };
        this.updateAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "update reminder_time set isRemind=? where hourForDay=? and minute=?";
            }
        };
    }

    public LiveData<List<ReminderTimeEntity>> getAllReminderTimes() {
        // Has no arguments. The order by puts 8:05 before 8:30 before 9:00, so the list is already
        // in time order.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from reminder_time order by hourForDay,minute", 0);
        // The table array tells the tracker which writes re-run the callable; false means the
        // query is not wrapped in a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"reminder_time"}, false, new Callable<List<ReminderTimeEntity>>() {
            @Override
            public void finalize() {
                statement.release();
            }

            @Override
            public List<ReminderTimeEntity> call() throws Exception {
                // Each invalidation runs a fresh query and builds a new list, so earlier lists are
                // not changed in place.
                Cursor cursor = DBUtil.query(database, statement, false, null);

                ArrayList<ReminderTimeEntity> rows;
                try {
                    int hourForDayCol = CursorUtil.getColumnIndexOrThrow(cursor, "hourForDay");
                    int minuteCol = CursorUtil.getColumnIndexOrThrow(cursor, "minute");
                    int isRemindCol = CursorUtil.getColumnIndexOrThrow(cursor, "isRemind");
                    // Sized to the row count; an empty table yields an empty list rather than
                    // null.
                    ArrayList<ReminderTimeEntity> result = new ArrayList(cursor.getCount());

                    while(cursor.moveToNext()) {
                        ReminderTimeEntity item = new ReminderTimeEntity();
                        item.hourForDay = cursor.getInt(hourForDayCol);
                        item.minute = cursor.getInt(minuteCol);
                        // Any nonzero integer reads as true.
                        item.isRemind = cursor.getInt(isRemindCol) != 0;
                        result.add(item);
                    }

                    rows = result;
                } finally {
                    cursor.close();
                }

                return rows;
            }
        });
    }
}
