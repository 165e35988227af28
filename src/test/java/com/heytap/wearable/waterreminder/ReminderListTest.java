/*
 * Robolectric tests of the reminder-time list, using helpers inherited from AppTestCase such as
 * openApp, page, await, reminders and start. Every test calls openList first, which fills the list
 * and page fields and waits until the adapter holds all rows. The tests then click adapter views
 * and poll reminders() until the stored times show the change. addTime runs the whole add path:
 * the add row's button starts AddReminderTimeActivity, whose picker is set and confirmed.
 */
package com.heytap.wearable.waterreminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import app.reminder.databinding.ButtonItemBinding;
import app.reminder.databinding.ButtonItemBindingImpl;
import app.reminder.databinding.SetReminderTimeBinding;
import app.reminder.model.ReminderTimeEntity;
import app.reminder.ui.time.ReminderTimeItem;

import com.heytap.wearable.support.widget.HeySingleItemWithSwitch;
import com.heytap.wearable.support.widget.HeyTimePicker;
import com.heytap.wearable.waterreminder.ui.MainActivity;
import com.heytap.wearable.waterreminder.ui.time.AddReminderTimeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class ReminderListTest extends AppTestCase {
    private ListView list;
    private SetReminderTimeBinding page;

    private ListView openList() {
        MainActivity main = openApp();
        page = (SetReminderTimeBinding) page(main, 1).mBinding;
        list = page.reminderList;
        // 36 rows: 35 stored half-hour times from 06:00 to 23:00 (17 hours times two, plus 23:00)
        // and a trailing add row.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 36);
        return list;
    }

    private static String time(ReminderTimeEntity entity) {
        // hourForDay 6 and minute 0 give "06:00".
        return String.format("%02d:%02d", entity.hourForDay, entity.minute);
    }

    @Test
    public void theListHasTheHalfHoursFrom6To23WithSevenOnAndTheAddRow() {
        openList();
        List<ReminderTimeEntity> rows = reminders();
        List<String> on = new ArrayList<>();
        for (ReminderTimeEntity row : rows) {
            if (row.isRemind) {
                on.add(time(row));
            }
        }
        assertEquals(35, rows.size());
        assertEquals("06:00", time(rows.get(0)));
        assertEquals("06:30", time(rows.get(1)));
        assertEquals("23:00", time(rows.get(34)));
        assertEquals(List.of("08:00", "09:00", "11:30", "14:00", "16:00", "18:30", "21:30"), on);

        HeySingleItemWithSwitch first = (HeySingleItemWithSwitch) list.getAdapter().getView(0, null, list);
        assertEquals("06:00", first.getContentTextView().getText().toString());
        // Position 4 is 08:00 (06:00, 06:30, 07:00, 07:30, 08:00), one of the seven times switched
        // on.
        HeySingleItemWithSwitch eight = (HeySingleItemWithSwitch) list.getAdapter().getView(4, null, list);
        assertTrue(eight.getHeySwitch().isChecked());
        // Position 35 comes after the 35 stored rows, so it is the add row, tagged with its
        // ButtonItemBinding.
        View last = list.getAdapter().getView(35, null, list);
        assertTrue(last.getTag() instanceof ButtonItemBinding);
    }

    @Test
    public void switchingARowStoresIt() {
        openList();
        HeySingleItemWithSwitch first = (HeySingleItemWithSwitch) list.getAdapter().getView(0, null, list);
        first.getHeySwitch().performClick();
        // Each click flips the stored isRemind of the first row, and await polls until reminders()
        // shows the new value.
        await(() -> reminders().get(0).isRemind);
        first.getHeySwitch().performClick();
        await(() -> !reminders().get(0).isRemind);
    }

    @Test
    public void deletingARowRemovesIt() {
        openList();
        ((ReminderTimeItem) page.viewModel.reminderItems.get(0)).deleteAction.call();
        // Deleting 06:00 leaves 34 times plus the add row, and 06:30 moves to the front.
        await(() -> list.getAdapter().getCount() == 35);
        assertEquals("06:30", time(reminders().get(0)));
    }

    private AddReminderTimeActivity addTime(int hourIndex, int minute, int amPm) {
        View last = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        ((ButtonItemBindingImpl) last.getTag()).actionButton.performClick();
        // peek waits without consuming the intent, and getNextStartedActivity then takes it, so a
        // later null means nothing new was started.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(AddReminderTimeActivity.class.getName(), intent.getComponent().getClassName());
        AddReminderTimeActivity activity = start(AddReminderTimeActivity.class, intent);
        HeyTimePicker picker = activity.mBinding.timePicker;
        assertEquals(View.VISIBLE, picker.getAPMView().getVisibility());
        picker.setTime(hourIndex, minute);
        picker.getAPMView().setValue(amPm);
        activity.mBinding.confirmButton.performClick();
        await(activity::isFinishing);
        return activity;
    }

    @Test
    public void anAddedTimeMapsTwelveHourTextsAndRefusesADuplicate() {
        openList();
        // The assertions below fit this reading: hour index 11 with AM (0) stores 00:15, and index
        // 1 with PM (1) stores 14:45. Index i is hour i + 1 on the 12-hour dial, 12 AM is 0, and
        // PM adds 12.
        addTime(11, 15, 0);
        addTime(1, 45, 1);
        List<String> times = new ArrayList<>();
        for (ReminderTimeEntity row : reminders()) {
            times.add(time(row) + (row.isRemind ? " on" : ""));
        }
        assertTrue(times.contains("00:15 on"));
        assertTrue(times.contains("14:45 on"));

        // Index 7 with AM is 08:00, which is already stored, so a toast refuses it and the count
        // stays at 35 plus the two new times.
        addTime(7, 0, 0);
        assertEquals("That reminder time already exists", ShadowToast.getTextOfLatestToast());
        assertEquals(37, reminders().size());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
