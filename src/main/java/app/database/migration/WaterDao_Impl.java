/*
 * Holds the statements for the water table, keyed by a date string, and carries out the insert,
 * the lookup by date and the achieved-flag update that WaterDao declares. Each write binds its
 * statement, runs it inside a transaction, and calls endTransaction() in finally. The lookup is
 * wrapped in a Single built by RxRoom. The other shared updates are public fields, so callables
 * such as SetTargetMlCallable can acquire, run and release them around their own transactions.
 */
package app.database.migration;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.reminder.model.ReminderTimeDraft;


import io.reactivex.Single;

import java.util.concurrent.Callable;

public final class WaterDao_Impl implements WaterDao {

    public final RoomDatabase database;

    public final EntityInsertionAdapter<ReminderTimeDraft> insertionAdapter;

    /**
     * Adds to the stored amount instead of overwriting it. It binds the amount, then the date, so
     * 500 plus 250 becomes 750.
     */
    public final SharedSQLiteStatement addCurrentMlQuery;

    /**
     * Overwrites currentML with the bound value; the amount is bound first, then the date.
     */
    public final SharedSQLiteStatement setCurrentMlQuery;

    /**
     * The flag is bound first as 1 or 0, then the date.
     */
    public final SharedSQLiteStatement setAchieveQuery;

    /**
     * Also resets isAchieve to 0. SetTargetMlCallable binds targetML first, then the date.
     */
    public final SharedSQLiteStatement setTargetMlQuery;

    public WaterDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<ReminderTimeDraft>(database) {
            @Override
            public String createQuery() {
                // A second insert for the same key replaces the stored row instead of failing.
                return "INSERT OR REPLACE INTO `water` (`date`,`targetML`,`currentML`,`isAchieve`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ReminderTimeDraft value) {
                // The draft's fields map to columns by position: label to date, hourForDay to
                // targetML, minute to currentML and isRemind to isAchieve, the same mapping used
                // on read.
                if (value.label == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.label);
                }

                stmt.bindLong(2, (long)value.hourForDay);
                stmt.bindLong(3, (long)value.minute);
                // true is stored as 1 and false as 0.
                long isRemindValue = (long)(value.isRemind ? 1 : 0);
                stmt.bindLong(4, isRemindValue);
            }
        };
        this.addCurrentMlQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "update water set currentML=(currentML+?) where date=?";
            }
        };
        this.setCurrentMlQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "update water set currentML=? where date=?";
            }
        };
        this.setAchieveQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "update water set isAchieve=? where date=?";
            }
        };
        this.setTargetMlQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "update water set targetML=?, isAchieve=0 where date=?";
            }
        };
    }

    public void insertWater(ReminderTimeDraft draft) {
        // Room's check fails when this runs on the main thread, unless the database allows
        // main-thread queries.
        this.database.assertNotMainThread();
        this.database.beginTransaction();

        try {
            this.insertionAdapter.insert(draft);
            // setTransactionSuccessful() runs only after the insert has returned; endTransaction()
            // in finally runs even when it throws.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    public Single<ReminderTimeDraft> getWaterByDate(String date) {
        // Has one placeholder. A null date binds NULL, which date=? never matches, so the Single
        // then fails with EmptyResultSetException.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from water where date=?", 1);
        if (date == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, date);
        }

        return RxRoom.createSingle(new Callable<ReminderTimeDraft>() {
            @Override
            public void finalize() {
                // Releases only when the callable is collected, so the bound query survives
                // repeated subscriptions.
                statement.release();
            }

            @Override
            public ReminderTimeDraft call() throws Exception {
                Cursor cursor = DBUtil.query(database, statement, false, null);

                ReminderTimeDraft water;
                try {
                    int dateCol = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    int targetMlCol = CursorUtil.getColumnIndexOrThrow(cursor, "targetML");
                    int currentMlCol = CursorUtil.getColumnIndexOrThrow(cursor, "currentML");
                    int isAchieveCol = CursorUtil.getColumnIndexOrThrow(cursor, "isAchieve");
                    ReminderTimeDraft result = null;
                    // Only the first row is read, so any later row for the same date is ignored.
                    if (cursor.moveToFirst()) {
                        result = new ReminderTimeDraft();
                        result.label = cursor.getString(dateCol);
                        result.hourForDay = cursor.getInt(targetMlCol);
                        result.minute = cursor.getInt(currentMlCol);
                        result.isRemind = cursor.getInt(isAchieveCol) != 0;
                    }


                    // An absent date makes the Single fail instead of emitting null, because an
                    // RxJava Single cannot carry null.
                    if (result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + statement.getSql());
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
        this.database.assertNotMainThread();
        // Acquire hands out the shared statement; the finally below returns it once the
        // transaction has ended.
        SupportSQLiteStatement stmt = this.setAchieveQuery.acquire();
        // For example, true binds 1 and false binds 0.
        long isAchieveValue = (long) (isAchieve ? 1 : 0);
        stmt.bindLong(1, isAchieveValue);
        if (date == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, date);
        }

        // All binds happen before beginTransaction(); only the execute sits between it and
        // endTransaction().
        this.database.beginTransaction();

        try {
            // The count of changed rows is discarded, so a date with no row changes nothing and
            // raises no error.
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Hand the shared statement back for reuse
            this.setAchieveQuery.release(stmt);
        }
    }
}
