/*
 * Backs the reminder-time list. The constructor wires three things. First, once the guide reports
 * finished, it inserts the reminder times queued in static fields of s. Second, it redraws the
 * rows whenever the application time state changes. Third, a first-run check seeds fixed default
 * times into an empty table before the view model starts following the DAO's full list. Each list
 * emission rebuilds reminderItems as one row item per stored time plus a trailing add item, which
 * the RecyclerView renders through itemBinding.
 */
package com.heytap.wearable.waterreminder.ui.time;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import b.b.k.s;

import app.core.time.DateTimeEntity;
import app.core.util.SpUtils;
import app.database.migration.InsertReminderTimesCallable;
import app.database.migration.ReminderDatabaseHolder;
import app.database.migration.ReminderTimeDao;
import app.database.migration.ReminderTimeDao_Impl;
import app.database.migration.HasReminderTimesCallable;
import app.lifecycle.BaseApplication;
import app.lifecycle.ViewModelHolder;
import app.reminder.model.ReminderTimeEntity;
import app.reminder.ui.time.ReminderTimeItem;
import app.reminder.ui.time.SetReminderTimeItem;

import com.heytap.wearable.mvvm.base.BaseViewModel;
import com.heytap.wearable.waterreminder.R;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

@SuppressLint("CheckResult")
public class SetReminderTimeViewModel extends BaseViewModel {

    /** 提醒的时间集合 */
    public MediatorLiveData<List<ReminderTimeEntity>> reminderTimes = new MediatorLiveData<>();

    /** 时间变化的事件 */
    public MediatorLiveData<DateTimeEntity> alarmEvent = new MediatorLiveData<>();

    /** 刷新提醒的时间列表的事件 */
    public MediatorLiveData<Boolean> refreshTrigger = new MediatorLiveData<>();

    // 给RecyclerView添加多个ItemViewType
    public ObservableList<ViewModelHolder> reminderItems = new ObservableArrayList<>();

    /**
     * Items whose data is the ReminderTimeItem class use layout_reminder_time, and any other
     * holder gets layout_add_reminder_time. Both are bound through variable id 4.
     */
    public ItemBinding<ViewModelHolder> itemBinding = ItemBinding.of((itemBinding, position, item) -> itemBinding.set(4,
            item.data == ReminderTimeItem.class ? R.layout.layout_reminder_time : R.layout.layout_add_reminder_time));

    /**
     * This method only ever sets isRemind to true and never clears it. A time is marked when its
     * hour is a key of the seven-entry map and its minute equals that key's value. For example,
     * 11:30 is marked; 11:00 is not, because hour 11 maps to 30; and 10:00 is not, because hour 10
     * is absent.
     */
    public final void markDefaultReminder(ReminderTimeEntity reminderTime) {
        // 默认闹钟时间
        SimpleArrayMap<Integer, Integer> arrayMap = new ArrayMap<>();
        arrayMap.put(8, 0);
        arrayMap.put(9, 0);
        arrayMap.put(11, 30);
        arrayMap.put(14, 0);
        arrayMap.put(16, 0);
        arrayMap.put(18, 30);
        arrayMap.put(21, 30);
        Integer defMinute = arrayMap.get(reminderTime.hourForDay);
        // 查找
        if (defMinute != null && defMinute == reminderTime.minute) {
            // 标记为提醒
            reminderTime.isRemind = true;
        }
    }

