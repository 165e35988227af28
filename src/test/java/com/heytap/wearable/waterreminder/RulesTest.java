/*
 * Tests rules that sit below the screens: how MainPagerViewModel.carryOverYesterday fills today's
 * water row, how DatabaseCreateDelegate validates a schema, how SpUtils shares instances for blank
 * names, and how a query callable reports a missing answer. Database work runs inside the io
 * helper from AppTestCase, while water, putWater, today and day read and write rows by date.
 */
package com.heytap.wearable.waterreminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import app.core.util.SpUtils;
import app.database.migration.DatabaseCreateDelegate;
import app.database.migration.IsAchievedCallable;
import app.database.migration.ReminderDatabaseHolder;
import app.database.migration.WaterDao_Impl;

import com.heytap.wearable.waterreminder.ui.main.MainPagerViewModel;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class RulesTest extends AppTestCase {
    @Test
    public void aNewDayTakesYesterdaysTargetOr1800AndAnExistingDayIsLeftAlone() {
        // Without a row for yesterday, today gets hourForDay 1800.
        io(() -> MainPagerViewModel.carryOverYesterday(today(), false));
        assertEquals(1800, water(today()).hourForDay);

        putWater(day(-1), 2600, 2600, true);
        putWater(today(), 1000, 400, false);
        // With true, today's existing row keeps minute 400. With false, below, it is rebuilt from
        // yesterday's 2600 with minute 0 and isRemind false.
        io(() -> MainPagerViewModel.carryOverYesterday(today(), true));
        assertEquals(400, water(today()).minute);
        io(() -> MainPagerViewModel.carryOverYesterday(today(), false));
        assertEquals(2600, water(today()).hourForDay);
        assertEquals(0, water(today()).minute);
        assertFalse(water(today()).isRemind);
    }

    @Test
    public void theSchemaCheckNamesTheFirstTableThatDiffers() {
        DatabaseCreateDelegate delegate = new DatabaseCreateDelegate(null, 1);
        // A null name gives an in-memory database, and the empty onCreate and onUpgrade leave it
        // without tables, so the test builds each schema itself.
        SupportSQLiteDatabase database = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(app).name(null).callback(new SupportSQLiteOpenHelper.Callback(1) {
                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                    }

                    @Override
                    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                    }
                }).build()).getWritableDatabase();
        List<RoomOpenHelper.ValidationResult> results = new ArrayList<>();
        io(() -> {
            database.execSQL("CREATE TABLE `water` (`date` TEXT NOT NULL, PRIMARY KEY(`date`))");
            database.execSQL("CREATE TABLE `reminder_time` (`hourForDay` INTEGER NOT NULL)");
            // Both tables are wrong, yet the message names only water, the first table that
            // differs.
            results.add(delegate.onValidateSchema(database));
            delegate.dropAllTables(database);
            // The delegate's own tables make water match, so after reminder_time is swapped for a
            // one-column table, that table is the first to differ.
            delegate.createAllTables(database);
            database.execSQL("DROP TABLE `reminder_time`");
            database.execSQL("CREATE TABLE `reminder_time` (`hourForDay` INTEGER NOT NULL)");
            results.add(delegate.onValidateSchema(database));
            // The app's open database must pass the same check.
            results.add(delegate.onValidateSchema(ReminderDatabaseHolder.database.getOpenHelper().getWritableDatabase()));
            database.close();
        });
        assertFalse(results.get(0).isValid);
        assertTrue(results.get(0).expectedFoundMsg.startsWith("water("));
        assertFalse(results.get(1).isValid);
        assertTrue(results.get(1).expectedFoundMsg.startsWith("reminder_time("));
        assertTrue(results.get(2).isValid);
    }

    @Test
    public void aBlankPreferencesNameSharesTheDefaultFile() {
        // Whitespace-only and null names give the same instance as "spUtils", while " guide " is
        // not blank and gets another.
        assertSame(SpUtils.getInstance("spUtils"), SpUtils.getInstance(" \t"));
        assertSame(SpUtils.getInstance("spUtils"), SpUtils.getInstance(null));
        assertNotSame(SpUtils.getInstance("spUtils"), SpUtils.getInstance(" guide "));
    }

    @Test
    public void queriesThatMustFindARowThrowWhenThereIsNone() {
        // The water helper gives null for a day without a row.
        assertNull(water("1999-01-01"));
        // select null returns one row whose only value is null, with no bound arguments.
        RoomSQLiteQuery nullAnswer = RoomSQLiteQuery.acquire("select null", 0);
        IsAchievedCallable callable = new IsAchievedCallable((WaterDao_Impl) ReminderDatabaseHolder.waterDao, nullAnswer);
        // The callable still throws, so a null answer counts as an empty result, and the message
        // ends with the query's SQL.
        Throwable error = assertThrows(EmptyResultSetException.class,
                () -> Single.fromCallable(callable).subscribeOn(Schedulers.io()).blockingGet());
        assertEquals("Query returned empty result set: select null", error.getMessage());
    }
}
