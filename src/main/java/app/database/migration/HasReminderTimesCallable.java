/*
 * Runs a prepared Room query and turns its single integer answer into a Boolean, as a Callable for
 * callers that want the work deferred. call opens the cursor through the DAO's database, reads one
 * value and closes the cursor on every path; the statement goes back to Room when the object is
 * finalized.
 */
package app.database.migration;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

/**
 * Reads column 0 of the first row only; 0 maps to false and any other value to true.
 */
public class HasReminderTimesCallable implements Callable<Boolean> {

    /**
     * Only its database field is used.
     */
    public final ReminderTimeDao_Impl dao;
    /**
     * Released in finalize, so this object holds the statement until it is collected.
     */
    public final RoomSQLiteQuery query;

    public HasReminderTimesCallable(ReminderTimeDao_Impl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public Boolean call() throws Exception {
        // maybeCopy is false, so the live cursor is read directly, and no cancellation signal is
        // passed.
        Cursor cursor = DBUtil.query(this.dao.database, query, false, null);

        Boolean value;
        try {
            if (cursor.moveToFirst()) {
                Integer result;
                if (cursor.isNull(0)) {
                    result = null;
                } else {
                    // For example 3 gives true below; only 0 gives false.
                    result = cursor.getInt(0);
                }

                if (result == null) {
                    value = null;
                } else {
                    value = result != 0;
                }
            } else {
                value = null;
            }

            // An empty cursor or a NULL column throws here, so the Boolean returned after the
            // finally is never null.
            if (value == null) {
                throw new EmptyResultSetException("Query returned empty result set: " + this.query.getSql());
            }
        } finally {
            // Closed on every path, including when the exception above is thrown.
            cursor.close();
        }

        return value;
    }

    @Override
    public void finalize() {
        // release returns the statement to Room's shared query pool.
        this.query.release();
    }
}
