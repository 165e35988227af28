/*
 * Holds the save logic for the add-time screen. A static insert writes a reminder row only when no
 * duplicate was found. A main-thread handler reports a duplicate with a centered toast and closes
 * the screen in either case.
 */
package com.heytap.wearable.waterreminder.ui.time;

import android.app.Application;
import android.view.Gravity;
import android.widget.Toast;

import app.database.migration.ReminderDatabaseHolder;
import app.database.migration.ReminderTimeDao_Impl;
import app.lifecycle.BaseApplication;
import app.reminder.model.ReminderTimeEntity;

import com.heytap.wearable.mvvm.base.BaseViewModel;
import com.heytap.wearable.waterreminder.R;

public class AddReminderTimeViewModel extends BaseViewModel {

    // 不存在相同的闹钟时，插入新的闹钟时间
    public static Boolean insertReminderTime(int hourForDay, int minute, Boolean exists) {
        // The flag comes back unchanged in both cases, so the method can sit in the middle of an
        // Rx chain and still pass the existence result on. New rows start with isRemind set, so
        // AlarmService's query for isRemind=1 schedules them.
        if (!exists) {
            ReminderTimeEntity reminderTime = new ReminderTimeEntity();
            reminderTime.isRemind = true;
            reminderTime.hourForDay = hourForDay;
            reminderTime.minute = minute;
            ReminderTimeDao_Impl reminderTimeDao = (ReminderTimeDao_Impl) ReminderDatabaseHolder.reminderTimeDao;
            // Room's assertNotMainThread throws on the main thread, so callers must run this on a
            // background scheduler. If the insert throws before setTransactionSuccessful,
            // endTransaction in the finally rolls it back.
            reminderTimeDao.database.assertNotMainThread();
            reminderTimeDao.database.beginTransaction();
            try {
                reminderTimeDao.insertionAdapter.insert(reminderTime);
                reminderTimeDao.database.setTransactionSuccessful();
            } finally {
                reminderTimeDao.database.endTransaction();
            }
        }
        return exists;
    }

    public void onSaveReminderTime(Boolean exists) {
        if (exists) {
            // 如果已存在，弹出提示
            String message = BaseApplication.getContext().getString(R.string.the_reminder_time_already_exists);
            Toast toast = Toast.makeText(BaseApplication.getContext(), message, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
        // 关闭当前页面
        finish();
    }

    public AddReminderTimeViewModel(Application application) {
        super(application);
    }
}
