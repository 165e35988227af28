/*
 * Snapshot of the current year, month, hour and minute, read from the default Calendar by refresh.
 * The no-argument constructor, or passing false, leaves every field at zero until refresh is
 * called.
 */
package app.core.time;

import java.util.Calendar;

public final class DateTimeEntity {
    public int year;

    public int month;

    public int hourOfDay;

    public int minute;

    /**
     * refresh never sets changeType, and toString does not print it.
     */
    public int changeType = 0x0;

    public DateTimeEntity() {
    }

    public DateTimeEntity(boolean init) {
        if (init) {
            refresh();
        }
    }

    public void refresh() {
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so January (0) is stored as 1 and December (11) as 12.
        month = calendar.get(Calendar.MONTH) + 1;
        hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
    }

    @Override
    public String toString() {
        return "DateTimeEntity{" +
                "year=" + year +
                ", month=" + month +
                ", hourOfDay=" + hourOfDay +
                ", minute=" + minute +
                '}';
    }
}
