/*
 * Lets the user pick a new reminder time and saves it only when no stored row already has that
 * hour and minute. The save callback bound to the layout reads the picker and converts its hour to
 * 0–23. It then runs an existence query on the io scheduler and passes the result through
 * AddReminderTimeFunction, built with the same hour and minute. Finally it hands the result, on
 * the main thread, to AddReminderTimeViewModel.onSaveReminderTime, which toasts on a duplicate and
 * closes the screen.
 */
package com.heytap.wearable.waterreminder.ui.time;

import android.os.Bundle;
import android.view.View;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import app.core.callback.CallbackHolder;
import app.database.migration.ReminderTimeExistsCallable;
import app.database.migration.ReminderDatabaseHolder;
import app.database.migration.ReminderTimeDao_Impl;
import app.lifecycle.MvvmActivity;
import app.reminder.databinding.AddReminderTimeBinding;
import app.reminder.ui.time.AddReminderTimeFunction;

import com.heytap.wearable.support.widget.HeyNumberPicker;
import com.heytap.wearable.waterreminder.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class AddReminderTimeActivity extends MvvmActivity<AddReminderTimeBinding, AddReminderTimeViewModel> {
    @Override
    public void initData() {
        mBinding.setTime(new CallbackHolder(()-> {
            HeyNumberPicker am = mBinding.timePicker.getAPMView();
            int hour = mBinding.timePicker.getCurrentHour();
            int minute = mBinding.timePicker.getCurrentMinute();
            // When the AM/PM column is shown, the picker hour is raised by one and folded into
            // 0–23. For example, picker 11 gives 12, which becomes 0 for column value 0 and stays
            // 12 otherwise. Picker 2 gives 3, which stays 3 for value 0 and becomes 15 for value
            // 1. With the column hidden, the picker hour is used as is.
            if (am.getVisibility() == View.VISIBLE) {
                hour++;
                if (am.getValue() == 0)
                    hour = 12 == hour ? 0 : hour;
                else
                    hour = 12 == hour ? hour : hour + 12;
            }
            AddReminderTimeViewModel viewModel = mViewModel;
            // 查找是否存在相同的闹钟，有则返回true
            ReminderTimeDao_Impl reminderTimeDao = (ReminderTimeDao_Impl) ReminderDatabaseHolder.reminderTimeDao;
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select (select count(*) from reminder_time where hourForDay=? and minute=?) > 0", 2);
            query.bindLong(1, hour);
            query.bindLong(2, minute);
            // No observeOn comes before map, so both the query and AddReminderTimeFunction run on
            // the io scheduler; only the final consumer runs on the main thread.
            RxRoom.createSingle(new ReminderTimeExistsCallable(reminderTimeDao, query)).subscribeOn(Schedulers.io())
                    .map(new AddReminderTimeFunction(hour, minute))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((Consumer<Boolean>) exists -> {
                        viewModel.onSaveReminderTime(exists);
                    });
        }));
    }

    @Override
    public int initVariableId() {
        // Returns the constant 4, the same value SetReminderTimeFragment returns and
        // SetReminderTimeViewModel passes to itemBinding.set.
        return 4;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_add_reminder_time;
    }
}
