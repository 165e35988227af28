/*
 * Preselects the target picker from today's stored row. On creation it loads the water row for the
 * string from s.today() on the io thread. On the main thread it then stores, in
 * selectedTargetIndex, the index of the first array_water_target entry whose text starts with that
 * row's target.
 */
package com.heytap.wearable.waterreminder.ui.main;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.databinding.ObservableField;

import b.b.k.s;

import app.database.migration.ReminderDatabaseHolder;
import app.reminder.model.ReminderTimeDraft;

import com.heytap.wearable.mvvm.base.BaseViewModel;
import com.heytap.wearable.waterreminder.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

@SuppressLint("CheckResult")
public class ModifyWaterTargetViewModel extends BaseViewModel {

    public ObservableField<Integer> selectedTargetIndex = new ObservableField<>();

    public ModifyWaterTargetViewModel(Application application) {
        super(application);
        ReminderDatabaseHolder.waterDao.getWaterByDate(s.today())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<ReminderTimeDraft>) draft -> {
                    String[] array = context.getResources().getStringArray(R.array.array_water_target);
                    for (int i = 0; i < array.length; i++) {
                        // The match is a text prefix, so the first entry starting with the
                        // target's digits wins; if no entry matches, selectedTargetIndex is never
                        // set.
                        if (array[i].startsWith(String.valueOf(draft.hourForDay))) {
                            this.selectedTargetIndex.set(i);
                            break;
                        }
                    }
                });
    }

    /**
     * The result from the target write is not read; the method only calls finish().
     */
    public void saveTarget(Integer result) {
        finish();
    }
}
