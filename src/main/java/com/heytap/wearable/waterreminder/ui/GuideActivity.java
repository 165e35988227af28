/*
 * Runs the first-launch guide as a two-child flipper. The start callback opens the target editor
 * and then moves the flipper to its second child, and the end callback returns RESULT_OK to the
 * caller and closes. On entry a default record is written through s.runOnIo, and back presses are
 * swallowed so the end callback is the way out that reports success.
 */
package com.heytap.wearable.waterreminder.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import b.b.k.s;

import app.lifecycle.MvvmActivity;
import app.core.callback.CallbackHolder;
import app.database.migration.ReminderDatabaseHolder;
import app.database.migration.WaterDao_Impl;
import app.reminder.databinding.ViewFlipperBinding;
import app.reminder.model.ReminderTimeDraft;

import com.heytap.wearable.mvvm.base.BaseViewModel;
import com.heytap.wearable.waterreminder.R;
import com.heytap.wearable.waterreminder.ui.main.ModifyWaterTargetActivity;

public class GuideActivity extends MvvmActivity<ViewFlipperBinding, BaseViewModel> {

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_guide;
    }

    private static final int DEFAULT_DAILY_TARGET_AMOUNT = 1800;

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public void initData() {
        // Stores a default record whose label comes from s.today() and whose hourForDay is 1800.
        s.runOnIo(empty -> {
            ReminderTimeDraft timeDraft = new ReminderTimeDraft();
            timeDraft.label = s.today();
            timeDraft.hourForDay = DEFAULT_DAILY_TARGET_AMOUNT;
            ((WaterDao_Impl) ReminderDatabaseHolder.waterDao).insertWater(timeDraft);
        });
        mBinding.flipper.setDisplayedChild(0);
        mBinding.setStartTime(new CallbackHolder<Void>(() -> {
            Intent intent = new Intent(this, ModifyWaterTargetActivity.class);
            startActivity(intent);
            overridePendingTransition(0, 0);
            // The switch to child 1 is posted 500 ms after the editor is started, so the second
            // page is in place when the user returns from it.
            mBinding.flipper.postDelayed(()->{
                mBinding.flipper.setDisplayedChild(1);
            }, 500);
        }));
        mBinding.setEndTime(new CallbackHolder<Void>(() -> {
            setResult(Activity.RESULT_OK);
            finish();
            overridePendingTransition(0, 0);

        }));
    }

    /**
     * Left empty so the back key cannot close the guide without the RESULT_OK that MainActivity
     * waits for.
     */
    @Override
    public void onBackPressed() {
    }
}
