/*
 * Holds a process-wide stack of activities; BaseApplication's lifecycle callbacks push each one
 * when it is created and remove it when it is destroyed.
 */
package app.lifecycle;

import android.app.Activity;

import java.util.Stack;

public class ActivityStack {
    /**
     * Public and static, so any code can read or change it without going through getInstance.
     */
    public static Stack<Activity> activities = new Stack<>();

    public static ActivityStack getInstance() {
        return SingletonHolder.INSTANCE;
    }
    public static class SingletonHolder {
        public static final ActivityStack INSTANCE = new ActivityStack();
    }

    private ActivityStack() {}
}
