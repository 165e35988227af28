/*
 * Base class for every test here. startApp runs before each test: it boots the Robolectric
 * application, installs the process-lifecycle provider, and wipes the app's static state and both
 * tables. Activities and services started through start() and startService() register a teardown
 * in closers, which closeAll runs newest first. The waits are built on idle(), which alternates a
 * real sleep, letting the io threads work, with advancing the paused main looper, so results
 * posted back to the main thread are delivered. The database helpers use ReminderDatabaseHolder's
 * DAOs on the io scheduler and block until each call is done.
 */
package com.heytap.wearable.waterreminder;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;

import app.core.util.SpUtils;
import app.database.migration.AllReminderTimesCallable;
import app.database.migration.ReminderDatabaseHolder;
import app.database.migration.ReminderTimeDao_Impl;
import app.lifecycle.ActivityStack;
import app.lifecycle.BaseApplication;
import app.lifecycle.MvvmFragment;
import app.reminder.alarm.WaterAlarmManager;
import app.reminder.databinding.MainPagerBindingImpl;
import app.reminder.model.ReminderTimeDraft;
import app.reminder.model.ReminderTimeEntity;

import b.b.k.s;

import com.heytap.wearable.waterreminder.ui.MainActivity;
import com.heytap.wearable.waterreminder.utils.AlarmService;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

/**
 * Starts the app as Android does (its Application, then the provider of the manifest) on an empty
 * database, and gives the tests the waits and the database reads and writes they share.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    /**
     * Set anew in startApp before each test.
     */
    protected Application app;
    private final List<Runnable> closers = new ArrayList<>();

    @Before
    public void startApp() {
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, app.getPackageName() + ".lifecycle-process");
        // The app's statics outlive a test in Robolectric's sandbox; the database too.
        SpUtils.instances.clear();
        ActivityStack.activities.clear();
        BaseApplication.timeListener = null;
        WaterAlarmManager.getInstance().lastMessage = null;
        s.guideFinished = null;
        // Clearing goes through io() because database work here is kept off the main thread.
        io(() -> ReminderDatabaseHolder.database.clearAllTables());
    }

    /** Closes what the test opened, so that its observers don't see the next test's database. */
    @After
    public void closeAll() {
        // The list belongs to this test instance, and JUnit builds a fresh instance per test, so
        // it never needs emptying; reversing it tears down later starts first.
        Collections.reverse(closers);
        closers.forEach(Runnable::run);
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // Walks the activity back down the lifecycle that setup() walked it up.
        closers.add(() -> controller.pause().stop().destroy());
        return controller.get();
    }

    protected AlarmService startService(Intent intent) {
        // Delivers the intent once, with flags 0 and start id 1, as onStartCommand would receive
        // it.
        ServiceController<AlarmService> controller = Robolectric.buildService(AlarmService.class, intent).create().startCommand(0, 1);
        closers.add(controller::destroy);
        return controller.get();
    }

    /** Runs the block off the main thread, as the app's database calls must, and waits for it. */
    protected static void io(Action block) {
        // blockingAwait rethrows any exception from the block on the test thread, so a failed
        // database call fails the test.
        Completable.fromAction(block).subscribeOn(Schedulers.io()).blockingAwait();
    }

    /** Lets the main looper run what the background threads post, until the condition holds. */
    protected static void await(BooleanSupplier condition) {
        // Gives up after at most 1000 rounds of idle(), about ten seconds of sleeping.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            idle();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** Lets the main looper and the background threads run for half a second. */
    protected static void settle() {
        // 50 rounds of 10 ms make the half second; tests use this where they check that something
        // did not happen, since there is no condition to wait for.
        for (int i = 0; i < 50; i++) {
            idle();
        }
    }

    private static void idle() {
        try {
            // The sleep gives the io threads real time; idleFor then runs main-looper tasks due
            // within the next 10 ms of the paused clock.
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    /** Opens the launcher activity after the guide, once today's water row is shown. */
    protected MainActivity openApp() {
        // Marking the guide finished first keeps MainActivity from starting GuideActivity for a
        // result, as it does on the first run in GuideTest.
        SpUtils.getInstance("guide").preferences.edit().putBoolean("isGuideFinish", true).apply();
        MainActivity main = start(MainActivity.class, null);
        // valueText filling in shows that the page has loaded today's water row.
        await(() -> mainPage(main).valueText.getText().length() > 0);
        return main;
    }

    protected static MainPagerBindingImpl mainPage(MainActivity main) {
        return (MainPagerBindingImpl) page(main, 0).mBinding;
    }

    protected static MvvmFragment<?, ?> page(MainActivity main, int position) {
        // Page 0 is the water page that mainPage reads; MainScreenTest expects two pages in all.
        return ((MainActivity.MainPagerAdapter) main.mBinding.viewPager.getAdapter()).fragments.get(position);
    }

    protected static String today() {
        return s.today();
    }

    /** The date so many days from today, as the water table keys it; -1 is yesterday. */
    protected static String day(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        // An offset of -1 on the 1st of a month gives the last day of the month before, because
        // Calendar.add rolls the larger fields.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.getTime());
    }

    /** The water row of the date: target in hourForDay, current amount in minute; null if none. */
    protected static ReminderTimeDraft water(String date) {
        try {
            // Room's Single signals a missing row with EmptyResultSetException; turning that into
            // null lets tests wait for the row to appear.
            return ReminderDatabaseHolder.waterDao.getWaterByDate(date).subscribeOn(Schedulers.io()).blockingGet();
        } catch (EmptyResultSetException e) {
            return null;
        }
    }

    protected static void putWater(String date, int target, int current, boolean achieved) {
        ReminderTimeDraft draft = new ReminderTimeDraft();
        // label carries the date key and isRemind the achieved flag, next to the target and amount
        // described above.
        draft.label = date;
        draft.hourForDay = target;
        draft.minute = current;
        draft.isRemind = achieved;
        io(() -> ReminderDatabaseHolder.waterDao.insertWater(draft));
    }

    protected static List<ReminderTimeEntity> reminders() {
        ReminderTimeDao_Impl dao = (ReminderTimeDao_Impl) ReminderDatabaseHolder.reminderTimeDao;
        // Ordering by hour and then minute puts 8:00 before 21:00.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from reminder_time order by hourForDay,minute", 0);
        return Single.fromCallable(new AllReminderTimesCallable(dao, query)).subscribeOn(Schedulers.io()).blockingGet();
    }

    protected static void putReminder(int hour, int minute, boolean on) {
        ReminderTimeDao_Impl dao = (ReminderTimeDao_Impl) ReminderDatabaseHolder.reminderTimeDao;
        ReminderTimeEntity entity = new ReminderTimeEntity(hour, minute);
        entity.isRemind = on;
        // Inserting through the DAO's own adapter inside runInTransaction makes Room notify
        // observers when the transaction ends, which is how the running service picks up the
        // change in AlarmTest.
        io(() -> dao.database.runInTransaction(() -> dao.insertionAdapter.insert(entity)));
    }
}
