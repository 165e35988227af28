/*
 * Opens AlertActivity with different extras and checks its two layouts. An hour and minute show a
 * time with positive and negative buttons, while a title and message inflate the second stub with
 * a tip that closes itself. alert() swaps RxJava's computation scheduler for a TestScheduler
 * before the activity starts, so timed Rx work in the activity waits on clock instead of real
 * time. resetRx puts the normal schedulers back after each test.
 */
package com.heytap.wearable.waterreminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.reminder.alarm.WaterAlarmManager;
import app.reminder.databinding.AlertBinding;

import com.heytap.wearable.waterreminder.ui.AlertActivity;
import com.heytap.wearable.waterreminder.ui.MainActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Test;

import java.util.concurrent.TimeUnit;

public class AlertTest extends AppTestCase {
    private final TestScheduler clock = new TestScheduler();

    private AlertActivity alert(Intent intent) {
        // Set before start(), so any timer created during setup already uses clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        AlertActivity activity = start(AlertActivity.class, intent);
        settle();
        return activity;
    }

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    @Test
    public void theAlertShowsTheTimeAndCloses() {
        AlertActivity activity = alert(new Intent().putExtra("hour", 9).putExtra("minute", 5));
        AlertBinding binding = activity.mBinding;
        // Hour 9 and minute 5 are shown zero-padded as 09:05.
        assertEquals("09:05", binding.tipsView.getText().toString());
        assertFalse(binding.viewStubAlert2.isInflated());
        binding.negativeButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void openingTheAppBringsTheMainScreenBackToItsFirstPage() {
        MainActivity main = openApp();
        main.mBinding.viewPager.setCurrentItem(1, false);
        AlertActivity activity = alert(new Intent().putExtra("hour", 9).putExtra("minute", 5));
        // The positive button launches MainActivity as a launcher intent and sets alarmResult; the
        // main screen, left on page 1, is expected back on page 0.
        activity.mBinding.positiveButton.performClick();

        Intent launch = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        assertTrue(launch.hasCategory(Intent.CATEGORY_LAUNCHER));
        assertTrue(WaterAlarmManager.alarmResult.getValue());
        assertEquals(0, main.mBinding.viewPager.getCurrentItem());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aTitledAlertShowsTheTipAndClosesItselfAfterAMinute() {
        AlertActivity activity = alert(new Intent().putExtra("title", "Time to drink water").putExtra("message", "m"));
        assertTrue(activity.mBinding.viewStubAlert2.isInflated());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_iknow).getVisibility());
        assertEquals("A glass of water now keeps you fresh",
                ((TextView) activity.findViewById(R.id.tv_alert_tips)).getText().toString());

        // 59 seconds leaves the activity open and the 60th closes it, so the timeout is exactly
        // one minute on the test clock.
        clock.advanceTimeBy(59, TimeUnit.SECONDS);
        settle();
        assertFalse(activity.isFinishing());
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        await(activity::isFinishing);
    }
}
