/*
 * Holds the alert screen's bound time text and two commands: one only closes the screen, the other
 * sets WaterAlarmManager.alarmResult to true, which MainActivity observes to jump to its first
 * page, launches MainActivity as a new task and then closes.
 */
package com.heytap.wearable.waterreminder.ui;

import android.app.Application;
import android.content.Intent;

import androidx.databinding.ObservableField;

import app.core.callback.CallbackHolder;
import app.reminder.alarm.WaterAlarmManager;

import com.heytap.wearable.mvvm.base.BaseViewModel;

public class AlertViewModel extends BaseViewModel {
    public ObservableField<String> timeText = new ObservableField<>();

    public AlertViewModel(Application application) {
        super(application);
    }

    public CallbackHolder closeCommand = new CallbackHolder<Void>(()->{
        finish();
    });

    public CallbackHolder openAppCommand = new CallbackHolder(()->{
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        WaterAlarmManager.alarmResult.setValue(true);
        intent.setClass(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        context.startActivity(intent);
        finish();
    });
}
