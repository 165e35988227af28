/*
 * Drives the reminder alarms end to end under Robolectric. Reminder rows go into the database
 * through AppTestCase, AlarmService and AlarmBroadcast run as the system would start them, and the
 * tests read back what reached AlarmManager through its shadow. scheduled() turns those alarms
 * into date strings, so expectations can be written as today() or day(1) plus a time. now() and
 * remind() fake a due reminder by calling the receiver directly. The last test calls
 * WaterAlarmManager.isLastReminder on an io thread because it queries the database.
 */
package com.heytap.wearable.waterreminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;

import app.core.time.DateTimeEntity;
import app.reminder.alarm.ReminderActions;
import app.reminder.alarm.WaterAlarmManager;

import com.heytap.wearable.waterreminder.ui.AlertActivity;
import com.heytap.wearable.waterreminder.utils.AlarmBroadcast;
import com.heytap.wearable.waterreminder.utils.AlarmService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public class AlarmTest extends AppTestCase {
    /** Gives Robolectric's device the default ringtone that a watch has, for the alert to play. */
    @Before
    public void setRingtone() {
        RingtoneManager.setActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE, Uri.parse("file:///system/media/ring.ogg"));
        // Every source reports a 1000 ms media file with no preparation delay, so the player the
        // alert creates can prepare instead of failing on an unknown file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    private ShadowAlarmManager alarms() {
        return shadowOf(app.getSystemService(AlarmManager.class));
    }

    /** Each alarm as "yyyy-MM-dd HH:mm", with " daily" for the repeating one. */
    private List<String> scheduled() {
        List<String> result = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms().getScheduledAlarms()) {
            // An alarm for tomorrow at 00:05 that repeats every INTERVAL_DAY becomes "yyyy-MM-dd
            // 00:05 daily"; one-shot alarms and any other interval get no suffix.
            result.add(format.format(alarm.getTriggerAtMs()) + (alarm.getIntervalMs() == AlarmManager.INTERVAL_DAY ? " daily" : ""));
        }
        return result;
    }

    /** The current time, taken early enough in its minute that the receiver sees the same minute. */
    private static DateTimeEntity now() throws InterruptedException {
        // At 12:34:57 this sleeps until 12:35:00, so the hour and minute taken below still match
        // the clock when the receiver compares them a moment later.
        while (Calendar.getInstance().get(Calendar.SECOND) >= 55) {
            Thread.sleep(200);
        }
        return new DateTimeEntity(true);
    }

    private void remind(DateTimeEntity time) {
        // Calls onReceive directly instead of firing an alarm, passing the due time as the hour
        // and minute extras.
        new AlarmBroadcast().onReceive(app, new Intent(ReminderActions.REMIND_ACTION)
                .putExtra("hour", time.hourOfDay).putExtra("minute", time.minute));
    }

    @Test
    public void theServiceSetsAnAlarmPerEnabledTimeAndOneAt0005AndFollowsChanges() {
        putReminder(8, 0, true);
        putReminder(9, 30, true);
        putReminder(10, 0, false);
        startService(new Intent(app, AlarmService.class));
        // Of the three rows one is off, so three alarms are expected: 08:00 and 09:30 today, plus
        // the daily one at 00:05 tomorrow.
        await(() -> scheduled().size() == 3);
        assertTrue(scheduled().contains(today() + " 08:00"));
        assertTrue(scheduled().contains(today() + " 09:30"));
        assertTrue(scheduled().contains(day(1) + " 00:05 daily"));

        // Turning on the 10:00 row after the service has started must reach it through the
        // database's change notice, which adds a fourth alarm without a restart.
        putReminder(10, 0, true);
        await(() -> scheduled().contains(today() + " 10:00"));
        assertEquals(4, scheduled().size());
    }

    @Test
    public void aResetStartSetsTheTimesForTomorrow() {
        putReminder(8, 0, true);
        // Lets the write's own change notice pass, which would schedule for today again.
        settle();
        // The reset extra is what the last reminder of the day sends, so the service schedules
        // 08:00 for tomorrow instead of today.
        startService(new Intent(app, AlarmService.class).putExtra("reset", true));
        await(() -> scheduled().contains(day(1) + " 08:00"));
    }

    @Test
    public void aTimeChangeReschedulesButATickDoesNot() {
        putReminder(8, 0, true);
        settle();
        startService(new Intent(app, AlarmService.class));
        await(() -> scheduled().size() == 2);
        AlarmManager manager = app.getSystemService(AlarmManager.class);
        // Cancelling every alarm empties the shadow, so any alarm seen afterwards was set again by
        // the service in reaction to a broadcast.
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms().getScheduledAlarms()) {
            manager.cancel(alarm.operation);
        }

        // A minute tick must leave the list empty; only ACTION_TIME_CHANGED brings back the same
        // two alarms.
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        settle();
        assertTrue(scheduled().isEmpty());
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        await(() -> scheduled().size() == 2);
    }

    @Test
    public void aDueReminderOpensTheAlertOnceAndTheLastOfTheDayResetsTheService() throws Exception {
        DateTimeEntity now = now();
        // The only enabled row is the due one, so it is also the last of the day, and it triggers
        // the reset start checked below.
        putReminder(now.hourOfDay, now.minute, true);
        remind(now);
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent alert = shadowOf(app).getNextStartedActivity();
        assertEquals(AlertActivity.class.getName(), alert.getComponent().getClassName());
        assertEquals(now.hourOfDay, alert.getIntExtra("hour", -1));
        assertEquals(now.minute, alert.getIntExtra("minute", -1));
        await(() -> shadowOf(app).peekNextStartedService() != null);
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(AlarmService.class.getName(), service.getComponent().getClassName());
        assertTrue(service.getBooleanExtra("reset", false));

        // A second delivery for the same minute opens no second alert, and WaterAlarmManager keeps
        // no lastMessage.
        remind(now);
        settle();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(WaterAlarmManager.getInstance().lastMessage);
    }

    @Test
    public void aDisabledOrOtherMinutesReminderDoesNothingAndOtherActionsRestartTheService() throws Exception {
        DateTimeEntity now = now();
        putReminder(now.hourOfDay, now.minute, false);
        remind(now);
        // other keeps now's hour but moves the minute on half an hour with wrap-around, so minute
        // 45 gives 15; that row is enabled but not due, so neither remind() call starts anything.
        DateTimeEntity other = new DateTimeEntity(true);
        other.minute = (now.minute + 30) % 60;
        putReminder(other.hourOfDay, other.minute, true);
        remind(other);
        settle();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(shadowOf(app).getNextStartedService());

        // Any other action, here SET_REMIND_TIME_ACTION, starts AlarmService without the reset
        // extra, which is a plain start.
        new AlarmBroadcast().onReceive(app, new Intent(ReminderActions.SET_REMIND_TIME_ACTION));
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(AlarmService.class.getName(), service.getComponent().getClassName());
        assertFalse(service.getBooleanExtra("reset", false));
    }

    @Test
    public void onlyTheLatestEnabledTimeIsTheLastReminder() {
        AtomicBoolean empty = new AtomicBoolean();
        // With no rows there is no last reminder, so even an enabled 8:00 answers false.
        io(() -> empty.set(WaterAlarmManager.isLastReminder(8, 0, true)));
        assertFalse(empty.get());
        putReminder(8, 0, true);
        putReminder(21, 0, true);
        putReminder(22, 0, false);
        List<Boolean> results = new ArrayList<>();
        // 21:00 is the latest enabled row; 22:00 is later but off and so ignored, 8:00 is earlier,
        // and 21:00 asked with false answers false.
        io(() -> {
            results.add(WaterAlarmManager.isLastReminder(21, 0, true));
            results.add(WaterAlarmManager.isLastReminder(8, 0, true));
            results.add(WaterAlarmManager.isLastReminder(21, 0, false));
        });
        assertEquals(List.of(true, false, false), results);
    }
}
