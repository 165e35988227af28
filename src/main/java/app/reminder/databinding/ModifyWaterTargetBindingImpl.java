/*
 * Binds the water-target layout: the number picker shows the view model's observable
 * selectedTargetIndex, and the timeState holder goes with the confirm button to s.onClickCommand.
 * On the first pass, the title bar's left area is wired to onItemClick, which calls finish on the
 * view model. Setters and the observed field set bits in mDirtyFlags; executeBindings takes a
 * snapshot and refreshes only the views whose inputs changed.
 */
package app.reminder.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.core.callback.CallbackHolder;
import app.reminder.ui.adapter.PositionClickListener;
import app.ui.widget.FinishOnClickListener;

import b.b.k.s;

import com.heytap.wearable.mvvm.base.BaseViewModel;
import com.heytap.wearable.support.widget.HeyBackTitleBar;
import com.heytap.wearable.waterreminder.ui.main.ModifyWaterTargetViewModel;

public class ModifyWaterTargetBindingImpl extends ModifyWaterTargetBinding implements PositionClickListener.ItemClickCallback {

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    public final View.OnClickListener mCallback67;

    public ModifyWaterTargetBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private ModifyWaterTargetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 holds the root layout, 1 the title bar, 2 the picker and 3 the confirm button.
        // The count 1 reserves one observed-field slot for selectedTargetIndex.
        super(bindingComponent, root, 1
            , (com.heytap.wearable.support.widget.HeyShapeButton) bindings[3]
            , (com.heytap.wearable.support.widget.HeyNumberPicker) bindings[2]
            , (com.heytap.wearable.support.widget.HeyBackTitleBar) bindings[1]
            );
        this.confirmButton.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView1.setTag(null);
        this.targetPicker.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback67 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Leaves only 0x8, the first-pass bit. Every block in executeBindings includes 0x8 in its
     * mask, so the first pass refreshes all of them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Id 1 goes to setTimeState and id 4 to setViewModel, matching each setter's
        // notifyPropertyChanged id; other ids return false.
        if (1 == variableId) {
            setTimeState((CallbackHolder) variable);
        }
        else if (4 == variableId) {
            setViewModel((ModifyWaterTargetViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTimeState(CallbackHolder TimeState) {
        this.mTimeState = TimeState;
        synchronized(this) {
            // timeState uses bit 0x2 because 0x1 belongs to the observed selectedTargetIndex.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewModel(ModifyWaterTargetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTarget(fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 from the selectedTargetIndex field sets bit 0x1; returning true makes the base
     * class schedule a rebind.
     */
    public final boolean onChangeViewModelTarget(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CallbackHolder timeState = mTimeState;
        java.lang.Integer viewModelTarget = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelTarget1 = null;
        ModifyWaterTargetViewModel viewModel = mViewModel;
        int viewModelTargetGet = 0;

        // Mask 0xd means the field, the view model or the first pass, so both a new view model and
        // a new value in its field re-read the index.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectedTargetIndex
                    viewModelTarget1 = viewModel.selectedTargetIndex;
                }
                // Passing null when there is no view model clears the slot, so a field from an
                // earlier view model no longer triggers rebinds.
                updateRegistration(0, viewModelTarget1);

                if (viewModelTarget1 != null) {
                    // read viewModel.selectedTargetIndex.get()
                    viewModelTarget = viewModelTarget1.get();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.selectedTargetIndex.get())
                viewModelTargetGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTarget);
        }
        // Mask 0xa means timeState or the first pass, so the holder is passed on the first bind
        // even when it is null.
        if ((dirtyFlags & 0xaL) != 0) {

            s.onClickCommand(this.confirmButton, timeState, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.targetPicker.setValue(viewModelTargetGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            s.setClockVisibility(this.titleBar, View.GONE);
            HeyBackTitleBar titleBar = this.titleBar;
            View.OnClickListener backClick = this.mCallback67;
            if (backClick == null) {
                titleBar.leftArea.setOnClickListener(new FinishOnClickListener(titleBar, null));
            } else {
                titleBar.leftArea.setOnClickListener(backClick);
            }
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // Uses whichever view model is set at click time; with none, the click does nothing.
        BaseViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.finish();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedTargetIndex
        flag 1 (0x2L): timeState
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
