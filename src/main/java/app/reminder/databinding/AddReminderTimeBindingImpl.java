/*
 * Binds the add-reminder-time layout by keeping a bitmask of changed inputs; executeBindings
 * applies only the parts whose bits are set. setTime and setViewModel store their value, set a bit
 * and request a rebind. The first pass, marked by 0x4, also wires the title bar's left area to
 * this binding's listener and sets the picker to the current time. onItemClick calls finish on the
 * view model.
 */
package app.reminder.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import app.core.callback.CallbackHolder;
import app.core.time.DateTimeEntity;
import app.reminder.ui.adapter.PositionClickListener;
import app.ui.widget.FinishOnClickListener;

import b.b.k.s;

import com.heytap.wearable.mvvm.base.BaseViewModel;
import com.heytap.wearable.support.widget.HeyBackTitleBar;
import com.heytap.wearable.support.widget.HeyNumberPicker;
import com.heytap.wearable.support.widget.HeyShapeButton;
import com.heytap.wearable.support.widget.HeyTimePicker;
import com.heytap.wearable.waterreminder.ui.time.AddReminderTimeViewModel;

public class AddReminderTimeBindingImpl extends AddReminderTimeBinding  implements PositionClickListener.ItemClickCallback {

    // views
    public final HeyBackTitleBar mboundView1;
    public final LinearLayout mboundView2;
    // listeners
    public final View.OnClickListener mCallback87;

    public AddReminderTimeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers four views into an array. The private constructor takes the confirm
        // button from slot 3, the picker from slot 2, the title bar from slot 1 and a LinearLayout
        // from slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private AddReminderTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (HeyShapeButton) bindings[3]
            , (HeyTimePicker) bindings[2]
            );
        this.confirmButton.setTag(null);
        this.mboundView1 = (HeyBackTitleBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[0];
        this.mboundView2.setTag(null);
        this.timePicker.setTag(null);
        setRootTag(root);
        // listeners
        mCallback87 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Replaces all flags with 0x4 alone. The constructor ends with this call, so a new binding
     * starts its first pass with 0x4 instead of the all-ones initial value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 1 goes to setTime and id 4 to setViewModel, the same ids each setter passes to
        // notifyPropertyChanged; any other id returns false.
        if (1 == variableId) {
            setTime((CallbackHolder) variable);
        }
        else if (4 == variableId) {
            setViewModel((AddReminderTimeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTime(CallbackHolder Time) {
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewModel(AddReminderTimeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setter running during this pass
        // sets its bit again and gets a pass of its own.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CallbackHolder time = mTime;
        // Mask 0x5 means a new time holder or the first pass, so the holder reaches the confirm
        // button on the first bind even when it is null.
        if ((dirtyFlags & 0x5L) != 0) {

            s.onClickCommand(this.confirmButton, time, false);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            s.setClockVisibility(this.mboundView1, View.GONE);
            HeyBackTitleBar titleBar = this.mboundView1;
            View.OnClickListener backClick = this.mCallback87;
            if (backClick == null) {
                titleBar.leftArea.setOnClickListener(new FinishOnClickListener(titleBar, null));
            } else {
                titleBar.leftArea.setOnClickListener(backClick);
            }
            HeyTimePicker timePicker = this.timePicker;
            Boolean setCurrentTime = true;
            if (setCurrentTime == null || setCurrentTime) {
                // show the current time; with the AM/PM column visible the hour column runs 1..12
                DateTimeEntity now = new DateTimeEntity(true);
                int hourIndex;
                if (timePicker.getAPMView().getVisibility() == View.VISIBLE) {
                    HeyNumberPicker hourView = timePicker.getHourView();
                    String[] hours = new String[12];
                    for (int i = 1; i <= 12; i++) {
                        hours[i - 1] = String.valueOf(i);
                    }
                    hourView.setDisplayedValues(hours);
                    // The hour column has 12 labels at indexes 0 to 11. For example, 05:xx maps to
                    // index 4 (label 5) with AM, and 00:xx maps to index 11 (label 12) with AM.
                    if (now.hourOfDay < 12) {
                        timePicker.getAPMView().setValue(0);
                        int hour = now.hourOfDay;
                        if (hour != 0) {
                            timePicker.setTime(hour - 1, now.minute);
                            return;
                        }
                        timePicker.setTime(11, now.minute);
                        return;
                    }
                    // In the afternoon, 12:xx uses index 11 (label 12). Other hours have 13
                    // subtracted, so 13:xx gives index 0 (label 1) and 23:xx gives 10 (label 11),
                    // all with PM.
                    timePicker.getAPMView().setValue(1);
                    hourIndex = now.hourOfDay;
                    if (hourIndex == 12) {
                        timePicker.setTime(11, now.minute);
                        return;
                    }
                    hourIndex -= 13;
                } else {
                    // Without the AM/PM column, the hour of day serves as the index directly.
                    hourIndex = now.hourOfDay;
                }
                timePicker.setTime(hourIndex, now.minute);
            }
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // Reads mViewModel when the click happens, so the view model set most recently is the one
        // finished; with none set, the click does nothing.
        BaseViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.finish();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): time
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
