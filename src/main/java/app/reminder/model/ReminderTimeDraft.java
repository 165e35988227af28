/*
 * Mutable holder for a reminder's hour, minute, on/off flag and label, which starts empty.
 */
package app.reminder.model;

public class ReminderTimeDraft {
    public int hourForDay;
    public int minute;
    public boolean isRemind;
    public String label = "";
}
