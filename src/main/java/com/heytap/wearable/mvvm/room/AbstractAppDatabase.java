package com.heytap.wearable.mvvm.room;

import androidx.room.RoomDatabase;

/**
 * The databases that RoomDatabaseManager builds and keeps, one per class.
 */
public abstract class AbstractAppDatabase extends RoomDatabase {
}
