/*
 * Gives DataBindingUtil one merged lookup from layouts to bindings, starting from the app's own
 * mapper.
 */
package androidx.databinding;

import app.reminder.ReminderDataBinderMapper;

/**
 * The app-level mapper that DataBindingUtil loads: this app's layouts, then the mappers that
 * ReminderDataBinderMapper depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new ReminderDataBinderMapper());
    }
}
