/*
 * Wraps one Room query as a Callable that answers yes or no from its first column. call queries
 * through the DAO's database, maps the value and closes the cursor whatever happens; finalize
 * hands the statement back to Room.
 */
package app.database.migration;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

/**
 * Same reading as ReminderTimeExistsCallable: column 0 of the first row, 0 is false, and nonzero,
 * e.g. 1 or 5, is true.
 */
public class IsRemindCallable implements Callable<Boolean> {
    /**
     * Supplies the database that the query runs on.
     */
    public final ReminderTimeDao_Impl dao;
    /**
     * Owned here until finalize releases it.
     */
    public final RoomSQLiteQuery query;

    public IsRemindCallable(ReminderTimeDao_Impl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public Boolean call() throws Exception {
        RoomDatabase database = this.dao.database;
        RoomSQLiteQuery statement = this.query;
        // The cursor is not copied into memory, and no cancellation signal is given.
        Cursor cursor = DBUtil.query(database, statement, false, null);

        Boolean result;
        try {
            Boolean value;
            if (cursor.moveToFirst()) {
                Integer column;
                // isNull is checked first because getInt alone cannot tell NULL from 0.
                if (cursor.isNull(0)) {
                    column = null;
                } else {
                    column = cursor.getInt(0);
                }

                if (column == null) {
                    value = null;
                } else {
                    value = column != 0;
                }
            } else {
                value = null;
            }

            // An empty result and a NULL in column 0 are both reported by this exception rather
            // than as false.
            if (value == null) {
                throw new EmptyResultSetException("Query returned empty result set: " + this.query.getSql());
            }

            // value is non-null past the check above, so unboxing it cannot throw.
            boolean flag = value;
            result = flag;
        } finally {
            // The cursor is closed even when the exception is thrown.
            cursor.close();
        }

        return result;
    }

    @Override
    public void finalize() {
        // Puts the statement back into Room's query pool.
        this.query.release();
    }
}
