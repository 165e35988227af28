/*
 * Handles the broadcasts that AlarmService schedules. A reminder broadcast whose hour and minute
 * match the current clock either consumes a pending one-time skip or asks the database whether an
 * enabled row exists at that time. That answer then passes through showAlert, isLastReminder and
 * startAlarmService. A reminder at another minute is dropped. Any other action, including a
 * reminder missing either extra, starts AlarmService as a foreground service; a null action is
 * ignored.
 */
package com.heytap.wearable.waterreminder.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import b.b.k.s;

import app.core.time.DateTimeEntity;
import app.database.migration.ReminderDatabaseHolder;
import app.database.migration.ReminderTimeDao_Impl;
import app.database.migration.IsRemindCallable;
import app.reminder.alarm.ReminderActions;
import app.reminder.alarm.WaterAlarmManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class AlarmBroadcast extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction() == null)
            return;
        WaterAlarmManager waterAlarmManager = WaterAlarmManager.getInstance();
        String action = intent.getAction();
        // A missing extra reads as -1, which fails the reminder check below and sends the
        // broadcast to the service-start branch.
        int hour = intent.getIntExtra("hour", -1);
        int minute = intent.getIntExtra("minute", -1);
        Log.i("WaterAlarmManager",
                "onReceive: " + action + ", \u65f6=" + hour + ", \u5206=" + minute + ", =" + AlarmService.isRunning);
        if (ReminderActions.REMIND_ACTION.equals(action) && hour != -1 && minute != -1) {
            // The match is exact to the minute. An 08:00 alarm delivered at 08:01 has minute 1,
            // not 0, so it is dropped without reaching either branch.
            DateTimeEntity now = new DateTimeEntity(true);
            Log.i("WaterAlarmManager", "onReceive: " + now);
            // 只处理与当前时间一致的闹钟
            if (now.hourOfDay == hour && now.minute == minute) {
                // A skip for this exact hour and minute is used up once: lastMessage is cleared and
                // no reminder is shown.
                if (s.today().equals(waterAlarmManager.lastMessage) && hour == waterAlarmManager.hourForDay
                        && minute == waterAlarmManager.minute) {
                    waterAlarmManager.lastMessage = null;
                } else {
                    ReminderTimeDao_Impl reminderTimeDao = (ReminderTimeDao_Impl) ReminderDatabaseHolder.reminderTimeDao;
                    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select (select count(*) from reminder_time where hourForDay=? and minute=? and isRemind=1) > 0",
                            2);
                    query.bindLong(1, hour);
                    query.bindLong(2, minute);
                    // Each step passes the isRemind flag on: the row lookup, then showAlert,
                    // isLastReminder and startAlarmService in turn.
                    RxRoom.createSingle(new IsRemindCallable(reminderTimeDao, query)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .map((Function<Boolean, Boolean>) isRemind -> {
                        return waterAlarmManager.showAlert(context, hour, minute, isRemind);
                    }).observeOn(Schedulers.io()).map((Function<Boolean, Boolean>) isRemind -> {
                        return WaterAlarmManager.isLastReminder(hour, minute, isRemind);
                    }).observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer<Boolean>) isRemind -> {
                        WaterAlarmManager.startAlarmService(context, isRemind);
                    });
                }
            }
        } else {
            // This branch also receives the daily SET_REMIND_TIME_ACTION alarm from AlarmService;
            // the started service reschedules every alarm in onStartCommand.
            context.startForegroundService(new Intent(context, AlarmService.class));
        }
    }
}
