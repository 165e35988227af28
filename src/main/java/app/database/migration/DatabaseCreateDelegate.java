package app.database.migration;

import com.heytap.wearable.waterreminder.data.database.WaterReminderDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Creates the schema for a new database and checks an opened one against what this code expects.
 * The CREATE statements and the column descriptors below must describe the same tables.
 */
public class DatabaseCreateDelegate extends b.l.k.a_2 {

    public final WaterReminderDatabase_Impl database;

    public DatabaseCreateDelegate(WaterReminderDatabase_Impl database, int version) {
        super(version);
        this.database = database;
    }

    /**
     * Creates both tables and records the identity hash. Every statement can be run again on a
     * database that already has them.
     */
    @Override
    public void a(b.n.a.b_2 database) {
        // The cast throws ClassCastException if a different implementation is passed in.
        b.n.a.f.a_2 frameworkDatabase = (b.n.a.f.a_2) database;
        // IF NOT EXISTS means a repeat run does not fail when the table exists. The date text is
        // the key, so there is at most one row per date.
        frameworkDatabase.a.execSQL("CREATE TABLE IF NOT EXISTS `water` (`date` TEXT NOT NULL, `targetML` INTEGER NOT NULL, `currentML` INTEGER NOT NULL, `isAchieve` INTEGER NOT NULL, PRIMARY KEY(`date`))");
        // The key spans hour and minute, so the same time of day can be stored only once.
        frameworkDatabase.a.execSQL("CREATE TABLE IF NOT EXISTS `reminder_time` (`hourForDay` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `isRemind` INTEGER NOT NULL, PRIMARY KEY(`hourForDay`, `minute`))");
        frameworkDatabase.a.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // OR REPLACE keeps a single row with id 42 however often this runs.
        frameworkDatabase.a.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '59e18d9e511f0771332387487919f009')");
    }

    /**
     * Checks the tables in order and returns a failed result naming the first one whose shape
     * differs. After a mismatch, later tables are not checked.
     */
    @Override
    public b.l.k.b_2 b(b.n.a.b_2 database) {
        final HashMap<String, b.l.t.c_2.a_2> _columnsWater = new HashMap<String, b.l.t.c_2.a_2>(4);
        // The fourth argument follows the column's place in the primary key: 1 for date, 0 for
        // columns outside the key.
        _columnsWater.put("date", new b.l.t.c_2.a_2("date", "TEXT", true, 1, null, 1));
        _columnsWater.put("targetML", new b.l.t.c_2.a_2("targetML", "INTEGER", true, 0, null, 1));
        _columnsWater.put("currentML", new b.l.t.c_2.a_2("currentML", "INTEGER", true, 0, null, 1));
        _columnsWater.put("isAchieve", new b.l.t.c_2.a_2("isAchieve", "INTEGER", true, 0, null, 1));
        final HashSet<b.l.t.c_2.b_2> _foreignKeysWater = new HashSet<b.l.t.c_2.b_2>(0);
        final HashSet<b.l.t.c_2.d_2> _indicesWater = new HashSet<b.l.t.c_2.d_2>(0);
        final b.l.t.c_2 _infoWater = new b.l.t.c_2("water", _columnsWater, _foreignKeysWater, _indicesWater);
        
        final b.l.t.c_2 _existingWater = b.l.t.c_2.a(database, "water");
        if (!_infoWater.equals(_existingWater)) {
            return new b.l.k.b_2(false, "water(com.heytap.wearable.waterreminder.entity.WaterEntity).\n"
                    + " Expected:\n" + _infoWater + "\n"
                    + " Found:\n" + _existingWater);
        }
        
        final HashMap<String, b.l.t.c_2.a_2> _columnsReminderTime = new HashMap<String, b.l.t.c_2.a_2>(3);
        // hourForDay is 1 and minute is 2, following PRIMARY KEY(hourForDay, minute).
        _columnsReminderTime.put("hourForDay", new b.l.t.c_2.a_2("hourForDay", "INTEGER", true, 1, null, 1));
        _columnsReminderTime.put("minute", new b.l.t.c_2.a_2("minute", "INTEGER", true, 2, null, 1));
        _columnsReminderTime.put("isRemind", new b.l.t.c_2.a_2("isRemind", "INTEGER", true, 0, null, 1));
        final HashSet<b.l.t.c_2.b_2> _foreignKeysReminderTime = new HashSet<b.l.t.c_2.b_2>(0);
        final HashSet<b.l.t.c_2.d_2> _indicesReminderTime = new HashSet<b.l.t.c_2.d_2>(0);
        final b.l.t.c_2 _infoReminderTime = new b.l.t.c_2("reminder_time", _columnsReminderTime, _foreignKeysReminderTime, _indicesReminderTime);
        
        final b.l.t.c_2 _existingReminderTime = b.l.t.c_2.a(database, "reminder_time");
        if (!_infoReminderTime.equals(_existingReminderTime)) {
            return new b.l.k.b_2(false, "reminder_time(com.heytap.wearable.waterreminder.entity.ReminderTimeEntity).\n"
                    + " Expected:\n" + _infoReminderTime + "\n"
                    + " Found:\n" + _existingReminderTime);
        }
        // Reached only when both tables match.
        return new b.l.k.b_2(true, null);
    }
}
