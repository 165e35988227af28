/*
 * Keeps the app's foreground or background state in static fields, which LifecycleChecker updates
 * as the process lifecycle reports start and stop. Readers compare state with STATE_FOREGROUND and
 * STATE_BACKGROUND; AppStateListener declares no methods.
 */
package com.heytap.wearable.mvvm.utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Whether the app is in the foreground, as the process lifecycle tells it. BaseApplication starts
 * the tracking once and sets tracked.
 */
public class AppStateTracker {
    public static final int STATE_FOREGROUND = 1;
    public static final int STATE_BACKGROUND = 2;

    public static boolean tracked;
    /** 0 until the process lifecycle first starts or stops. */
    public static int state;
    public static AppStateListener listener;

    public interface AppStateListener {
    }

    /** Follows the process lifecycle: started is the foreground, stopped the background. */
    public static class LifecycleChecker implements LifecycleEventObserver {
        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_START) {
                // ON_START arrives when the first activity starts; other events, such as
                // ON_RESUME, leave state unchanged.
                state = STATE_FOREGROUND;
            } else if (event == Lifecycle.Event.ON_STOP) {
                // The process lifecycle sends ON_STOP only after a short delay once the last
                // activity stops, so a quick activity switch does not flip state.
                state = STATE_BACKGROUND;
            }
        }
    }
}
