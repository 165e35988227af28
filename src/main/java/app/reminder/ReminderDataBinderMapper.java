/*
 * Maps the reminder module's data-binding layouts to their generated binding classes. A layout
 * resource id is first turned into a small local number through layoutIds. The view's tag must
 * then equal that layout's expected tag string before the binding is built. getLayoutId does the
 * reverse lookup from tag to layout id through LayoutIdLookup, and convertBrIdToString turns
 * variable ids into names through BrIdLookup. collectDependencies lists the other mappers this one
 * is combined with.
 */
package app.reminder;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.common.AppDataBinderMapper;
import app.reminder.databinding.AddReminderTimeBindingImpl;
import app.reminder.databinding.AlertBindingImpl;
import app.reminder.databinding.ButtonItemBindingImpl;
import app.reminder.databinding.MainPagerBindingImpl;
import app.reminder.databinding.ModifyWaterTargetBindingImpl;
import app.reminder.databinding.PageIndicatorBindingImpl;
import app.reminder.databinding.SetReminderTimeBindingImpl;
import app.reminder.databinding.SwitchItemBindingImpl;
import app.reminder.databinding.ViewFlipperBindingImpl;

import com.heytap.wearable.waterreminder.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReminderDataBinderMapper extends DataBinderMapper {

    /**
     * The local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
     * can only mean a layout outside this list.
     */
    private static final int LAYOUT_ACTIVITYADDREMINDERTIME = 1;
    private static final int LAYOUT_ACTIVITYALERT = 2;
    private static final int LAYOUT_ACTIVITYGUIDE = 3;
    private static final int LAYOUT_ACTIVITYMAIN = 4;
    private static final int LAYOUT_ACTIVITYMODIFYWATERTARGET = 5;
    private static final int LAYOUT_FRAGMENTMAIN = 6;
    private static final int LAYOUT_FRAGMENTSETREMINDERTIME = 7;
    private static final int LAYOUT_LAYOUTADDREMINDERTIME = 8;
    private static final int LAYOUT_LAYOUTREMINDERTIME = 9;
    
    /**
     * The capacity of 9 matches the nine entries added below.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(9);
    
    static {
        // Keys are R.layout resource ids, and values are the local numbers the switch in
        // getDataBinder branches on.
        layoutIds.put(R.layout.activity_add_reminder_time, LAYOUT_ACTIVITYADDREMINDERTIME);
        layoutIds.put(R.layout.activity_alert, LAYOUT_ACTIVITYALERT);
        layoutIds.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
        layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        layoutIds.put(R.layout.activity_modify_water_target, LAYOUT_ACTIVITYMODIFYWATERTARGET);
        layoutIds.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
        layoutIds.put(R.layout.fragment_set_reminder_time, LAYOUT_FRAGMENTSETREMINDERTIME);
        layoutIds.put(R.layout.layout_add_reminder_time, LAYOUT_LAYOUTADDREMINDERTIME);
        layoutIds.put(R.layout.layout_reminder_time, LAYOUT_LAYOUTREMINDERTIME);
    }
    
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.activity_alert gives 2, which builds AlertBindingImpl once its tag
        // matches; an unknown id gives 0 and reaches the null return.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A view for one of these layouts must carry its tag, so a missing tag throws instead
            // of returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case accepts only its exact tag string. Some bindings differ in name from
            // their layout, for example activity_guide builds ViewFlipperBindingImpl.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYADDREMINDERTIME: {
                    if ("layout/activity_add_reminder_time_0".equals(tag)) {
                        return new AddReminderTimeBindingImpl(component, view);
                    }
                    // A known layout with a different tag throws, and the message shows the tag
                    // received.
                    throw new IllegalArgumentException("The tag for activity_add_reminder_time is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYALERT: {
                    if ("layout/activity_alert_0".equals(tag)) {
                        return new AlertBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_alert is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYGUIDE: {
                    if ("layout/activity_guide_0".equals(tag)) {
                        return new ViewFlipperBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new PageIndicatorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMODIFYWATERTARGET: {
                    if ("layout/activity_modify_water_target_0".equals(tag)) {
                        return new ModifyWaterTargetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_modify_water_target is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMAIN: {
                    if ("layout/fragment_main_0".equals(tag)) {
                        return new MainPagerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSETREMINDERTIME: {
                    if ("layout/fragment_set_reminder_time_0".equals(tag)) {
                        return new SetReminderTimeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_set_reminder_time is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTADDREMINDERTIME: {
                    if ("layout/layout_add_reminder_time_0".equals(tag)) {
                        return new ButtonItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_add_reminder_time is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTREMINDERTIME: {
                    if ("layout/layout_reminder_time_0".equals(tag)) {
                        return new SwitchItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_reminder_time is invalid. Received: " + tag);
                }
            }
        }
        // Null means this mapper builds no binding for the given layout id.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        // Only the first view's tag is checked. For a known layout a missing tag throws, and
        // otherwise no binding is built here, so every call that gets through returns null.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same value as an unknown tag.
        if (tag == null) {
            return 0;
        }
        // For example, "layout/activity_main_0" gives R.layout.activity_main, and any unregistered
        // string gives 0.
        Integer tmpVal = LayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id outside 0 to 4, so callers can receive null.
        String tmpVal = BrIdLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The list holds the four mappers added below, in the order they are added.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new DataBinderMapperImpl());
        result.add(new AppDataBinderMapper());
        result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
        result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
        return result;
    }

    public static class BrIdLookup {
        /**
         * Holds ids 0 to 4 and their names, read only by convertBrIdToString.
         */
        public static final SparseArray<String> sKeys = new SparseArray<>(5);
        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "onClick");
            sKeys.put(2, "onGuide1");
            sKeys.put(3, "onGuide2");
            sKeys.put(4, "viewModel");
        }
    }

    public static class LayoutIdLookup {
        /**
         * Each tag string maps to the layout id whose case in getDataBinder expects that same tag,
         * which makes this the reverse of the tag checks there.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<>(9);
        static {
            sKeys.put("layout/activity_add_reminder_time_0", R.layout.activity_add_reminder_time);
            sKeys.put("layout/activity_alert_0", R.layout.activity_alert);
            sKeys.put("layout/activity_guide_0", R.layout.activity_guide);
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_modify_water_target_0", R.layout.activity_modify_water_target);
            sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
            sKeys.put("layout/fragment_set_reminder_time_0", R.layout.fragment_set_reminder_time);
            sKeys.put("layout/layout_add_reminder_time_0", R.layout.layout_add_reminder_time);
            sKeys.put("layout/layout_reminder_time_0", R.layout.layout_reminder_time);
        }
    }
}
