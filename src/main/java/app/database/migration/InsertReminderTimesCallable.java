package app.database.migration;

import java.util.Iterator;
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
        dao.database.c();

        try {
            b.l.c_2 adapter = dao.deletionAdapter;
            b.n.a.f.f_2 stmt = adapter.a();
            int result;
            try {
                Iterator iterator = times.iterator();
                result = 0;
                // Bind and run the shared statement once per entry, summing the affected rows
                while (iterator.hasNext()) {
                    adapter.a(stmt, iterator.next());
                    result += stmt.a();
                }
            } finally {
                adapter.a(stmt);
            }
            // Reached only if every entry succeeded; d() in the outer finally runs either way.
            dao.database.g();
            return result;
        }
        finally {
            dao.database.d();
        }
    }
}
