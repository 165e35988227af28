/*
 * Lets the user pick a daily water target and save it for the current date. When the bound
 * timeState callback fires, the picker's selected text is parsed as an int and written by
 * SetTargetMlCallable for the string from s.today() on the io thread. The callable's Integer
 * result is then handed to the view model's saveTarget on the main thread.
 */
package com.heytap.wearable.waterreminder.ui.main;

import android.os.Bundle;

import b.b.k.s;

import app.core.callback.CallbackHolder;
import app.lifecycle.MvvmActivity;
import app.database.migration.ReminderDatabaseHolder;
import app.database.migration.SetTargetMlCallable;
import app.database.migration.WaterDao_Impl;
import app.reminder.databinding.ModifyWaterTargetBinding;

import com.heytap.wearable.waterreminder.R;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ModifyWaterTargetActivity extends MvvmActivity<ModifyWaterTargetBinding, ModifyWaterTargetViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_modify_water_target;
    }

    @Override
    public int initVariableId() {
        // Data binding variable id of the view model
        return 4;
    }

    @Override
    public void initData() {
        mBinding.setTimeState(new CallbackHolder(() -> {
            // The view model is read when the callback fires, so the lambda uses the instance
            // current at that time.
            ModifyWaterTargetViewModel viewModel = mViewModel;
            String content = mBinding.targetPicker.getContentByCurrValue();
            // The picker's content must be a plain integer string; any other text makes parseInt
            // throw before anything is written.
            int target = Integer.parseInt(content);
            WaterDao_Impl waterDao = (WaterDao_Impl) ReminderDatabaseHolder.waterDao;
            SetTargetMlCallable callable = new SetTargetMlCallable(waterDao, target, s.today());
            Single.fromCallable(callable)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((Consumer<Integer>) result -> {
                        viewModel.saveTarget(result);
                    });
        }));
    }
}
