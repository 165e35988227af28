/*
 * Checks the main water page through its bindings: how today's row is created and shown, how the
 * drink buttons add to it, the goal dialog, the target picker, the date rollover and the back
 * arrows. Each test seeds rows with putWater before openApp, so the page loads them. It then
 * clicks views and waits on water() or the bound text, because writes run on io threads and reach
 * the view through the main looper.
 */
package com.heytap.wearable.waterreminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import app.reminder.databinding.AddReminderTimeBindingImpl;
import app.reminder.databinding.MainPagerBindingImpl;
import app.reminder.model.ReminderTimeDraft;

import com.heytap.wearable.support.widget.pageindicator.HeyPageIndicator;
import com.heytap.wearable.waterreminder.ui.MainActivity;
import com.heytap.wearable.waterreminder.ui.main.ModifyWaterTargetActivity;
import com.heytap.wearable.waterreminder.ui.time.AddReminderTimeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.TimeZone;

public class MainScreenTest extends AppTestCase {
    @Test
    public void openingTheAppShowsTwoPagesWhoseDotsFollowThePager() {
        MainActivity main = openApp();
        HeyPageIndicator indicator = main.mBinding.indicator;
        assertEquals(2, main.mBinding.viewPager.getAdapter().getCount());
        assertEquals(2, indicator.x.getChildCount());
        assertEquals(2, indicator.y.size());
        assertEquals(2 * indicator.m, indicator.D);

        // The default setCurrentItem scrolls smoothly, unlike setCurrentItem(1, false) in
        // AlertTest, so the indicator is awaited rather than checked at once.
        main.mBinding.viewPager.setCurrentItem(1);
        await(() -> indicator.s && indicator.A.left == indicator.m + indicator.b);
        assertEquals(1, indicator.l);
    }

    @Test
    public void todayStartsWithYesterdaysTargetAndShowsIt() {
        // Yesterday has a 2400 ml target with 2000 ml drunk; today's new row takes over only the
        // 2400 target and starts at 0.
        putWater(day(-1), 2400, 2000, false);
        MainPagerBindingImpl page = mainPage(openApp());

        ReminderTimeDraft row = water(today());
        assertEquals(2400, row.hourForDay);
        assertEquals(0, row.minute);
        assertEquals("0", page.valueText.getText().toString());
        assertEquals("0", page.unitText.getText().toString());
        assertEquals("2400 ml to go", page.summaryText.getText().toString());
        assertEquals(0, page.progressBar.getProgress());
    }

    @Test
    public void aDrinkIsAddedUnlessTheDayWouldPass10000Ml() {
        MainPagerBindingImpl page = mainPage(openApp());

        page.button200.performClick();
        await(() -> water(today()).minute == 200);
        await(() -> "200".contentEquals(page.valueText.getText()));
        // 200 of 1800 ml is 11.1 percent, shown and set as 11, and 1800 minus 200 leaves 1600 to
        // go.
        assertEquals("11", page.unitText.getText().toString());
        assertEquals("1600 ml to go", page.summaryText.getText().toString());
        assertEquals(11, page.progressBar.getProgress());

        // 9900 plus 200 would make 10100, over the 10000 ml cap, so the click only shows a toast;
        // settle() gives any write time to land before checking that none did.
        putWater(today(), 1800, 9900, false);
        page.button200.performClick();
        await(() -> "Today's intake can't go over 10000 ml".equals(ShadowToast.getTextOfLatestToast()));
        settle();
        assertEquals(9900, water(today()).minute);
    }

    @Test
    public void reachingTheGoalTellsItOnceAndMarksTheDay() {
        // 1700 plus 100 reaches the 1800 target exactly, which sets isRemind and shows the goal
        // dialog.
        putWater(today(), 1800, 1700, false);
        MainPagerBindingImpl page = mainPage(openApp());

        page.button100.performClick();
        await(() -> water(today()).isRemind);
        await(() -> ShadowDialog.getLatestDialog() != null);
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message);
        assertEquals("You reached today's water target!", message.getText().toString());
        assertEquals("Goal achieved", page.summaryText.getText().toString());

        // Another 50 ml makes 1850; the day is already marked, so the count of shown dialogs stays
        // at one.
        page.button50.performClick();
        await(() -> water(today()).minute == 1850);
        settle();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void theTargetScreenStartsAtTodaysTargetAndSavesTheNewOne() {
        // The row starts marked, with 500 of 2000 ml; raising the target to 2400 keeps the 500 ml
        // but clears the mark.
        putWater(today(), 2000, 500, true);
        MainActivity main = openApp();
        mainPage(main).actionButton.performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ModifyWaterTargetActivity.class.getName(), intent.getComponent().getClassName());

        ModifyWaterTargetActivity target = start(ModifyWaterTargetActivity.class, intent);
        String[] targets = app.getResources().getStringArray(R.array.array_water_target);
        // The picker indexes the string array, so its value is the position of "2000", not 2000
        // itself.
        await(() -> target.mBinding.targetPicker.getValue() == Arrays.asList(targets).indexOf("2000"));
        target.mBinding.targetPicker.setValue(Arrays.asList(targets).indexOf("2400"));
        target.mBinding.confirmButton.performClick();

        await(target::isFinishing);
        ReminderTimeDraft row = water(today());
        assertEquals(2400, row.hourForDay);
        assertFalse(row.isRemind);
        assertTrue(row.minute == 500);
    }

    @Test
    public void aDateChangeStartsTheNewDayWithTheSameTarget() {
        TimeZone zone = TimeZone.getDefault();
        try {
            // Both zones show the same instant, the second one a day later.
            TimeZone.setDefault(TimeZone.getTimeZone("Etc/GMT+12"));
            putWater(today(), 2200, 700, false);
            MainPagerBindingImpl page = mainPage(openApp());
            String firstDay = today();
            // The Etc names invert the sign: Etc/GMT+12 is UTC-12 and Etc/GMT-12 is UTC+12, a
            // whole day apart, so today() changes whatever the real time is.
            TimeZone.setDefault(TimeZone.getTimeZone("Etc/GMT-12"));
            assertNotEquals(firstDay, today());

            // The broadcast makes the app create the new day's row with the 2200 target and reset
            // the page to 0, while the first day keeps its 700 ml.
            app.sendBroadcast(new Intent(Intent.ACTION_DATE_CHANGED));
            await(() -> water(today()) != null);
            assertEquals(2200, water(today()).hourForDay);
            await(() -> "0".contentEquals(page.valueText.getText()));
            assertEquals(700, water(firstDay).minute);
        } finally {
            // Restored in finally, so a failure does not leave later tests in a shifted zone.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void theBackArrowsCloseTheTargetAndTimeScreens() {
        putWater(today(), 1800, 0, false);
        // The target screen is opened without extras and relies on the seeded row for today.
        ModifyWaterTargetActivity target = start(ModifyWaterTargetActivity.class, null);
        target.mBinding.titleBar.leftArea.performClick();
        assertTrue(target.isFinishing());
        // The time screen's title bar is reached through the binding's mboundView1 field, and its
        // left area is the back arrow.
        AddReminderTimeActivity time = start(AddReminderTimeActivity.class, null);
        ((AddReminderTimeBindingImpl) time.mBinding).mboundView1.leftArea.performClick();
        assertTrue(time.isFinishing());
    }
}
