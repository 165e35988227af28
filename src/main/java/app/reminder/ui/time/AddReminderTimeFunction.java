package app.reminder.ui.time;

import com.heytap.wearable.waterreminder.ui.time.AddReminderTimeViewModel;

import e.a.r.c_2;

public final class AddReminderTimeFunction implements c_2{
    private final int hourForDay;
    private final int minute;

    public AddReminderTimeFunction(int hourForDay, int minute) {
        this.hourForDay = hourForDay;
        this.minute = minute;
    }

    /**
     * Hands the upstream Boolean, with the captured hour and minute, to saveReminderTime and
     * returns it unchanged for the next stage.
     */
    @Override
    public final Object a(Object functionParam) {
        Boolean result = (Boolean) functionParam;
        AddReminderTimeViewModel.saveReminderTime(hourForDay, minute, result);
        return result;
    }
}
