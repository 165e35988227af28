/*
 * Sets up process-wide state when the application starts: init stores the application, installs
 * the crash handler, creates its log directory and tracks each activity in ActivityStack from
 * creation to destruction. When a subclass returns true from shouldRegisterTimeReceiver, init also
 * registers timeReceiver for clock broadcasts and adds a process lifecycle observer through
 * AppStateTracker. Each time broadcast refreshes the shared timeEntity, tags it with the kind of
 * change, publishes it on timeStates and hands it to timeListener if one is set. getAppInstance
 * and getContext throw until init has run.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ProcessLifecycleOwner;

import b.b.k.s;

import app.core.time.DateTimeEntity;
import app.core.util.CrashHandler;

import com.heytap.wearable.mvvm.utils.AppStateTracker;

import java.io.File;
import java.util.function.Consumer;

public class BaseApplication extends Application {
    public static Application application;

    public static final MutableLiveData<DateTimeEntity> timeStates = new MediatorLiveData<>();
    /**
     * One shared instance, updated in place on every broadcast, so observers and the listener all
     * receive the same object.
     */
    public static final DateTimeEntity timeEntity = new DateTimeEntity();
    public static Consumer<DateTimeEntity> timeListener;

    @Override
    public void onCreate() {
        super.onCreate();
        init(this);
    }

    /**
     * Defaults to false, so a subclass must override this to get time broadcasts and process
     * lifecycle tracking.
     */
    public boolean shouldRegisterTimeReceiver() {
        return false;
    }

    /**
     * The argument must be a BaseApplication, because the checks below cast the stored application
     * to call shouldRegisterTimeReceiver.
     */
    public static synchronized void init(Application base) {
        // Must be assigned before the getAppInstance calls below, which throw while application is
        // null.
        application = base;
        s.appContext = base.getApplicationContext();
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler.getInstance());
        // Creates the crash log directory, including any missing parents, before a crash needs to
        // write there.
        File file = new File(CrashHandler.logDirectory);
        if (!file.exists()) {
            file.mkdirs();
        }
        if (((BaseApplication)(BaseApplication.getAppInstance())).shouldRegisterTimeReceiver()) {
            IntentFilter timeFilter = new IntentFilter();
            timeFilter.addAction(Intent.ACTION_TIME_TICK);
            timeFilter.addAction(Intent.ACTION_TIME_CHANGED);
            timeFilter.addAction(Intent.ACTION_DATE_CHANGED);
            timeFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
            getAppInstance().registerReceiver(timeReceiver, timeFilter);
        }
        if (((BaseApplication)(BaseApplication.getAppInstance())).shouldRegisterTimeReceiver()) {
            // The anonymous listener overrides nothing, so it keeps AppStateListener's own method
            // bodies.
            AppStateTracker.AppStateListener listener = new AppStateTracker.AppStateListener() {};
            // Observe the process lifecycle only once
            if (!AppStateTracker.tracked) {
                // The flag is set before the observer is added, so a repeated init call skips this
                // block.
                AppStateTracker.tracked = true;
                AppStateTracker.listener = listener;
                ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppStateTracker.LifecycleChecker());
            }
        }
        base.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ActivityStack.activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Only non-null activities are removed; every created activity stays on the stack
                // until it is destroyed.
                if (activity != null) {
                    ActivityStack.activities.remove(activity);
                }
            }
        });
    }

    public static BroadcastReceiver timeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // A broadcast with no action is dropped before anything is refreshed or published.
            if (action == null) {
                return;
            }
            timeEntity.refresh();
            // Record which kind of time change was broadcast
            switch (action) {
                case Intent.ACTION_TIME_TICK:
                    timeEntity.changeType = 0;
                    break;
                case Intent.ACTION_TIME_CHANGED:
                    timeEntity.changeType = 1;
                    break;
                case Intent.ACTION_DATE_CHANGED:
                    timeEntity.changeType = 2;
                    break;
                case Intent.ACTION_TIMEZONE_CHANGED:
                    timeEntity.changeType = 3;
                    break;
                // An unlisted action leaves changeType at the value from the previous broadcast.
                // For example, after a time-zone change it stays 3.
                default:
                    break;
            }
            // setValue must run on the main thread; a receiver registered without a handler, as
            // above, has onReceive called there.
            timeStates.setValue(timeEntity);
            // Reading the field once into a local means that clearing timeListener between the
            // null check and the call cannot cause a NullPointerException.
            Consumer<DateTimeEntity> listener = timeListener;
            if (listener != null) {
                listener.accept(timeEntity);
            }
        }
    };

    /**
     * Callers that run before init fail here with a NullPointerException that carries this
     * message.
     */
    public static Application getAppInstance() {
        if (application == null)
            throw new NullPointerException("please inherit BaseApplication or call setApplication.");
        return application;
    }

    /**
     * Returns the Application itself, so it is an application-wide context rather than one tied to
     * an activity.
     */
    public static Context getContext() {
        return getAppInstance();
    }
}
