package app.database.migration;

import android.database.Cursor;

import app.reminder.model.ReminderTimeDraft;

import b.b.k.s;
import b.l.q;

import java.util.concurrent.Callable;

/**
 * Statements on the water table. A ReminderTimeDraft carries one row: label is date, hourForDay is
 * targetML, minute is currentML, isRemind is isAchieve.
 */
public final class WaterDao_Impl implements WaterDao {

    public final b.l.j database;

    public final b.l.d_2<ReminderTimeDraft> insertionAdapter;

    public final q addCurrentMlQuery;

    public final q setCurrentMlQuery;

    public final q setAchieveQuery;

    public final q setTargetMlQuery;

    public WaterDao_Impl(b.l.j database) {
        this.database = database;
        this.insertionAdapter = new b.l.d_2<ReminderTimeDraft>(database) {
            @Override
            public String c() {
                return "INSERT OR REPLACE INTO `water` (`date`,`targetML`,`currentML`,`isAchieve`) VALUES (?,?,?,?)";
            }

            @Override
            public void a(b.n.a.f.f_2 stmt, ReminderTimeDraft value) {
                // A null label is stored as SQL NULL rather than failing the bind.
                if (value.label == null) {
                    stmt.a.bindNull(1);
                } else {
                    stmt.a.bindString(1, value.label);
                }

                stmt.a.bindLong(2, (long)value.hourForDay);
                stmt.a.bindLong(3, (long)value.minute);
                // isAchieve is written as 1 or 0.
                long isRemindValue = (long)(value.isRemind ? 1 : 0);
                stmt.a.bindLong(4, isRemindValue);
            }
        };
        this.addCurrentMlQuery = new q(database) {
            @Override
            public String c() {
                // Adds to the stored value, e.g. 300 plus 250 gives 550. A date with no row is
                // left unchanged, and a NULL currentML stays NULL, since NULL plus a number is
                // NULL in SQL.
                return "update water set currentML=(currentML+?) where date=?";
            }
        };
        this.setCurrentMlQuery = new q(database) {
            @Override
            public String c() {
                return "update water set currentML=? where date=?";
            }
        };
        this.setAchieveQuery = new q(database) {
            @Override
            public String c() {
                return "update water set isAchieve=? where date=?";
            }
        };
        this.setTargetMlQuery = new q(database) {
            @Override
            public String c() {
                // Changing the target also clears isAchieve in the same statement.
                return "update water set targetML=?, isAchieve=0 where date=?";
            }
        };
    }

    public void insertWater(ReminderTimeDraft draft) {
        this.database.b();
        this.database.c();

        try {
            this.insertionAdapter.a(draft);
            // g() runs only after the insert has returned; d() in finally runs even when it
            // throws.
            this.database.g();
        } finally {
            this.database.d();
        }

    }

    public e.a.l<ReminderTimeDraft> getWaterByDate(String date) {
        // One bound argument. A null date binds NULL, and date=NULL matches no row in SQL, so that
        // call ends in the exception below.
        final b.l.l statement = b.l.l.a("select * from water where date=?", 1);
        if (date == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, date);
        }

        return b.l.o.a(new Callable<ReminderTimeDraft>() {
            @Override
            public void finalize() {
                statement.b();
            }

            @Override
            public ReminderTimeDraft call() throws Exception {
                Cursor cursor = b.l.t.b_2.a(database, statement, false, null);

                ReminderTimeDraft water;
                try {
                    int dateCol = s.a(cursor, "date");
                    int targetMlCol = s.a(cursor, "targetML");
                    int currentMlCol = s.a(cursor, "currentML");
                    int isAchieveCol = s.a(cursor, "isAchieve");
                    ReminderTimeDraft result = null;
                    if (cursor.moveToFirst()) {
                        result = new ReminderTimeDraft();
                        result.label = cursor.getString(dateCol);
                        result.hourForDay = cursor.getInt(targetMlCol);
                        result.minute = cursor.getInt(currentMlCol);
                        result.isRemind = cursor.getInt(isAchieveCol) != 0;
                    }


                    // Unlike WaterByDateCallable, a missing row throws here instead of returning
                    // null.
                    if (result == null) {
                        throw new b.l.b_2("Query returned empty result set: " + statement.a);
                    }

                    water = result;
                } finally {
                    cursor.close();
                }

                return water;
            }
        });
    }

    public void setAchieve(String date, boolean isAchieve) {
        this.database.b();
        b.n.a.f.f_2 stmt = this.setAchieveQuery.a();
        long isAchieveValue = (long) (isAchieve ? 1 : 0);
        stmt.a.bindLong(1, isAchieveValue);
        if (date == null) {
            stmt.a.bindNull(2);
        } else {
            stmt.a.bindString(2, date);
        }

        // All binds happen before c(); only the execute sits between c() and d().
        this.database.c();

        try {
            stmt.a();
            this.database.g();
        } finally {
            this.database.d();
            // Hand the shared statement back for reuse
            q sharedStatement = this.setAchieveQuery;
            if (stmt == sharedStatement.c) {
                sharedStatement.a.set(false);
            }
        }
    }
}
