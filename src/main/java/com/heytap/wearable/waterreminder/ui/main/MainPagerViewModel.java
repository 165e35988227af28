/*
 * Keeps the main page's water progress and reminder checks in step with the database and the app's
 * time stream. loadTodayWater checks whether a water row exists for the current date, passes that
 * through MainPagerToggleFunction, and then attaches a table-watching LiveData for that date's row
 * to todayWaterLive. That row's observer fills the bound text and progress fields and raises
 * achieveMessage. Each emission of BaseApplication.timeStates reloads the water data when the date
 * string changes and re-checks the reminder list. addWaterCommand and carryOverYesterday write to
 * the water table, which makes the attached LiveData emit again.
 */
package com.heytap.wearable.waterreminder.ui.main;

import android.annotation.SuppressLint;
import android.app.Application;
import android.database.Cursor;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import b.b.k.s;

import app.core.callback.CallbackHolder;
import app.lifecycle.BaseApplication;
import app.core.time.DateTimeEntity;
import app.database.migration.AllReminderTimesCallable;
import app.database.migration.IsAchievedCallable;
import app.database.migration.ReminderDatabaseHolder;
import app.database.migration.ReminderTimeDao_Impl;
import app.database.migration.WaterByDateCallable;
import app.database.migration.WaterDao_Impl;
import app.reminder.model.ReminderTimeDraft;
import app.reminder.model.ReminderTimeEntity;
import app.reminder.ui.main.actions.MainPagerToggleFunction;

import com.heytap.wearable.mvvm.base.BaseViewModel;
import com.heytap.wearable.waterreminder.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

@SuppressLint("CheckResult")
public class MainPagerViewModel extends BaseViewModel {
    /**
     * Holds the string from s.today() as of the last load; each timeStates emission compares
     * against it to detect a new day.
     */
    public String today = s.today();

    public MediatorLiveData<ReminderTimeDraft> todayWaterLive = new MediatorLiveData<>();

    /**
     * The record source currently attached to todayWaterLive; each load replaces it so that only
     * one date feeds the fields.
     */
    public LiveData<ReminderTimeDraft> waterRecordLive;
    public MediatorLiveData<List<ReminderTimeEntity>> reminderList = new MediatorLiveData<>();

    public MediatorLiveData<DateTimeEntity> reminderEvent = new MediatorLiveData<>();

    public MutableLiveData<String> achieveMessage = new MutableLiveData<>();

    /**
     * currentAmount, remainingText, progressPercent and progress are written only by the record
     * observer in loadTodayWater.
     */
    public ObservableField<String> currentAmount = new ObservableField<>();

    public ObservableField<String> remainingText = new ObservableField<>();

    public ObservableField<String> progressPercent = new ObservableField<>();

    public ObservableField<Integer> progress = new ObservableField<>();

    public MainPagerViewModel(Application application) {
        super(application);

        // Today's water is loaded once here. After that it is reloaded only when the date string
        // from s.today() differs from the stored today.
        loadTodayWater();
        // The DAO LiveData emits again whenever the reminder table changes, and each list it emits
        // is checked against a fresh DateTimeEntity(true).
        reminderList.addSource(((ReminderTimeDao_Impl) ReminderDatabaseHolder.reminderTimeDao).getAllReminderTimes(),
                list -> checkReminderDue(new DateTimeEntity(true), list));

        // On each time emission the water data is reloaded first if the date string changed, and
        // then the reminders are re-read on the io thread and checked against the emitted time.
        reminderEvent.addSource(BaseApplication.timeStates, dateTime -> {
            String today = s.today();
            if (!today.equals(this.today)) {
                this.today = today;
                loadTodayWater();
            }
            ReminderTimeDao_Impl reminderTimeDao = (ReminderTimeDao_Impl) ReminderDatabaseHolder.reminderTimeDao;
            // Ordering by hourForDay and then minute gives checkReminderDue its list in ascending
            // time of day.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from reminder_time order by hourForDay,minute", 0);
            RxRoom.createSingle(new AllReminderTimesCallable(reminderTimeDao, query))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((Consumer<List>) list -> checkReminderDue(dateTime, list));
        });
    }

