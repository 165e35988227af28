package app.database.migration;

import app.reminder.model.ReminderTimeDraft;

import io.reactivex.Single;

/**
 * The water table statements that callers reach through this type; WaterDao_Impl holds them.
 */
public interface WaterDao {
    void insertWater(ReminderTimeDraft draft);

    Single<ReminderTimeDraft> getWaterByDate(String date);

    void setAchieve(String date, boolean isAchieve);
}
