/*
 * Opens the Room database default.db once, when this class first loads, and exposes its two DAOs
 * as static fields. The static block runs after database is assigned because static initializers
 * run in source order.
 */
package app.database.migration;

import com.heytap.wearable.waterreminder.data.database.WaterReminderDatabase;

import app.common.db.RoomDatabaseManager;

public class ReminderDatabaseHolder {

    public static final WaterReminderDatabase database = RoomDatabaseManager.getDatabase(WaterReminderDatabase.class, "default.db", null);

    public static final WaterDao waterDao;

    public static final ReminderTimeDao reminderTimeDao;

    static {
        waterDao = database.waterDao();
        reminderTimeDao = database.reminderTimeDao();
    }
}
