/*
 * Plain holder for one reminder time: hour, minute and whether it is enabled. The two-argument
 * constructor leaves isRemind false, and toString prints all three fields.
 */
package app.reminder.model;

public class ReminderTimeEntity {
    public int hourForDay;
    public int minute;
    public boolean isRemind;

    public ReminderTimeEntity(){}

    public ReminderTimeEntity(int hourForDay, int minute){
        this.hourForDay = hourForDay;
        this.minute = minute;
    }

    @Override
    public String toString() {
        return "ReminderTimeEntity{" +
                "hourForDay=" + hourForDay +
                ", minute=" + minute +
                ", isRemind=" + isRemind +
                '}';
    }
}
