/*
 * Binds the alert layout to an AlertViewModel: the tips text follows the view model's observable
 * timeText. The negative and positive buttons are paired with its closeCommand and openAppCommand
 * holders. A bitmask records what changed: the text, the view model, or the first pass.
 * executeBindings refreshes only the views affected, then runs any binding produced by the
 * inflated stub.
 */
package app.reminder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.core.callback.CallbackHolder;

import b.b.k.s;

import com.heytap.wearable.waterreminder.R;
import com.heytap.wearable.waterreminder.ui.AlertViewModel;

public class AlertBindingImpl extends AlertBinding  {

    /**
     * Maps the ids of views without binding expressions to slots 4 to 6 of the seven-slot array
     * that mapBindings fills, so the image, the second text view and the stub are found as well.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv, 4);
        sViewsWithIds.put(R.id.tv_tips, 5);
        sViewsWithIds.put(R.id.view_stub_alert2, 6);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AlertBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private AlertBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 holds the negative button, 3 the positive button, 1 the tips view and 0 the root
        // layout. The count 1 reserves one observed-field slot, used for timeText.
        super(bindingComponent, root, 1
            , (com.heytap.wearable.support.widget.HeyShapeButton) bindings[2]
            , (com.heytap.wearable.support.widget.HeyShapeButton) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , new ViewStubProxy((ViewStub) bindings[6])
            );
        this.negativeButton.setTag(null);
        this.positiveButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tipsView.setTag(null);
        this.viewStubAlert2.setContainingBinding(this);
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
        if (4 == variableId) {
            setViewModel((AlertViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(AlertViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the timeText field registered in executeBindings; changes reported for any
        // other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelText(fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1. Returning true tells the base class to schedule a rebind.
     */
    public final boolean onChangeViewModelText(int fieldId) {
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
        ObservableField<String> viewModelText = null;
        CallbackHolder viewModelOpenApp = null;
        CallbackHolder viewModelClose = null;
        AlertViewModel viewModel = mViewModel;
        String viewModelTextGet = null;

        // Mask 0x7 means the text, the view model or the first pass, so each of these re-reads the
        // current text.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.timeText
                    viewModelText = viewModel.timeText;
                }
                // Registration runs even with a null field, which replaces whatever was observed
                // before, so a replaced view model stops feeding text changes.
                updateRegistration(0, viewModelText);

                if (viewModelText != null) {
                    // read viewModel.timeText.get()
                    viewModelTextGet = viewModelText.get();
                }
        }
        // Mask 0x6 leaves out the text bit, so a change to timeText alone does not rebind the
        // buttons.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.openAppCommand
                    viewModelOpenApp = viewModel.openAppCommand;
                    // read viewModel.closeCommand
                    viewModelClose = viewModel.closeCommand;
                }

            s.onClickCommand(this.negativeButton, viewModelClose, false);
            s.onClickCommand(this.positiveButton, viewModelOpenApp, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // viewModelTextGet stays null when the view model or its field is missing, and that
            // null is what gets set.
            TextViewBindingAdapter.setText(this.tipsView, viewModelTextGet);
        }
        // Runs on every pass, whatever the flags, once the stub has been inflated and produced a
        // binding.
        if (viewStubAlert2.getBinding() != null) {
            executeBindingsOn(viewStubAlert2.getBinding());
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.timeText
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
