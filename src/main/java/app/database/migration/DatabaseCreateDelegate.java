/*
 * Creates, checks and drops the SQLite schema for two tables, and passes create and open events on
 * to the database's callbacks. The water table is keyed by date, and reminder_time is keyed by
 * hour and minute. Room's open helper drives the delegate: createAllTables builds the tables and
 * stores the identity hash, onValidateSchema compares the live schema with the expected one, and
 * dropAllTables removes both tables. The constructor hands its version to the base delegate. The
 * stored database object supplies the callback list and is told when the database opens.
 */
package app.database.migration;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.heytap.wearable.waterreminder.data.database.WaterReminderDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

public class DatabaseCreateDelegate extends RoomOpenHelper.Delegate {

    /**
     * Reached as this.database because every overridden method takes a SupportSQLiteDatabase
     * parameter also named database, which hides this field.
     */
    public final WaterReminderDatabase_Impl database;

    public DatabaseCreateDelegate(WaterReminderDatabase_Impl database, int version) {
        super(version);
        this.database = database;
    }

    /**
     * Every statement uses IF NOT EXISTS or INSERT OR REPLACE. Running this on a database that
     * already has the tables keeps them and rewrites the single master row with id 42. The primary
     * key of reminder_time spans hourForDay and minute, so each hour-and-minute pair can appear
     * only once.
     */
    @Override
    public void createAllTables(SupportSQLiteDatabase database) {
        SupportSQLiteDatabase frameworkDatabase = database;
        frameworkDatabase.execSQL("CREATE TABLE IF NOT EXISTS `water` (`date` TEXT NOT NULL, `targetML` INTEGER NOT NULL, `currentML` INTEGER NOT NULL, `isAchieve` INTEGER NOT NULL, PRIMARY KEY(`date`))");
        frameworkDatabase.execSQL("CREATE TABLE IF NOT EXISTS `reminder_time` (`hourForDay` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `isRemind` INTEGER NOT NULL, PRIMARY KEY(`hourForDay`, `minute`))");
        frameworkDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Room compares the hash stored here on later opens to tell whether the schema on disk
        // matches what it expects.
        frameworkDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '59e18d9e511f0771332387487919f009')");
    }

    /**
     * Builds the expected TableInfo for each table and compares it with what TableInfo.read finds.
     * Water is checked first, so a mismatch there returns at once and reminder_time is never read.
     * A mismatch gives an invalid result whose message prints the expected and found layouts. When
     * both tables match, the result is valid with a null message.
     */
    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
        final HashMap<String, TableInfo.Column> _columnsWater = new HashMap<String, TableInfo.Column>(4);
        // The fourth Column argument is the position in the primary key: 1 for date, and 0 for
        // columns outside the key.
        _columnsWater.put("date", new TableInfo.Column("date", "TEXT", true, 1, null, 1));
        _columnsWater.put("targetML", new TableInfo.Column("targetML", "INTEGER", true, 0, null, 1));
        _columnsWater.put("currentML", new TableInfo.Column("currentML", "INTEGER", true, 0, null, 1));
        _columnsWater.put("isAchieve", new TableInfo.Column("isAchieve", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWater = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWater = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWater = new TableInfo("water", _columnsWater, _foreignKeysWater, _indicesWater);
        
        final TableInfo _existingWater = TableInfo.read(database, "water");
        if (!_infoWater.equals(_existingWater)) {
            return new RoomOpenHelper.ValidationResult(false, "water(com.heytap.wearable.waterreminder.entity.WaterEntity).\n"
                    + " Expected:\n" + _infoWater + "\n"
                    + " Found:\n" + _existingWater);
        }
        
        final HashMap<String, TableInfo.Column> _columnsReminderTime = new HashMap<String, TableInfo.Column>(3);
        _columnsReminderTime.put("hourForDay", new TableInfo.Column("hourForDay", "INTEGER", true, 1, null, 1));
        // minute takes position 2, after hourForDay, to match the key order in createAllTables.
        // Swapping the two positions would make tables built there fail validation.
        _columnsReminderTime.put("minute", new TableInfo.Column("minute", "INTEGER", true, 2, null, 1));
        _columnsReminderTime.put("isRemind", new TableInfo.Column("isRemind", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReminderTime = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReminderTime = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReminderTime = new TableInfo("reminder_time", _columnsReminderTime, _foreignKeysReminderTime, _indicesReminderTime);
        
        final TableInfo _existingReminderTime = TableInfo.read(database, "reminder_time");
        if (!_infoReminderTime.equals(_existingReminderTime)) {
            return new RoomOpenHelper.ValidationResult(false, "reminder_time(com.heytap.wearable.waterreminder.entity.ReminderTimeEntity).\n"
                    + " Expected:\n" + _infoReminderTime + "\n"
                    + " Found:\n" + _existingReminderTime);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }

    /**
     * Drops only the two entity tables and leaves room_master_table in place.
     */
    @Override
    public void dropAllTables(SupportSQLiteDatabase database) {
        database.execSQL("DROP TABLE IF EXISTS `water`");
        database.execSQL("DROP TABLE IF EXISTS `reminder_time`");
    }

    @Override
    public void onCreate(SupportSQLiteDatabase database) {
        for (RoomDatabase.Callback callback : this.database.callbacks()) {
            callback.onCreate(database);
        }
    }

    /**
     * Hands the opened database to the invalidation tracker, so that queries made live through it
     * run again after each change.
     */
    @Override
    public void onOpen(SupportSQLiteDatabase database) {
        this.database.opened(database);
        // Callbacks receive onOpen only after opened has been called, in the order callbacks()
        // returns them.
        for (RoomDatabase.Callback callback : this.database.callbacks()) {
            callback.onOpen(database);
        }
    }
}
