/*
 * Starts activities from code that holds only a map, using the application context; because that
 * context is not an activity, the intent needs FLAG_ACTIVITY_NEW_TASK.
 */
package com.heytap.wearable.waterreminder.ui.main;

import android.content.Context;
import android.content.Intent;

import app.lifecycle.BaseApplication;

import java.util.Map;

/**
 * Opens screens from view models, which hold no activity.
 */
public final class JumpUtil {
    public static final JumpUtil INSTANCE = new JumpUtil();

    /** Starts the activity named under "CLASS" over the current screen. */
    public void overlay(Map<String, Object> map) {
        Context context = BaseApplication.getAppInstance();
        context.startActivity(new Intent(context, (Class<?>) map.get("CLASS")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
