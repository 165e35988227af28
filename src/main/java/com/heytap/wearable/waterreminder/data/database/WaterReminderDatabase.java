/*
 * Declares the Room database as two abstract DAO getters, one for the daily water rows and one for
 * reminder times; WaterReminderDatabase_Impl supplies both.
 */
package com.heytap.wearable.waterreminder.data.database;

import app.database.migration.ReminderTimeDao;
import app.database.migration.WaterDao;

import com.heytap.wearable.mvvm.room.AbstractAppDatabase;

/**
 * The app's database, "default.db": the water table (one row a day) and the reminder_time table.
 * Room's builder loads WaterReminderDatabase_Impl for it.
 */
public abstract class WaterReminderDatabase extends AbstractAppDatabase {
    public abstract WaterDao waterDao();

    public abstract ReminderTimeDao reminderTimeDao();
}