    public CallbackHolder<View> addWaterCommand = new CallbackHolder<>(view -> {

        // The clicked view's tag must hold an integer string: a tag of "250" adds 250 ml, and a
        // non-numeric tag makes parseInt throw.
        int addMl = Integer.parseInt(view.getTag().toString());

        ReminderDatabaseHolder.waterDao.getWaterByDate(s.today())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map((Function<ReminderTimeDraft, Boolean>) currentDate -> {
                    // Example: a current amount of 9800 plus 300 makes 10100, which is over 10000,
                    // so a toast is shown and nothing is written; 9700 plus 300 makes exactly
                    // 10000 and is allowed. The map runs on the main thread, which the Toast
                    // needs.
                    if (currentDate.minute + addMl > 10000) {
                        String message = BaseApplication.getContext()
                                .getString(R.string.today_drinking_water_exceeded_the_standard_);
                        Toast toast = Toast.makeText(BaseApplication.getContext(), message, Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        return true;
                    }
                    return false;
                })
                .observeOn(Schedulers.io())
                .subscribe((Consumer<Boolean>) overWeight -> {
                    if (!overWeight) {
                        WaterDao_Impl waterDao = (WaterDao_Impl) ReminderDatabaseHolder.waterDao;
                        String date = s.today();
                        waterDao.database.assertNotMainThread();
                        // The shared update statement takes the amount at index 1 and the date at
                        // index 2.
                        SupportSQLiteStatement statement = waterDao.addCurrentMlQuery.acquire();
                        statement.bindLong(1, addMl);
                        if (date == null) {
                            statement.bindNull(2);
                        } else {
                            statement.bindString(2, date);
                        }
                        // The statement runs between beginTransaction() and endTransaction() inside
                        // try/finally, so endTransaction() runs even if execution throws.
                        // setTransactionSuccessful() is reached only after a successful execute.
                        waterDao.database.beginTransaction();
                        try {
                            statement.executeUpdateDelete();
                            waterDao.database.setTransactionSuccessful();
                        } finally {
                            waterDao.database.endTransaction();
                            // Give the shared statement back for reuse
                            waterDao.addCurrentMlQuery.release(statement);
                        }
                    }
                });

    });

    /**
     * Opens ModifyWaterTargetActivity by passing its class under the "CLASS" key to
     * JumpUtil.INSTANCE.overlay.
     */
    public CallbackHolder modifyTargetCommand = new CallbackHolder(() -> {
        HashMap<String, Object> map = new HashMap<>();
        map.put("CLASS", ModifyWaterTargetActivity.class);
        JumpUtil.INSTANCE.overlay(map);
    });

    public final void loadTodayWater() {
        String date = s.today();
        WaterDao_Impl waterDao = (WaterDao_Impl) ReminderDatabaseHolder.waterDao;
        // The query yields whether at least one water row exists for date; that flag goes through
        // MainPagerToggleFunction(date) on the io thread before the main-thread subscriber
        // attaches the record source.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select (select count(*) from water where date=?) > 0", 1);
        if (date == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, date);
        }
        RxRoom.createSingle(new IsAchievedCallable(waterDao, query))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new MainPagerToggleFunction(date))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<Boolean>) carryOver -> {

                    if (waterRecordLive != null) {
                        // Detach the previous record source
                        todayWaterLive.removeSource(waterRecordLive);
                    }

                    WaterDao_Impl recordDao = (WaterDao_Impl) ReminderDatabaseHolder.waterDao;
                    RoomSQLiteQuery recordQuery = RoomSQLiteQuery.acquire("select * from water where date=?", 1);
                    if (date == null) {
                        recordQuery.bindNull(1);
                    } else {
                        recordQuery.bindString(1, date);
                    }
                    // createLiveData re-runs WaterByDateCallable whenever the "water" table is
                    // invalidated. Because of this, additions, target changes and setAchieve all
                    // refresh the fields without a manual reload. The fields use the row's minute
                    // value as the amount drunk and its hourForDay value as the target.
                    todayWaterLive.addSource(waterRecordLive = recordDao.database.getInvalidationTracker().createLiveData(new String[]{"water"}, false,
                            new WaterByDateCallable(recordDao, recordQuery)), (Observer<ReminderTimeDraft>) draft -> {
                                currentAmount.set(String.valueOf(draft.minute));
                                // Example: 900 drunk of an 1800 target gives 900.0 / 1800 * 100 =
                                // 50. Nothing clamps the result, so 2700 of 1800 gives 150.
                                int apply = (int) (draft.minute * 1.0 / draft.hourForDay * 100);
                                progressPercent.set(String.valueOf(apply));
                                // Once the amount reaches the target the text switches to
                                // goal_achieved; otherwise it shows the difference, for example
                                // 1800 - 900 = 900.
                                if (draft.hourForDay <= draft.minute) {
                                    this.remainingText.set(context.getString(R.string.goal_achieved));
                                } else {
                                    remainingText.set(context.getString(R.string.surplus, (draft.hourForDay - draft.minute)));
                                }
                                progress.set(apply);

                                if (draft.minute >= draft.hourForDay) {
                                    // The message is raised only while the row's flag is false,
                                    // and setAchieve(s.today(), true) is then run through
                                    // s.runOnIo.
                                    if (!draft.isRemind) {
                                        achieveMessage.setValue(context.getString(R.string.water_drink_achieve));
                                        s.runOnIo(ignored -> ReminderDatabaseHolder.waterDao
                                                .setAchieve(s.today(), true));
                                    }
                                }
                            });
                });
    }

    /**
     * Scans for any enabled reminder whose time is strictly later than dateTime and returns as
     * soon as it finds one.
     */
    public final void checkReminderDue(DateTimeEntity dateTime, List<ReminderTimeEntity> list) {
        boolean stillMore = false;
        for (ReminderTimeEntity item : list) {
            // Example with a time of 14:30: a reminder at 14:30 or 13:59 does not count, while
            // 14:31 and 15:00 do.
            if (item.isRemind &&
                    (item.hourForDay >= dateTime.hourOfDay)
                            && (item.hourForDay != dateTime.hourOfDay || item.minute > dateTime.minute)) {
                stillMore = true;
                break;
            }
        }
        if (stillMore) {
            return;
        }
        // No enabled reminder is left for today; look up the first enabled one
        if (!list.isEmpty()) {
            for (ReminderTimeEntity entity : list) {
                if (entity.isRemind) break;
            }
        }
    }

    /**
     * Queries synchronously and asserts that it is not on the main thread, so it must run on a
     * background scheduler. When achieved is false it inserts a row for date that keeps
     * yesterday's target, with an amount of 0 and the flag false. The achieved value is returned
     * unchanged.
     */
    public static Boolean carryOverYesterday(String date, Boolean achieved) {
        if (!achieved) {
            Calendar calendar = Calendar.getInstance();
            // Calendar.add rolls across month and year boundaries, so the first day of a month
            // yields the last day of the previous month.
            calendar.add(Calendar.DAY_OF_MONTH, -1);
            Date yesterdayTime = calendar.getTime();
            // The lookup finds yesterday's row only if stored dates use this same "yyyy-MM-dd"
            // pattern in the default locale.
            @SuppressLint("SimpleDateFormat") DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd",
                    Locale.getDefault());
            String yesterday = dateFormat.format(yesterdayTime);

            WaterDao_Impl waterDao = (WaterDao_Impl) ReminderDatabaseHolder.waterDao;
            ReminderTimeDraft preDraft = null;
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from water where date=?", 1);
            if (yesterday == null) {
                query.bindNull(1);
            } else {
                query.bindString(1, yesterday);
            }
            waterDao.database.assertNotMainThread();
            // The cursor is closed and the query released in finally even if a column lookup
            // throws.
            Cursor cursor = DBUtil.query(waterDao.database, query, false, null);
            try {
                int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                int targetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "targetML");
                int currentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "currentML");
                int achieveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isAchieve");
                // Only the first matching row is read; the columns map to label, hourForDay
                // (target), minute (current) and isRemind (achieve flag).
                if (cursor.moveToFirst()) {
                    preDraft = new ReminderTimeDraft();
                    preDraft.label = cursor.getString(dateIndex);
                    preDraft.hourForDay = cursor.getInt(targetIndex);
                    preDraft.minute = cursor.getInt(currentIndex);
                    preDraft.isRemind = cursor.getInt(achieveIndex) != 0;
                }
            } finally {
                cursor.close();
                query.release();
            }

            Log.i("MainPagerViewModel", "commonLog - MainPagerViewModel: cur=" + date + ", pre=" + yesterday);
            // With no row for yesterday the new row gets a target of 1800.
            if (null == preDraft) {
                preDraft = new ReminderTimeDraft();
                preDraft.hourForDay = 1800;
            }
            // The label, the current amount and the achieve flag are always overwritten, so only
            // the target comes from yesterday's row.
            preDraft.label = date;
            preDraft.minute = 0;
            preDraft.isRemind = false;

            ReminderDatabaseHolder.waterDao.insertWater(preDraft);
        }
        return achieved;
    }
}
