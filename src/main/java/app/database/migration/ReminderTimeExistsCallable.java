/*
 * Answers a Room existence query as a Boolean through Callable.call. The cursor comes from the
 * DAO's database and is closed in a finally block. The prepared statement is kept until finalize
 * releases it, so each instance runs its own query.
 */
package app.database.migration;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

/**
 * Reads column 0 of the first row as a boolean: 0 is false, any other integer true. Later rows are
 * ignored.
 */
public class ReminderTimeExistsCallable implements Callable<Boolean> {
    /**
     * Its database field is the only part read.
     */
    public final ReminderTimeDao_Impl dao;
    /**
     * Released back to Room in finalize.
     */
    public final RoomSQLiteQuery query;

    public ReminderTimeExistsCallable(ReminderTimeDao_Impl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public Boolean call() throws Exception {
        RoomDatabase database = this.dao.database;
        RoomSQLiteQuery statement = this.query;
        // Reads the live cursor without copying it, and without a cancellation signal.
        Cursor cursor = DBUtil.query(database, statement, false, null);

        Boolean result;
        try {
            Boolean value;
            if (cursor.moveToFirst()) {
                Integer column;
                // A NULL is kept apart from 0 so that it leads to the exception rather than to
                // false.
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

            // No row and a NULL value both end here, so callers get an exception, never a null
            // Boolean.
            if (value == null)
                throw new EmptyResultSetException("Query returned empty result set: " + this.query.getSql());

            // Unboxing is reached only with a non-null value.
            boolean flag = value.booleanValue();
            result = flag;
        } finally {
            // Runs on the normal return and on the throw alike.
            cursor.close();
        }

        return result;
    }

    @Override
    public void finalize() {
        // Hands the statement back to Room's pool for reuse.
        this.query.release();
    }
}
