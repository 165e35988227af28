package app.database.migration;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs the deletion statement, matched by hourForDay and minute, once per listed entry and returns
 * the rows removed in all; an empty list gives 0.
 */
public class InsertReminderTimesCallable implements Callable<Integer> {
    public final ReminderTimeDao_Impl dao;
    public final List times;

    public InsertReminderTimesCallable(ReminderTimeDao_Impl dao, List times) {
        this.dao = dao;
        this.times = times;
    }

    @Override
    public Integer call() throws Exception {
        dao.database.beginTransaction();

        try {
            // Binds and runs the shared statement once per entry, summing the affected rows
            int result = dao.deletionAdapter.handleMultiple(times);
            // Reached only if every entry succeeded; endTransaction() in the outer finally runs either
            // way.
            dao.database.setTransactionSuccessful();
            return result;
        }
        finally {
            dao.database.endTransaction();
        }
    }
}
