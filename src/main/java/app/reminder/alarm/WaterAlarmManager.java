/*
 * Raises the drink-water alert and checks the reminder schedule. showAlert wakes the CPU briefly,
 * opens AlertActivity with the reminder's hour and minute, vibrates, plays the default ringtone
 * when audio focus is granted, and records that time on the singleton. isLastReminder reads the
 * enabled reminder rows sorted by time and tells whether a given time is the latest of them.
 * startAlarmService starts AlarmService in the foreground with a reset extra. Each method takes a
 * Boolean gate and does nothing when it is false, and showAlert needs AppStateTracker.tracked set
 * before any call.
 */
package app.reminder.alarm;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.PowerManager;
import android.os.Vibrator;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import b.b.k.s;

import app.lifecycle.ActivityStack;
import app.lifecycle.BaseApplication;
import app.core.util.RingtoneUtil;
import app.database.migration.ReminderDatabaseHolder;
import app.database.migration.ReminderTimeDao_Impl;
import app.reminder.model.ReminderTimeEntity;

import com.heytap.wearable.mvvm.utils.AppStateTracker;
import com.heytap.wearable.waterreminder.R;
import com.heytap.wearable.waterreminder.ui.AlertActivity;
import com.heytap.wearable.waterreminder.utils.AlarmService;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 提醒闹钟管理
 */
@SuppressLint("CheckResult")
public final class WaterAlarmManager {
    /**
     * Time of the last alert shown; showAlert sets these three fields at its end, only when its
     * gate is true.
     */
    public int hourForDay;
    public String lastMessage;
    public int minute;

    public static final MutableLiveData<Boolean> alarmResult = new MutableLiveData<>();
    /**
     * The instance is built when this holder is first loaded, on the first getInstance call, and
     * every caller shares it.
     */
    public static class SingletonHolder {
        public static WaterAlarmManager INSTANCE = new WaterAlarmManager();
    }
    public static WaterAlarmManager getInstance() {
        return SingletonHolder.INSTANCE;
    }
    private WaterAlarmManager(){}


