/*
 * Backs WaterReminderDatabase with a Room open helper. createOpenHelper wraps
 * DatabaseCreateDelegate in a RoomOpenHelper, and the delegate calls back into callbacks() and
 * opened() once the file is ready; opened() stores the database and starts the invalidation
 * tracker. Both DAO getters are synchronized and build their DAO on first use, so every caller
 * shares one instance of each. clearAllTables empties the same two tables that the tracker
 * watches.
 */
package com.heytap.wearable.waterreminder.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.database.migration.DatabaseCreateDelegate;
import app.database.migration.ReminderTimeDao;
import app.database.migration.ReminderTimeDao_Impl;
import app.database.migration.WaterDao;
import app.database.migration.WaterDao_Impl;

import java.util.Collections;
import java.util.List;

/**
 * Opens the file through DatabaseCreateDelegate, which creates and checks the schema, and hands
 * out one instance of each DAO.
 */
public final class WaterReminderDatabase_Impl extends WaterReminderDatabase {
    private static final int VERSION = 1;
    private static final String IDENTITY_HASH = "59e18d9e511f0771332387487919f009";

    private WaterDao waterDao;
    private ReminderTimeDao reminderTimeDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // RoomOpenHelper runs the delegate's create, open and validation steps against this
        // version and identity hash.
        RoomOpenHelper callback = new RoomOpenHelper(configuration, new DatabaseCreateDelegate(this, VERSION), IDENTITY_HASH);
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(callback)
                .build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // These table names must match the ones cleared below, because Room notifies queries
        // observing a table through this tracker.
        return new InvalidationTracker(this, "water", "reminder_time");
    }

    @Override
    public void clearAllTables() {
        // Room refuses this call on the main thread, which is why the tests run it through io().
        assertNotMainThread();
        SupportSQLiteDatabase database = getOpenHelper().getWritableDatabase();
        // Both deletes share one transaction, so if the second fails the first is rolled back as
        // well.
        beginTransaction();
        try {
            database.execSQL("DELETE FROM `water`");
            database.execSQL("DELETE FROM `reminder_time`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public synchronized WaterDao waterDao() {
        // Being synchronized means two threads asking at the same moment get the same DAO rather
        // than two.
        if (waterDao == null) {
            waterDao = new WaterDao_Impl(this);
        }
        return waterDao;
    }

    @Override
    public synchronized ReminderTimeDao reminderTimeDao() {
        if (reminderTimeDao == null) {
            reminderTimeDao = new ReminderTimeDao_Impl(this);
        }
        return reminderTimeDao;
    }

    /** The callbacks given to the builder, for DatabaseCreateDelegate to run. */
    public List<Callback> callbacks() {
        // A builder given no callbacks leaves mCallbacks null; the empty list lets the delegate
        // loop over it without a null check.
        return mCallbacks == null ? Collections.emptyList() : mCallbacks;
    }

    /** Called by DatabaseCreateDelegate once the file is open. */
    public void opened(SupportSQLiteDatabase database) {
        // Without this call the tracker never starts, and observers of water or reminder_time
        // would not hear of writes.
        mDatabase = database;
        internalInitInvalidationTracker(database);
    }
}
