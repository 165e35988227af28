package com.heytap.wearable.waterreminder.ui.time;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import b.b.k.s;
import b.i.p;
import b.i.r;
import b.l.l;
import b.l.o;
import b.n.a.f.f_2;

import app.core.time.DateTimeEntity;
import app.core.util.SpUtils;
import app.database.migration.InsertReminderTimesCallable;
import app.database.migration.ReminderDatabaseHolder;
import app.database.migration.ReminderTimeDao;
import app.database.migration.ReminderTimeDao_Impl;
import app.database.migration.ThirdColumnBooleanCallable;
import app.lifecycle.BaseApplication;
import app.lifecycle.ViewModelHolder;
import app.reminder.model.ReminderTimeEntity;
import app.reminder.ui.time.ReminderTimeItem;
import app.reminder.ui.time.SetReminderTimeItem;

import com.heytap.wearable.mvvm.base.BaseViewModel;
import com.heytap.wearable.waterreminder.R;

import e.a.r.c_2;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

@SuppressLint("CheckResult")
public class SetReminderTimeViewModel extends BaseViewModel {

    /** 提醒的时间集合 */
    public p<List<ReminderTimeEntity>> reminderTimes = new p<>();

    /** 时间变化的事件 */
    public p<DateTimeEntity> alarmEvent = new p<>();

    /** 刷新提醒的时间列表的事件 */
    public p<Boolean> refreshTrigger = new p<>();

    // 给RecyclerView添加多个ItemViewType
    public ObservableList<ViewModelHolder> reminderItems = new ObservableArrayList<>();

    /**
     * Entity rows get layout_reminder_time. Every other item, meaning the trailing add entry, gets
     * layout_add_reminder_time.
     */
    public ItemBinding<ViewModelHolder> itemBinding = ItemBinding.of((itemBinding, position, item) -> itemBinding.set(4,
            item.itemType == ReminderTimeItem.class ? R.layout.layout_reminder_time : R.layout.layout_add_reminder_time));

    /**
     * Only ever sets isRemind to true, never back to false. The table holds one minute per hour,
     * so 11:30 is marked while 11:00 is not.
     */
    public final void markDefaultReminder(ReminderTimeEntity reminderTime) {
        // 默认闹钟时间
        b.d.h<Integer, Integer> arrayMap = new b.d.a_2<>();
        arrayMap.put(8, 0);
        arrayMap.put(9, 0);
        arrayMap.put(11, 30);
        arrayMap.put(14, 0);
        arrayMap.put(16, 0);
        arrayMap.put(18, 30);
        arrayMap.put(21, 30);
        // Hours missing from the table give null. The null check must come before the comparison
        // unboxes it.
        Integer defMinute = arrayMap.get(reminderTime.hourForDay);
        // 查找
        if (defMinute != null && defMinute == reminderTime.minute) {
            // 标记为提醒
            reminderTime.isRemind = true;
        }
    }

    public SetReminderTimeViewModel(Application application) {
        super(application);

        // Created lazily because the insert callback below sets it back to null.
        if (s.b_4 == null) {
            s.b_4 = new r<>();
        }
        // On the first true, the pending list is inserted. The source is then detached and both
        // static fields are nulled, so a later constructor starts from fresh ones.
        this.refreshTrigger.a(s.b_4, refresh -> {
            if (refresh) {
                ReminderTimeDao reminderTimeDao = ReminderDatabaseHolder.reminderTimeDao;
                if (s.c_5 == null) {
                    s.c_5 = new ArrayList<>();
                }
                List<ReminderTimeEntity> pendingReminderTimes = s.c_5;
                InsertReminderTimesCallable insertCallable =
                        new InsertReminderTimesCallable((ReminderTimeDao_Impl) reminderTimeDao, pendingReminderTimes);
                e.a.s.b.b_2.a(insertCallable, "callable is null");
                new e.a.s.e.d.b_2<>(insertCallable)
                        .b(e.a.v.a_2.c)
                        .a(e.a.o.b.a_2.a())
                        .a((e.a.r.b_2<Integer>) integer -> {
                            // 插入完成后移除数据源并释放
                            if (s.b_4 == null) {
                                // A freshly created instance is not a key in the map, so remove
                                // returns null and the detach is skipped.
                                s.b_4 = new r<>();
                            }
                            p.a_2 source = (p.a_2) this.refreshTrigger.k.remove(s.b_4);
                            if (source != null) {
                                source.a.a(source);
                            }
                            s.c_5.clear();
                            s.c_5 = null;
                            s.b_4 = null;
                        });
            }
        });

        // 时间变化时重新填充列表，刷新显示
        this.alarmEvent.a(BaseApplication.timeStates, event -> {
            // A zero resultEvent changes nothing. Otherwise the same items are re-added from a
            // copy, since clear empties the list, so every bound row is redrawn.
            if (event.resultEvent != 0) {
                ArrayList<ViewModelHolder> tmp = new ArrayList<>(reminderItems);
                reminderItems.clear();
                reminderItems.addAll(tmp);
            }
        });

        ReminderTimeDao_Impl reminderTimeDao = (ReminderTimeDao_Impl) ReminderDatabaseHolder.reminderTimeDao;
        l query = l.a("select (select count(*) from reminder_time) > 0", 0);
        o.a(new ThirdColumnBooleanCallable(reminderTimeDao, query))
                .b(e.a.v.a_2.c) // 查询过程在io线程执行
                .a((c_2<Boolean, Boolean>) exists -> {
                    // 1.检测数据库闹钟表中是否为空，并且判断是否已经初始化
                    if (!exists
                            && !SpUtils.getInstance("reminderTime").preferences
                            .getBoolean("isReminderInit", false)) {
                        List<ReminderTimeEntity> reminderTimeList = new ArrayList<>();
                        // 2.创建默认闹钟
                        for (int hour = 6; hour <=23; hour++) {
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
                        insertDao.database.b();
                        insertDao.database.c();
                        // All rows go through one statement. The statement is released in the
                        // inner finally, and database.d() runs in the outer one even when an
                        // insert throws.
                        try {
                            b.l.d_2 insertionAdapter = insertDao.insertionAdapter;
                            f_2 statement = insertionAdapter.a();
                            try {
                                for (Object entity : reminderTimeList) {
                                    insertionAdapter.a(statement, entity);
                                    statement.b.executeInsert();
                                }
                            } finally {
                                insertionAdapter.a(statement);
                            }
                            insertDao.database.g();
                        } finally {
                            insertDao.database.d();
                        }
                        // 标记已经初始化完了
                        SpUtils.getInstance("reminderTime").preferences.edit()
                                .putBoolean("isReminderInit", true).apply();
                    }
                    // The value passed on is not used below; the list subscription is made either
                    // way.
                    return exists;
                })
                .a(e.a.o.b.a_2.a())
                // 订阅数据库中的闹钟列表，刷新列表
                .a((e.a.r.b_2<Boolean>) exists -> reminderTimes.a(
                        ((ReminderTimeDao_Impl) ReminderDatabaseHolder.reminderTimeDao).getAllReminderTimes(),
                        reminderTimeList -> {
                    reminderItems.clear();
                    for (int index = 0, size = reminderTimeList.size(); index < size; index++) {
                        reminderItems.add(new ReminderTimeItem(this, index, reminderTimeList.get(index)));
                    }
                    reminderItems.add(new SetReminderTimeItem(this, reminderItems.size()));
                }));
    }
}