    /**
     * Returns its Boolean argument unchanged; when it is false the method only logs. Throws
     * RuntimeException unless AppStateTracker.tracked is true, checked before logging and again
     * before the intent is built.
     */
    public Boolean showAlert(Context context, int hourForDay, int minute,Boolean b) {
        if (!AppStateTracker.tracked) {
            throw new RuntimeException("\u5fc5\u987b\u5148\u8c03\u7528 track \u65b9\u6cd5");
        }
        Log.i("WaterAlarmManager","onReceive: "+b+", "+(AppStateTracker.state == 1));
        if(b){
            ActivityStack.getInstance();
            Activity activity = null;
            if (!ActivityStack.activities.isEmpty()) {
                activity = ActivityStack.activities.lastElement();
            }
            PowerManager mPowerManager = (PowerManager) BaseApplication.getAppInstance().getSystemService(Context.POWER_SERVICE);
            PowerManager.WakeLock mWakeLock = mPowerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, BaseApplication.getAppInstance().getPackageName());
            // The lock keeps the CPU on for at most ten seconds; nothing here releases it, so the
            // timeout ends it.
            mWakeLock.acquire(10 * 1000L);
            if (!AppStateTracker.tracked) {
                throw new RuntimeException("\u5fc5\u987b\u5148\u8c03\u7528 track \u65b9\u6cd5");
            }
            Intent intent;
            // All three branches start AlertActivity with the same flags and time extras; only the
            // branch with state other than 1 and a stacked activity adds title and message.
            if(AppStateTracker.state == 1) {
                intent = new Intent(context, AlertActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                        | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.putExtra("hour", hourForDay);
                intent.putExtra("minute", minute);
            } else if(activity != null){
                intent = new Intent(context, AlertActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                        | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.putExtra("hour",hourForDay);
                intent.putExtra("minute",minute);
                intent.putExtra("title", activity.getString(R.string.is_time_drink_water));
                intent.putExtra("message",s.drinkWaterTip());
            } else {
                intent = new Intent(context, AlertActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                        | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.putExtra("hour",hourForDay);
                intent.putExtra("minute",minute);
            }
            context.startActivity(intent);
            // With repeat index -1 the pattern plays once: wait 500 ms, vibrate 500 ms, pause 500
            // ms, vibrate 500 ms.
            long[] vibratePattern = {500, 500, 500, 500};
            {
                Vibrator vibrator = (Vibrator) BaseApplication.getAppInstance()
                  .getSystemService(Context.VIBRATOR_SERVICE);
                if (vibrator != null) {
                    vibrator.cancel();
                }
            }


            {
                Vibrator vibrator1 = (Vibrator) BaseApplication.getAppInstance()
                  .getSystemService(Context.VIBRATOR_SERVICE);
                //震动
                if (vibrator1 != null) {
                    vibrator1.vibrate(vibratePattern, -1);
                }
            }

            RingtoneUtil.stopRingtone();
            AudioManager audioManager = (AudioManager) BaseApplication.getAppInstance()
              .getSystemService(Context.AUDIO_SERVICE);
            // Focus is requested on five streams, but only this first result, for the notification
            // stream, decides whether the ringtone plays.
            int request = audioManager.requestAudioFocus(RingtoneUtil.focusListener,
              AudioManager.STREAM_NOTIFICATION,
              AudioManager.AUDIOFOCUS_GAIN);

            audioManager.requestAudioFocus(RingtoneUtil.focusListener,
              AudioManager.STREAM_MUSIC,
              AudioManager.AUDIOFOCUS_GAIN);

            audioManager.requestAudioFocus(RingtoneUtil.focusListener,
              AudioManager.STREAM_RING,
              AudioManager.AUDIOFOCUS_GAIN);

            audioManager.requestAudioFocus(RingtoneUtil.focusListener,
              AudioManager.STREAM_SYSTEM,
              AudioManager.AUDIOFOCUS_GAIN);

            audioManager.requestAudioFocus(RingtoneUtil.focusListener,
              AudioManager.STREAM_ALARM,
              AudioManager.AUDIOFOCUS_GAIN);

            if (request == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
                RingtoneUtil.ringtone = RingtoneManager.getRingtone(BaseApplication.getAppInstance(), uri);
                RingtoneUtil.ringtone.play();
                // Stops the ringtone again after ten seconds
                Observable<Long> timer = Observable.timer(10L, TimeUnit.SECONDS);
                Scheduler scheduler = Schedulers.io();
                // The timer counts on the io scheduler, its callback runs on the main thread, and
                // the Disposable is kept in RingtoneUtil.player.
                RingtoneUtil.player = timer.subscribeOn(scheduler)
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(RingtoneUtil::stopAfterDelay);
            }
            // lastMessage gets the value of s.today(), stored next to the alert time just shown.
            this.lastMessage = s.today();
            this.hourForDay = hourForDay;
            this.minute = minute;
        }
        return b;
    }

    /**
     * Returns true only when b is true and the given time equals the last enabled reminder in
     * hour-then-minute order; no rows or a false b give false. Example: enabled rows 8:00, 12:30
     * and 21:00 give true for (21, 0) and false for (12, 30).
     */
    public static Boolean isLastReminder(int hourForDay, int minute, Boolean b) {
        if(b){
            try {
                // An interrupt during the 200 ms pause is rethrown through sneakyThrow without a
                // wrapper.
                Thread.sleep(200);
            } catch (InterruptedException e) {
                throw sneakyThrow(e);
            }
            // Loads the enabled reminder times ordered by time of day
            ReminderTimeDao_Impl daoImpl = (ReminderTimeDao_Impl) ReminderDatabaseHolder.reminderTimeDao;
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from reminder_time where isRemind=1 order by hourForDay,minute", 0);
            // Room's check fails on the main thread unless main-thread queries are allowed, so
            // callers must run this on a worker thread.
            daoImpl.database.assertNotMainThread();
            Cursor cursor = DBUtil.query(daoImpl.database, query, false, null);
            List<ReminderTimeEntity> timeEntities;
            try {
                int hourIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hourForDay");
                int minuteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "minute");
                int remindIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isRemind");
                timeEntities = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    ReminderTimeEntity entity = new ReminderTimeEntity();
                    entity.hourForDay = cursor.getInt(hourIndex);
                    entity.minute = cursor.getInt(minuteIndex);
                    entity.isRemind = cursor.getInt(remindIndex) != 0;
                    timeEntities.add(entity);
                }
            } finally {
                // Closing the cursor and releasing the pooled query sit in finally so both happen
                // even if reading a row throws.
                cursor.close();
                query.release();
            }
            if(!timeEntities.isEmpty()){
                // Because of the ORDER BY, the last element is the latest enabled time of day.
                ReminderTimeEntity timeDraft =
                  timeEntities.get(timeEntities.size()-1);
                return timeDraft.hourForDay == hourForDay && timeDraft.minute == minute;
            }
        }
        return false;
    }

    /**
     * Does nothing when b is false; otherwise starts AlarmService with reset=true as a foreground
     * service, which the service must then promote with startForeground.
     */
    public static void startAlarmService(Context context,Boolean b){
        if(b){
            Intent alarmServiceIntent = new Intent(context,AlarmService.class);
            alarmServiceIntent.putExtra("reset",true);
            context.startForegroundService(alarmServiceIntent);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
