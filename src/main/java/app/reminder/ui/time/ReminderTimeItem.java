package app.reminder.ui.time;

import android.view.View;

import androidx.databinding.ObservableField;

import b.b.k.s;
import b.l.c_2;
import b.l.q;
import b.n.a.f.f_2;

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
        // Only hour and minute are copied into the entity given to the deletion adapter, so its
        // isRemind is always false here whatever the stored flag is.
        Action deleteAction = () -> s.a(emitter -> {
            // Deletes this reminder time inside a database transaction
            ReminderTimeDao dao = ReminderDatabaseHolder.reminderTimeDao;
            ReminderTimeEntity timeEntity = new ReminderTimeEntity(this.reminderTime.get().hourForDay,
                    this.reminderTime.get().minute);
            ReminderTimeDao_Impl daoImpl = (ReminderTimeDao_Impl) dao;
            daoImpl.database.b();
            daoImpl.database.c();
            try {
                c_2 deletionAdapter = daoImpl.deletionAdapter;
                f_2 statement = deletionAdapter.a();
                try {
                    deletionAdapter.a(statement, timeEntity);
                    statement.a();
                } catch (Throwable e) {
                    deletionAdapter.a(statement);
                    throw e;
                }
                // Identity comparison: only the exact instance held in c takes this branch.
                if (statement == deletionAdapter.c) {
                    deletionAdapter.a.set(false);
                }
                // Reached only when the delete did not throw.
                daoImpl.database.g();
            } finally {
                // In finally, so d() follows c() whether or not the delete fails.
                daoImpl.database.d();
            }
        });

        // The item is looked up in viewModel.reminderItems at the stored position rather than
        // taken from this object. That index must still hold a ReminderTimeItem or the cast fails.
        switchClickListener = view -> {
            ReminderTimeItem item = (ReminderTimeItem) this.viewModel.reminderItems.get(this.position);
            ReminderTimeEntity timeEntity = item.reminderTime.get();
            HeySwitch heySwitch = (HeySwitch) view;
            if(timeEntity != null){
                // The in-memory flag is changed before the update is issued, so the list shows the
                // switch state even if the write fails.
                timeEntity.isRemind = heySwitch.isChecked();
                s.a(emitter -> {
                    // Updates the remind flag of this reminder time
                    ReminderTimeDao dao = ReminderDatabaseHolder.reminderTimeDao;
                    int hourForDay = timeEntity.hourForDay;
                    int minute = timeEntity.minute;
                    // Stored as 1 or 0, matching the isRemind=1 filter used by isLastReminder.
                    int isRemind = timeEntity.isRemind?1:0;
                    ReminderTimeDao_Impl daoImpl = (ReminderTimeDao_Impl) dao;
                    daoImpl.database.b();
                    f_2 statement = daoImpl.updateStatement.a();
                    // Binding order is flag, hour, minute. The update statement's placeholders
                    // must keep that order.
                    statement.a.bindLong(1, isRemind);
                    statement.a.bindLong(2, hourForDay);
                    statement.a.bindLong(3, minute);
                    daoImpl.database.c();
                    try {
                        statement.a();
                        daoImpl.database.g();
                    } finally {
                        // In finally, so this cleanup and the identity check below run even when
                        // executing the update throws.
                        daoImpl.database.d();
                        q updateStatement = daoImpl.updateStatement;
                        if (statement == updateStatement.c) {
                            updateStatement.a.set(false);
                        }
                    }
                });
            }
        };
    }
    /**
     * Has no initializer. It stays null until the constructor assigns it.
     */
    public View.OnClickListener switchClickListener;
}