    public SetReminderTimeViewModel(Application application) {
        super(application);

        // guideFinished and pendingReminderTimes are static fields of s shared with other code.
        // Both are created here when absent, so there is a source to watch and a list to insert.
        if (s.guideFinished == null) {
            s.guideFinished = new MutableLiveData<>();
        }
        // Only a true value starts the insert. If nothing was queued, an empty list is created and
        // the insert runs over zero rows.
        this.refreshTrigger.addSource(s.guideFinished, refresh -> {
            if (refresh) {
                ReminderTimeDao reminderTimeDao = ReminderDatabaseHolder.reminderTimeDao;
                if (s.pendingReminderTimes == null) {
                    s.pendingReminderTimes = new ArrayList<>();
                }
                List<ReminderTimeEntity> pendingReminderTimes = s.pendingReminderTimes;
                InsertReminderTimesCallable insertCallable =
                        new InsertReminderTimesCallable((ReminderTimeDao_Impl) reminderTimeDao, pendingReminderTimes);
                // After the insert completes on io, the main-thread consumer detaches the source
                // and nulls both static fields. Later values on that object then no longer reach
                // this view model, and the next view model starts with fresh ones.
                Single.fromCallable(insertCallable)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((Consumer<Integer>) integer -> {
                            // 插入完成后移除数据源并释放
                            if (s.guideFinished == null) {
                                s.guideFinished = new MutableLiveData<>();
                            }
                            this.refreshTrigger.removeSource(s.guideFinished);
                            s.pendingReminderTimes.clear();
                            s.pendingReminderTimes = null;
                            s.guideFinished = null;
                        });
            }
        });

        // 时间变化时重新填充列表，刷新显示
        this.alarmEvent.addSource(BaseApplication.timeStates, event -> {
            // A zero changeType changes nothing. Otherwise the same items are re-added from a
            // copy, since clear empties the list, so every bound row is redrawn.
            if (event.changeType != 0) {
                ArrayList<ViewModelHolder> tmp = new ArrayList<>(reminderItems);
                reminderItems.clear();
                reminderItems.addAll(tmp);
            }
        });

        ReminderTimeDao_Impl reminderTimeDao = (ReminderTimeDao_Impl) ReminderDatabaseHolder.reminderTimeDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select (select count(*) from reminder_time) > 0", 0);
        // The query only asks whether the table has any row. Because observeOn comes after map,
        // the map and its Room transaction run on the io scheduler.
        RxRoom.createSingle(new HasReminderTimesCallable(reminderTimeDao, query))
                .subscribeOn(Schedulers.io()) // 查询过程在io线程执行
                .map((Function<Boolean, Boolean>) exists -> {
                    // 1.检测数据库闹钟表中是否为空，并且判断是否已经初始化
                    if (!exists
                            && !SpUtils.getInstance("reminderTime").preferences
                            .getBoolean("isReminderInit", false)) {
                        // Seeding needs both an empty table and an unset isReminderInit flag, so
                        // once the flag is written, a table the user later empties is not
                        // refilled.
                        List<ReminderTimeEntity> reminderTimeList = new ArrayList<>();
                        // 2.创建默认闹钟
                        for (int hour = 6; hour <=23; hour++) {
                            // Builds every half hour from 06:00 to 23:00, but 23:00 gets no :30
                            // entry. That gives 17 hours times two plus one, 35 rows, seven of
                            // which markDefaultReminder marks to remind.
                            ReminderTimeEntity reminderTimeEntity = new ReminderTimeEntity();
                            reminderTimeEntity.hourForDay = hour;
                            reminderTimeEntity.minute = 0; // 默认整点
                            markDefaultReminder(reminderTimeEntity);
                            reminderTimeList.add(reminderTimeEntity);

                            // 23点不再添加半点
                            if (23 == hour)
                                break;
                            reminderTimeEntity = new ReminderTimeEntity();
                            reminderTimeEntity.hourForDay = hour;
                            reminderTimeEntity.minute = 30; // 默认半点
                            markDefaultReminder(reminderTimeEntity);
                            reminderTimeList.add(reminderTimeEntity);
                        }
                        ReminderTimeDao_Impl insertDao = (ReminderTimeDao_Impl) ReminderDatabaseHolder.reminderTimeDao;
                        insertDao.database.assertNotMainThread();
                        insertDao.database.beginTransaction();
                        // All rows go through one statement, and database.endTransaction() runs in
                        // the finally even when an insert throws.
                        try {
                            insertDao.insertionAdapter.insert(reminderTimeList);
                            insertDao.database.setTransactionSuccessful();
                        } finally {
                            insertDao.database.endTransaction();
                        }
                        // 标记已经初始化完了
                        SpUtils.getInstance("reminderTime").preferences.edit()
                                .putBoolean("isReminderInit", true).apply();
                    }
                    // exists passes on unchanged, and the consumer below only uses the emission as
                    // the signal that seeding is over. If the insert threw, the isReminderInit
                    // write was skipped, so a later view model tries seeding again.
                    return exists;
                })
                .observeOn(AndroidSchedulers.mainThread())
                // 订阅数据库中的闹钟列表，刷新列表
                .subscribe((Consumer<Boolean>) exists -> reminderTimes.addSource(
                        ((ReminderTimeDao_Impl) ReminderDatabaseHolder.reminderTimeDao).getAllReminderTimes(),
                        reminderTimeList -> {
                    // Each emission of getAllReminderTimes replaces the whole list with one
                    // ReminderTimeItem per row, carrying its index, then a SetReminderTimeItem
                    // whose position is the row count. After a first-run seed, that means indexes
                    // 0 to 34 and 35 for the add item. The source is added only after seeding, so
                    // that first list already holds the defaults.
                    reminderItems.clear();
                    for (int index = 0, size = reminderTimeList.size(); index < size; index++) {
                        reminderItems.add(new ReminderTimeItem(this, index, reminderTimeList.get(index)));
                    }
                    reminderItems.add(new SetReminderTimeItem(this, reminderItems.size()));
                }));
    }
}
