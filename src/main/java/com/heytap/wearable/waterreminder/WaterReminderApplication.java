/*
 * Answers BaseApplication's hook with true, so the base class registers its time receiver for this
 * application.
 */
package com.heytap.wearable.waterreminder;

import app.lifecycle.BaseApplication;

/**
 * The application of the manifest: follows time changes and whether the app is in the foreground.
 */
public class WaterReminderApplication extends BaseApplication {
    @Override
    public boolean shouldRegisterTimeReceiver() {
        return true;
    }
}
