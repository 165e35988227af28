package app.database.migration;

import b.l.q;

import java.util.concurrent.Callable;

/**
 * Sets the target for one date, clears isAchieve and returns the number of rows changed; 0 means
 * no row for that date.
 */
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
        b.n.a.f.f_2 stmt = dao.setTargetMlQuery.a();
        long targetMlValue = (long)targetMl;
        stmt.a.bindLong(1, targetMlValue);
        if (date == null) {
            stmt.a.bindNull(2);
        } else {
            stmt.a.bindString(2, date);
        }

        this.dao.database.c();

        Integer updated;
        try {
            // If the execute throws, g() is skipped, and the finally still runs d() and the
            // statement hand-back.
            updated = stmt.a();
            this.dao.database.g();
        } finally {
            this.dao.database.d();
            // Hand the shared statement back for reuse
            q sharedStatement = this.dao.setTargetMlQuery;
            if (stmt == sharedStatement.c) {
                sharedStatement.a.set(false);
            }
        }

        return updated;
    }
}
