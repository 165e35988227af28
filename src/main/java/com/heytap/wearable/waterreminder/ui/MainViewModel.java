package com.heytap.wearable.waterreminder.ui;

import android.app.Application;

import b.i.r;

import com.heytap.wearable.mvvm.base.BaseViewModel;

public class MainViewModel extends BaseViewModel {
    /**
     * Set true on return from the guide. Set false once the finish prompt is confirmed.
     */
    public r<Boolean> guideCompleted = new r<>();

    public MainViewModel(Application application) {
        super(application);
    }
}
