/*
 * Shows the reminder-time list from SetReminderTimeViewModel in the fragment_set_reminder_time
 * layout. Observing the view model's three MediatorLiveData fields with this fragment as owner
 * keeps them active. A MediatorLiveData only runs its addSource callbacks while active, so the
 * list rebuild, the time-change redraw and the guide insert all depend on these observers.
 */
package com.heytap.wearable.waterreminder.ui.time;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.lifecycle.MvvmFragment;
import app.reminder.databinding.SetReminderTimeBinding;

import com.heytap.wearable.waterreminder.R;

public class SetReminderTimeFragment extends MvvmFragment<SetReminderTimeBinding, SetReminderTimeViewModel> {
    @Override
    public void initData() {

    }

    @Override
    public void initViewObservable() {
        mViewModel.reminderTimes.observe(this, l -> {

        });
        mViewModel.alarmEvent.observe(this, event -> {

        });
        mViewModel.refreshTrigger.observe(this, refreshEvent -> {

        });
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_set_reminder_time;
    }
}
