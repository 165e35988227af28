package com.heytap.wearable.waterreminder.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import b.b.k.s;
import b.h.d.b_2;
import b.i.a0;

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
        b_2 activity = getActivity();
        if (activity != null) {
            // Without an activity the guide flag is never observed, so the guide keeps whatever
            // state the layout gives it.
            new a0(activity).a(MainViewModel.class).guideCompleted.a(this, enable -> {
                if (enable) {
                    showGuide();
                } else hideGuide();
            });
        }

        mViewModel.todayWaterLive.a(this, draft -> {
        });
        mViewModel.reminderList.a(this, reminderTimeEntities -> {
        });
        mViewModel.reminderEvent.a(this, time -> {
        });
        mViewModel.achieveMessage.a(this, message -> s.a(getActivity(), getString(R.string.water_drink_achieve),
                null));
    }

    private void showGuide() {
        // A ViewStub can be inflated only once. The first show inflates it, and later shows only
        // make tv_guide3 visible again.
        if (!mBinding.guideStub.isInflated()) {
            ViewStub stub = mBinding.guideStub.getViewStub();
            if (stub != null) stub.inflate();
        } else {
            mBinding.getRoot().findViewById(R.id.tv_guide3).setVisibility(View.VISIBLE);
        }
    }

    private void hideGuide() {
        // Before the stub is inflated there is no tv_guide3 to hide, so nothing is done.
        if (mBinding.guideStub.isInflated()) {
            mBinding.getRoot().findViewById(R.id.tv_guide3).setVisibility(View.GONE);
        }
    }
}
