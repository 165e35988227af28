/*
 * Pairs the start-time holder with the first button and the end-time holder with the second button
 * inside a ViewFlipper, through s.onClickCommand. Each setter sets its own bit and requests a
 * rebind. executeBindings updates only the button whose holder changed, and both buttons on the
 * first pass, which is marked by 0x4.
 */
package app.reminder.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.core.callback.CallbackHolder;

import b.b.k.s;

import com.heytap.wearable.support.widget.HeyShapeButton;

public class ViewFlipperBindingImpl extends ViewFlipperBinding  {

    // views
    public final HeyShapeButton mboundView1;
    public final HeyShapeButton mboundView2;

    public ViewFlipperBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slot 0 holds the flipper and slots 1 and 2 hold the two buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private ViewFlipperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ViewFlipper) bindings[0]
            );
        this.mboundView1 = (HeyShapeButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (HeyShapeButton) bindings[2];
        this.mboundView2.setTag(null);
        this.flipper.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
        // Id 2 selects setStartTime and id 3 selects setEndTime, the ids their
        // notifyPropertyChanged calls use; any other id returns false.
        if (2 == variableId) {
            setStartTime((CallbackHolder) variable);
        }
        else if (3 == variableId) {
            setEndTime((CallbackHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStartTime(CallbackHolder StartTime) {
        this.mStartTime = StartTime;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setEndTime(CallbackHolder EndTime) {
        this.mEndTime = EndTime;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Clearing inside the lock means a setter that races with this pass marks its bit again
        // for the next pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CallbackHolder startTime = mStartTime;
        CallbackHolder endTime = mEndTime;
        // Mask 0x5 means the start time or the first pass, and 0x6 the end time or the first pass.
        // Replacing only the end holder, for example, leaves the first button as it was.
        if ((dirtyFlags & 0x5L) != 0) {

            s.onClickCommand(this.mboundView1, startTime, false);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            s.onClickCommand(this.mboundView2, endTime, false);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): startTime
        flag 1 (0x2L): endTime
        flag 2 (0x4L): null
    flag mapping end*/
}
