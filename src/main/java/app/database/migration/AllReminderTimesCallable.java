/*
 * Runs a Room query that the caller has already acquired and bound, and turns each row of the
 * cursor into a ReminderTimeEntity, keeping cursor order. call() reads every row and closes the
 * cursor even when a read fails. The query is handed back to Room only from finalize(), so it
 * stays usable for repeated call() runs until the object is collected.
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

public class AllReminderTimesCallable implements Callable<List<ReminderTimeEntity>> {
    public final ReminderTimeDao_Impl database;
    public final RoomSQLiteQuery query;

    public AllReminderTimesCallable(ReminderTimeDao_Impl database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public List<ReminderTimeEntity> call() throws Exception {
        Cursor cursor = DBUtil.query(database.database, query, false, null);

        ArrayList rows;
        try {
            int hourForDayCol = CursorUtil.getColumnIndexOrThrow(cursor, "hourForDay");
            int minuteCol = CursorUtil.getColumnIndexOrThrow(cursor, "minute");
            int isRemindCol = CursorUtil.getColumnIndexOrThrow(cursor, "isRemind");
            // The list is sized to the row count, so an empty result gives an empty list, never
            // null.
            ArrayList<ReminderTimeEntity> result = new ArrayList(cursor.getCount());

            while (cursor.moveToNext()) {
                ReminderTimeEntity item = new ReminderTimeEntity();
                item.hourForDay = cursor.getInt(hourForDayCol);
                item.minute = cursor.getInt(minuteCol);
                // SQLite keeps the flag as an integer: 1 reads as true, 0 as false, and any other
                // nonzero value also reads as true.
                item.isRemind = cursor.getInt(isRemindCol) != 0;
                result.add(item);
            }

            rows = result;
        } finally {
            // Runs even when getColumnIndexOrThrow throws because a column is missing.
            cursor.close();
        }

        return rows;
    }

    /**
     * Called by the garbage collector before the object is reclaimed, which returns the acquired
     * query to Room's pool.
     */
    @Override
    public void finalize() {
        this.query.release();
    }
}
