/*
 * Keeps one Room database per database class for the whole process. getDatabase looks the class
 * name up in a shared map and builds the database with the application context only on the first
 * request for that class, so later callers share that same instance.
 */
package app.common.db;

import android.app.Application;
import android.util.ArrayMap;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.lifecycle.BaseApplication;

import com.heytap.wearable.mvvm.room.AbstractAppDatabase;

public abstract class RoomDatabaseManager {

    /**
     * Keyed by the database class's fully qualified name; nothing here ever removes an entry.
     */
    public static final ArrayMap<String, AbstractAppDatabase> databases = new ArrayMap<>();

    public static synchronized <T extends AbstractAppDatabase> T getDatabase(Class<T> clazz, String name, RoomDatabase.Callback callback) {
        String key = clazz.getName();
        AbstractAppDatabase mDatabase = databases.get(key);
        // name and callback matter only on this first build: a later call for the same class with
        // a different name or callback still gets the cached database, and its name is not
        // checked.
        if (mDatabase == null) {
            Application application = BaseApplication.getAppInstance();

            if (name == null || name.trim().length() == 0) {
                throw new IllegalArgumentException("Cannot build a database with null or empty name."
                        + " If you are trying to create an in memory"
                        + " database, use Room.inMemoryDatabaseBuilder");
            }

            RoomDatabase.Builder<T> builder = Room.databaseBuilder(application, clazz, name);
            if (callback != null) {
                builder.addCallback(callback);
            }
            mDatabase = (AbstractAppDatabase) builder.build();
            databases.put(key, mDatabase);
        }
        return (T) mDatabase;
    }
}
