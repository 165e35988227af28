/*
 * Walks the first run. With no guide flag stored, MainActivity starts GuideActivity for a result;
 * the guide creates today's water row, offers the target screen and returns RESULT_OK. Feeding
 * that result back to MainActivity shows the final guide prompt, and confirming its dialog stores
 * isGuideFinish, hides the prompt and starts AlarmService.
 */
package com.heytap.wearable.waterreminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.core.util.SpUtils;
import app.reminder.databinding.ViewFlipperBindingImpl;

import com.heytap.wearable.waterreminder.ui.GuideActivity;
import com.heytap.wearable.waterreminder.ui.MainActivity;
import com.heytap.wearable.waterreminder.ui.main.ModifyWaterTargetActivity;
import com.heytap.wearable.waterreminder.utils.AlarmService;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class GuideTest extends AppTestCase {
    @Test
    public void theFirstRunGoesThroughTheGuideToItsFinishPrompt() {
        MainActivity main = start(MainActivity.class, null);
        ShadowActivity.IntentForResult guide = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(GuideActivity.class.getName(), guide.intent.getComponent().getClassName());
        assertEquals(MainActivity.GUIDE_REQUEST_CODE, guide.requestCode);

        GuideActivity guideActivity = start(GuideActivity.class, guide.intent);
        // The guide writes today's row with an 1800 ml target, the same default behind "1600 ml to
        // go" after a 200 ml drink in MainScreenTest.
        await(() -> water(today()) != null);
        assertEquals(1800, water(today()).hourForDay);
        ViewFlipperBindingImpl flipper = (ViewFlipperBindingImpl) guideActivity.mBinding;
        flipper.mboundView1.performClick();
        assertEquals(ModifyWaterTargetActivity.class.getName(),
                shadowOf(guideActivity).getNextStartedActivity().getComponent().getClassName());
        // After launching the target screen, the click also moves the flipper on to its second
        // child.
        await(() -> flipper.flipper.getDisplayedChild() == 1);
        flipper.mboundView2.performClick();
        assertTrue(guideActivity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(guideActivity).getResultCode());

        // The two activities run in separate controllers, so the guide's result is handed to
        // MainActivity by hand.
        shadowOf(main).receiveResult(guide.intent, Activity.RESULT_OK, null);
        await(() -> main.findViewById(R.id.tv_guide3) != null);
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_guide3).getVisibility());
        // Leaving page 0 and coming back is what makes the finish dialog appear.
        main.mBinding.viewPager.setCurrentItem(1);
        main.mBinding.viewPager.setCurrentItem(0);
        await(() -> ShadowDialog.getLatestDialog() != null);
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message);
        assertEquals("All set: reminders are on", message.getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();

        assertTrue(SpUtils.getInstance("guide").preferences.getBoolean("isGuideFinish", false));
        assertEquals(View.GONE, main.findViewById(R.id.tv_guide3).getVisibility());
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(AlarmService.class.getName(), service.getComponent().getClassName());
    }
}
