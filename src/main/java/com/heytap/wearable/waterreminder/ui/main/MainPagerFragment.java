/*
 * Shows the main water page by binding the fragment_main layout to MainPagerViewModel and
 * observing its LiveData for as long as the fragment is alive. The guide overlay follows
 * guideCompleted from a MainViewModel taken from the host activity's ViewModelProvider, so the
 * fragment shares that instance with the activity's other users. On true the guide is shown and on
 * false it is hidden. Each achieveMessage emission opens a message dialog.
 */
package com.heytap.wearable.waterreminder.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import b.b.k.s;

import app.lifecycle.MvvmFragment;
import app.reminder.databinding.MainPagerBinding;

import com.heytap.wearable.waterreminder.R;
import com.heytap.wearable.waterreminder.ui.MainViewModel;

public class MainPagerFragment extends MvvmFragment<MainPagerBinding, MainPagerViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_main;
    }

    @Override
    public int initVariableId() {
        // Data binding variable id of the view model
        return 4;
    }

    @Override
    public void initViewObservable() {
        // getActivity() is null while the fragment is detached; in that case no guide observer is
        // registered at all.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            new ViewModelProvider(activity).get(MainViewModel.class).guideCompleted.observe(this, enable -> {
                if (enable) {
                    showGuide();
                } else hideGuide();
            });
        }

        mViewModel.todayWaterLive.observe(this, draft -> {
        });
        mViewModel.reminderList.observe(this, reminderTimeEntities -> {
        });
        mViewModel.reminderEvent.observe(this, time -> {
        });
        // The dialog text is always the fixed water_drink_achieve string; the emitted message
        // value itself is not used.
        mViewModel.achieveMessage.observe(this, message -> s.showMessageDialog(getActivity(), getString(R.string.water_drink_achieve),
                null));
    }

    private void showGuide() {
        // A ViewStub can be inflated only once, so the first show inflates it and later shows only
        // make tv_guide3 visible again.
        if (!mBinding.guideStub.isInflated()) {
            ViewStub stub = mBinding.guideStub.getViewStub();
            if (stub != null) stub.inflate();
        } else {
            mBinding.getRoot().findViewById(R.id.tv_guide3).setVisibility(View.VISIBLE);
        }
    }

    private void hideGuide() {
        // Before the stub is inflated there is nothing on screen to hide, so nothing is done and
        // the stub stays uninflated.
        if (mBinding.guideStub.isInflated()) {
            mBinding.getRoot().findViewById(R.id.tv_guide3).setVisibility(View.GONE);
        }
    }
}
