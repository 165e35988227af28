/*
 * Turns every row of a reminder_time query, acquired and bound by the caller, into a
 * ReminderTimeEntity list. Columns are found by name, each row becomes one entity, and the cursor
 * is closed in finally. The query is released only from finalize(), so one callable can run its
 * query several times.
 */
package app.database.migration;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;


import app.reminder.model.ReminderTimeEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class ReminderTimeListCallable implements Callable<List<ReminderTimeEntity>> {
    public final ReminderTimeDao_Impl database;
    public final RoomSQLiteQuery query;

    public ReminderTimeListCallable(ReminderTimeDao_Impl database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public List<ReminderTimeEntity> call() throws Exception {
        // The query runs on the RoomDatabase held by the DAO passed in, not on a database owned by
        // this class.
        Cursor cursor = DBUtil.query(this.database.database, query, false, null);

        List rows;
        try {
            int hourForDayCol = CursorUtil.getColumnIndexOrThrow(cursor, "hourForDay");
            int minuteCol = CursorUtil.getColumnIndexOrThrow(cursor, "minute");
            int isRemindCol = CursorUtil.getColumnIndexOrThrow(cursor, "isRemind");
            // Sized to the row count; zero rows return an empty list.
            ArrayList result = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
                ReminderTimeEntity item = new ReminderTimeEntity();
                item.hourForDay = cursor.getInt(hourForDayCol);
                item.minute = cursor.getInt(minuteCol);
                // 0 reads as false; 1, or any other nonzero value, reads as true.
                item.isRemind = (cursor.getInt(isRemindCol) != 0);
                result.add(item);
            }

            rows = result;
        } finally {
            // Closing here also covers the case where a column lookup throws before any row is
            // read.
            cursor.close();
        }

        return rows;
    }

    /**
     * Runs when the collector reclaims the object and returns the query to Room's pool.
     */
    @Override
    public void finalize() {
        query.release();
    }
}
