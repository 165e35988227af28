/*
 * Keeps the Application as a Context and exposes one-shot events for navigation. finish emits on
 * finishEvent, and once MvvmActivity.bindViewModel has bound the model, the host activity closes.
 */
package com.heytap.wearable.mvvm.base;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import app.core.livedata.SingleLiveEvent;

import java.util.Map;

/**
 * A screen's view model. It asks its screen, through uiChange, to start another activity or to
 * close; MvvmActivity and MvvmFragment carry the requests out.
 */
public class BaseViewModel extends AndroidViewModel {
    public final Context context;
    public final UIChangeLiveData uiChange = new UIChangeLiveData();

    public BaseViewModel(Application application) {
        super(application);
        // The Application lives as long as the process, so keeping it here holds on to no
        // activity.
        context = application;
    }

    public void finish() {
        // LiveData.setValue must be called on the main thread. The null carries nothing; the
        // emission itself is the signal.
        uiChange.finishEvent.setValue(null);
    }

    public static class UIChangeLiveData {
        /** A map whose "CLASS" key names the activity to start. */
        public final SingleLiveEvent<Map<String, Object>> startActivityEvent = new SingleLiveEvent<>();
        public final SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();
    }
}
