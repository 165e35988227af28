/*
 * Holds guideCompleted, which MainActivity sets true when the guide returns RESULT_OK and false
 * when the finish dialog's button is pressed.
 */
package com.heytap.wearable.waterreminder.ui;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.heytap.wearable.mvvm.base.BaseViewModel;

public class MainViewModel extends BaseViewModel {
    public MutableLiveData<Boolean> guideCompleted = new MutableLiveData<>();

    public MainViewModel(Application application) {
        super(application);
    }
}
