/*
 * Backs one reminder-time row tied to SetReminderTimeViewModel, holding its entity in an
 * ObservableField for data binding. The switch listener copies the switch state into the entity
 * and saves isRemind, and deleteAction removes the row for that hour and minute. Both database
 * writes go through the Room DAO implementation inside a transaction, each in a lambda handed to
 * s.runOnIo.
 */
package app.reminder.ui.time;

import android.view.View;

import androidx.databinding.ObservableField;

import androidx.sqlite.db.SupportSQLiteStatement;

import b.b.k.s;

import app.lifecycle.ViewModelHolder;
import app.core.callback.Action;
import app.database.migration.ReminderDatabaseHolder;
import app.database.migration.ReminderTimeDao;
import app.database.migration.ReminderTimeDao_Impl;
import app.reminder.model.ReminderTimeEntity;

import com.heytap.wearable.support.widget.HeySwitch;
import com.heytap.wearable.waterreminder.ui.time.SetReminderTimeViewModel;

public class ReminderTimeItem
        extends ViewModelHolder<SetReminderTimeViewModel> {
    public ObservableField<ReminderTimeEntity> reminderTime = new ObservableField<>();
    public ReminderTimeItem(SetReminderTimeViewModel viewModel, int position, ReminderTimeEntity reminderTime) {
        super(viewModel, position);
        data = ReminderTimeItem.class;
        this.reminderTime.set(reminderTime);
        deleteAction = () -> s.runOnIo(emitter -> {
            // Deletes this reminder time inside a database transaction
            ReminderTimeDao dao = ReminderDatabaseHolder.reminderTimeDao;
            // Hour and minute are read when the action runs, so the delete targets the time held
            // at that moment, not at construction.
            ReminderTimeEntity timeEntity = new ReminderTimeEntity(this.reminderTime.get().hourForDay,
                    this.reminderTime.get().minute);
            ReminderTimeDao_Impl daoImpl = (ReminderTimeDao_Impl) dao;
            daoImpl.database.assertNotMainThread();
            daoImpl.database.beginTransaction();
            try {
                daoImpl.deletionAdapter.handle(timeEntity);
                daoImpl.database.setTransactionSuccessful();
            } finally {
                // In finally, so endTransaction() follows beginTransaction() whether or not the
                // delete fails.
                daoImpl.database.endTransaction();
            }
        });

        switchClickListener = view -> {
            // The entity comes from viewModel.reminderItems at this.position, not from this item,
            // so position must match the list index and that slot must hold a ReminderTimeItem or
            // the cast fails.
            ReminderTimeItem item = (ReminderTimeItem) this.viewModel.reminderItems.get(this.position);
            ReminderTimeEntity timeEntity = item.reminderTime.get();
            HeySwitch heySwitch = (HeySwitch) view;
            if(timeEntity != null){
                // The entity is changed in place before the write, so the bound object shows the
                // new state even if saving fails.
                timeEntity.isRemind = heySwitch.isChecked();
                s.runOnIo(emitter -> {
                    // Updates the remind flag of this reminder time
                    ReminderTimeDao dao = ReminderDatabaseHolder.reminderTimeDao;
                    int hourForDay = timeEntity.hourForDay;
                    int minute = timeEntity.minute;
                    // The boolean is stored as 1 or 0.
                    int isRemind = timeEntity.isRemind?1:0;
                    ReminderTimeDao_Impl daoImpl = (ReminderTimeDao_Impl) dao;
                    daoImpl.database.assertNotMainThread();
                    SupportSQLiteStatement statement = daoImpl.updateAdapter.acquire();
                    // Binding order isRemind, hour, minute must match the parameter order of the
                    // statement the update adapter supplies.
                    statement.bindLong(1, isRemind);
                    statement.bindLong(2, hourForDay);
                    statement.bindLong(3, minute);
                    daoImpl.database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        daoImpl.database.setTransactionSuccessful();
                    } finally {
                        // In finally, so this cleanup and the statement release below run even when
                        // executing the update throws.
                        daoImpl.database.endTransaction();
                        // release hands the statement back to the adapter; every acquire needs one
                        // matching release.
                        daoImpl.updateAdapter.release(statement);
                    }
                });
            }
        };
    }
    public View.OnClickListener switchClickListener;
    /** Deletes this reminder time; nothing on screen runs it yet. */
    public Action deleteAction;
}
