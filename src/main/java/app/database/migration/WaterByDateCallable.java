/*
 * Reads the first row of a water query that the caller has bound into a ReminderTimeDraft, and
 * returns null when there is no row. Columns are copied by name, the cursor is closed in finally,
 * and the query is released from finalize() when the callable is collected.
 */
package app.database.migration;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.reminder.model.ReminderTimeDraft;


import java.util.concurrent.Callable;

public class WaterByDateCallable implements Callable<ReminderTimeDraft> {
    public final WaterDao_Impl dao;
    public final RoomSQLiteQuery query;

    public WaterByDateCallable(WaterDao_Impl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public ReminderTimeDraft call() throws Exception {
        Cursor cursor = DBUtil.query(this.dao.database, query, false, null);

        ReminderTimeDraft timeDraft;
        try {
            int dateCol = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int targetMLCol = CursorUtil.getColumnIndexOrThrow(cursor, "targetML");
            int currentMLCol = CursorUtil.getColumnIndexOrThrow(cursor, "currentML");
            int isAchieveCol = CursorUtil.getColumnIndexOrThrow(cursor, "isAchieve");
            ReminderTimeDraft drat;
            // Only the first row is read; further rows are ignored.
            if (cursor.moveToFirst()) {
                drat = new ReminderTimeDraft();
                drat.label = cursor.getString(dateCol);
                // targetML goes into hourForDay and currentML into minute, so a row with 2000 and
                // 750 gives hourForDay 2000 and minute 750.
                drat.hourForDay = cursor.getInt(targetMLCol);
                drat.minute = cursor.getInt(currentMLCol);
                // 0 reads as false and any nonzero value as true.
                drat.isRemind = cursor.getInt(isAchieveCol) != 0;
            } else {
                // An empty result returns null here, while WaterDao_Impl.getWaterByDate throws
                // EmptyResultSetException in the same case.
                drat = null;
            }

            timeDraft = drat;
        } finally {
            cursor.close();
        }

        return timeDraft;
    }

    @Override
    public void finalize() {
        query.release();
    }
}
