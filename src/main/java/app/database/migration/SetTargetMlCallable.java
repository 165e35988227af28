/*
 * Sets the water target for one date and clears its achieved flag with one update run inside a
 * transaction, then returns how many rows changed. The shared statement from WaterDao_Impl is
 * acquired and bound before the transaction opens. It is handed back in finally after
 * endTransaction().
 */
package app.database.migration;

import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.concurrent.Callable;

public class SetTargetMlCallable implements Callable<Integer> {
    public final WaterDao_Impl dao;
    public final int targetMl;
    public final String date;

    public SetTargetMlCallable(WaterDao_Impl dao, int targetMl, String date) {
        this.dao = dao;
        this.targetMl = targetMl;
        this.date = date;
    }

    @Override
    public Integer call() throws Exception {
        SupportSQLiteStatement stmt = dao.setTargetMlQuery.acquire();
        // The update also sets isAchieve to 0, so moving a target from 2000 to 2500 clears a goal
        // that was already marked as met.
        long targetMlValue = (long)targetMl;
        stmt.bindLong(1, targetMlValue);
        // A null date binds NULL, and date=NULL matches no row, so the call returns 0.
        if (date == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, date);
        }

        this.dao.database.beginTransaction();

        Integer updated;
        try {
            // If the execute throws, setTransactionSuccessful() is skipped, and the finally still
            // runs endTransaction() and the statement hand-back.
            updated = stmt.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
        } finally {
            this.dao.database.endTransaction();
            // Hand the shared statement back for reuse
            this.dao.setTargetMlQuery.release(stmt);
        }

        // This is the count of changed rows, and it is 0 when no row has that date.
        return updated;
    }
}
