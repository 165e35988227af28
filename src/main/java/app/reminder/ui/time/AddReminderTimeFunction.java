package app.reminder.ui.time;

import com.heytap.wearable.waterreminder.ui.time.AddReminderTimeViewModel;

import io.reactivex.functions.Function;

public final class AddReminderTimeFunction implements Function<Boolean, Boolean> {
    private final int hourForDay;
    private final int minute;

    public AddReminderTimeFunction(int hourForDay, int minute) {
        this.hourForDay = hourForDay;
        this.minute = minute;
    }

    /**
     * Hands the upstream Boolean, with the captured hour and minute, to insertReminderTime and
     * returns it unchanged for the next stage.
     */
    @Override
    public final Boolean apply(Boolean functionParam) {
        Boolean result = functionParam;
        AddReminderTimeViewModel.insertReminderTime(hourForDay, minute, result);
        return result;
    }
}
