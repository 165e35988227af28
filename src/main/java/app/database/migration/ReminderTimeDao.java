/*
 * Declares no methods, so callers reach the reminder_time statements through ReminderTimeDao_Impl.
 */
package app.database.migration;

public interface ReminderTimeDao {
}
