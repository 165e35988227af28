/*
 * Runs as a foreground service that keeps AlarmManager alarms matching the enabled rows of
 * reminder_time. onStartCommand records whether a reset was requested and calls rescheduleAlarms.
 * That method replaces any earlier database subscription with a Flowable that re-emits whenever
 * the table changes. Each emission cancels the alarms set last time and sets one exact wake-up
 * alarm per enabled row. A daily repeating alarm and time changes reported through
 * BaseApplication.timeListener also lead back to rescheduleAlarms.
 */
package com.heytap.wearable.waterreminder.utils;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import app.lifecycle.BaseApplication;
import app.database.migration.ReminderDatabaseHolder;
import app.database.migration.ReminderTimeDao_Impl;
import app.database.migration.ReminderTimeListCallable;
import app.reminder.alarm.ReminderActions;
import app.reminder.model.ReminderTimeEntity;

import com.heytap.wearable.waterreminder.R;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AlarmService extends Service {

    /**
     * Set in onStartCommand and cleared in onDestroy; AlarmBroadcast only logs it.
     */
    public static boolean isRunning = false;

    /**
     * Request codes of the reminder alarms currently set, kept so the next emission can cancel
     * them.
     */
    public CopyOnWriteArrayList<Integer> pendingAlarmIds = new CopyOnWriteArrayList<>();
    public Disposable alarmSubscription;
    /**
     * Read by database emissions: while true, every row is scheduled for tomorrow, and the first
     * emission clears it.
     */
    public boolean isResetting = false; // 重置全部闹钟任务

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @SuppressLint("CheckResult")
    public final void rescheduleAlarms() {
        AlarmManager alarmMgr = (AlarmManager) this.getSystemService(Context.ALARM_SERVICE);
        // Without an AlarmManager nothing changes, and any earlier subscription keeps running.
        if (alarmMgr == null) {
            Log.e("AlarmService", "commonLog - alarmMgr is null");
            return;
        }

        // 取消旧的订阅
        if (alarmSubscription != null) {
            // Disposing first stops the previous flow, so repeated calls do not leave two
            // subscriptions updating alarms.
            alarmSubscription.dispose();
        }

        // 数据库层面监听闹钟的变化，然后再刷新自己的闹钟
        ReminderTimeDao_Impl reminderTimeDao = (ReminderTimeDao_Impl) ReminderDatabaseHolder.reminderTimeDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from reminder_time where isRemind=1 order by hourForDay,minute", 0);
        Flowable<List<ReminderTimeEntity>> remindEvents = RxRoom.createFlowable(reminderTimeDao.database, false, new String[]{"reminder_time"},
                new ReminderTimeListCallable(reminderTimeDao, query));
        Consumer<List<ReminderTimeEntity>> onNext = events -> {
                    Log.e("AlarmService", "commonLog - alarmRepeat: eventChanged, isReset=" + this.isResetting);
                    // 1.先卸载旧的闹钟
                    for (Integer alarmId : pendingAlarmIds) {
                        // A PendingIntent matches on request code, action and component but not on
                        // extras, so this intent without an event still finds the alarm that was
                        // set with hour and minute.
                        alarmMgr.cancel(createAlarmIntent(alarmId, ReminderActions.REMIND_ACTION, null));
                    }
                    pendingAlarmIds.clear();
                    // 2.注册所有最新的闹钟，用于稍后取消用
                    String msg = "commonLog - alarmRepeat: ";
                    if (events != null && !events.isEmpty()) {
                        for (ReminderTimeEntity event : events) {
                            PendingIntent pendingIntent = createAlarmIntent(event.hashCode(), ReminderActions.REMIND_ACTION, event);
                            pendingAlarmIds.add(event.hashCode());

                            Calendar calendar = Calendar.getInstance();
                            // Without a reset, the alarm is set for today. A time already past
                            // becomes a past trigger, which AlarmManager delivers at once, and
                            // AlarmBroadcast drops it because the minute no longer matches. With a
                            // reset, for example at 07:00, even an 08:00 row is set for tomorrow.
                            if (isResetting)
                                calendar.add(Calendar.DATE, 1);

                            calendar.set(Calendar.HOUR_OF_DAY, event.hourForDay);
                            calendar.set(Calendar.MINUTE, event.minute);
                            calendar.set(Calendar.SECOND, 0);
                            calendar.set(Calendar.MILLISECOND, 0);

                            alarmMgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        }
                        msg += "events=" + events.size();
                    } else {
                        msg += "events is empty";
                    }
                    Log.e("AlarmService", msg);
                    // Cleared after the first emission, so later table changes schedule for the
                    // current day again.
                    this.isResetting = false; // 复原

                };
        alarmSubscription = remindEvents.subscribe(onNext);

        // 每24小时重新规划一遍闹钟任务
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 1); // 明天00:05
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 5);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // The first run is tomorrow at 00:05, then it repeats daily. Setting the same
        // PendingIntent again replaces the earlier repeat instead of adding another. Its
        // SET_REMIND_TIME_ACTION broadcast reaches AlarmBroadcast's service-start branch, which
        // calls onStartCommand without the reset extra.
        alarmMgr.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY,
                createAlarmIntent(Integer.MIN_VALUE, ReminderActions.SET_REMIND_TIME_ACTION, null));
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // A static hook, so the service instance created last wins. A zero changeType does not
        // reschedule.
        BaseApplication.timeListener = dateTime -> {
            if (dateTime.changeType != 0) {
                rescheduleAlarms();
            }
        };
        Log.i("AlarmService", "commonLog - onCreate: ");

        String CHANNEL_ID = "water_reminder";
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                getString(R.string.water_clock),
                NotificationManager.IMPORTANCE_HIGH);
        notificationManager.createNotificationChannel(channel);
        Notification notification = new Notification.Builder(getApplicationContext(),
                CHANNEL_ID).setSmallIcon(R.mipmap.ic_launcher).build();
        // Calling startForeground in onCreate answers the startForegroundService call made by
        // AlarmBroadcast. The channel must exist first because the notification names it.
        startForeground(this.hashCode(), notification);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as when the system restarts this START_STICKY service, counts as no
        // reset.
        boolean isReset = false;
        if (intent != null) {
            Log.i("AlarmService", "commonLog - onStartCommand: " + intent.getAction());
            isReset = intent.getBooleanExtra("reset", false);
        }
        isResetting = isReset;
        isRunning = true;
        rescheduleAlarms();
        return START_STICKY;
    }

    public final PendingIntent createAlarmIntent(int requestCode,
                                                 String action,
                                                 ReminderTimeEntity event) {
        Intent intent = new Intent(this, AlarmBroadcast.class);
        intent.setAction(action);
        // Extras are added only for a reminder with an entity; AlarmBroadcast reads their absence
        // as -1.
        if (action.equals(ReminderActions.REMIND_ACTION) && event != null) {
            intent.putExtra("hour", event.hourForDay);
            intent.putExtra("minute", event.minute);
        }
        return PendingIntent.getBroadcast(this, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("AlarmService", "commonLog - onDestroy: ");
        isRunning = false;
        if (alarmSubscription != null) {
            alarmSubscription.dispose();
        }
        BaseApplication.timeListener = null;
    }
}
