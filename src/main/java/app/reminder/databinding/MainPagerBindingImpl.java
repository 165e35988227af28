/*
 * Binds MainPagerViewModel to the main pager screen: three texts, a progress bar, four amount
 * buttons and an action button. Four observable fields of the view model are registered in local
 * slots 0 to 3. A change in any of them reaches onFieldChange, which sets one dirty bit;
 * setViewModel sets 0x10 and invalidateAll sets 0x20. executeBindings snapshots and clears the
 * bits, reads only the view model parts whose mask matches, writes only the matching views, and
 * then runs the guide stub's binding if the stub has been inflated.
 */
package app.reminder.databinding;

import android.view.View;

import app.core.callback.CallbackHolder;

import b.b.k.s;

import com.heytap.wearable.waterreminder.R;
import com.heytap.wearable.waterreminder.ui.main.MainPagerViewModel;

public class MainPagerBindingImpl extends MainPagerBinding {

  /**
   * Layout ids of views that have no bound expression, mapped to slots 10 to 14 of the bindings
   * array so that mapBindings can still find them.
   */
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.title_bar, 10);
    sViewsWithIds.put(R.id.tv_temp_ml, 11);
    sViewsWithIds.put(R.id.tv_temp, 12);
    sViewsWithIds.put(R.id.tv_temp_percent, 13);
    sViewsWithIds.put(R.id.view_stub_guide3, 14);
  }
  // views
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  public final android.widget.TextView valueText;

  public MainPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 15 is the size of the bindings array: slots 0 to 9 hold the bound views, and slots 10 to 14
    // come from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
  }
  private MainPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 4 is the number of observable slots that updateRegistration uses in executeBindings. The
    // casts must follow the base constructor's parameter order; for example, bindings[5] is passed
    // as button50 even though it comes before bindings[6] to [8] in the array.
    super(bindingComponent, root, 4
        , (com.heytap.wearable.support.widget.HeyShapeButton) bindings[6]
        , (com.heytap.wearable.support.widget.HeyShapeButton) bindings[7]
        , (com.heytap.wearable.support.widget.HeyShapeButton) bindings[8]
        , (com.heytap.wearable.support.widget.HeyShapeButton) bindings[5]
        , (android.widget.ProgressBar) bindings[4]
        , (com.heytap.wearable.support.widget.HeyMainTitleBar) bindings[10]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (com.heytap.wearable.support.widget.HeyShapeButton) bindings[9]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[13]
        , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[14])
        );
    // The amount buttons keep these string tags after construction, while the other bound views
    // have their tags cleared. All four buttons share addWaterCommand, and onClickCommandWithView
    // receives each button as its own view.
    this.button100.setTag("100");
    this.button200.setTag("200");
    this.button400.setTag("400");
    this.button50.setTag("50");
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.valueText = (android.widget.TextView) bindings[3];
    this.valueText.setTag(null);
    this.progressBar.setTag(null);
    this.summaryText.setTag(null);
    this.unitText.setTag(null);
    this.actionButton.setTag(null);
    // Links the stub to this binding; once the stub is inflated, its binding is run at the end of
    // executeBindings.
    this.guideStub.setContainingBinding(this);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x20 alone forces every block, since every mask in executeBindings includes it.
        mDirtyFlags = 0x20L;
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

  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (4 == variableId) {
      setViewModel((MainPagerViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(MainPagerViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // 0x10 is in every read and write mask, so a new view model refreshes all views and moves
      // each slot registration to the new model's fields.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers match the updateRegistration calls: 0 is remainingText, 1 is currentAmount, 2
    // is progress and 3 is progressPercent. Returning true tells the base class that a rebind is
    // needed.
    switch (localFieldId) {
      case 0 :
        return onChangeTitleObservable(fieldId);
      case 1 :
        return onChangeSubtitleObservable(fieldId);
      case 2 :
        return onChangeProgressObservable(fieldId);
      case 3 :
        return onChangeUnitObservable(fieldId);
    }
    return false;
  }
  public final boolean onChangeTitleObservable(int fieldId) {
    // Only fieldId 0 counts as a change of the held value; other ids return false and leave the
    // flags untouched.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeSubtitleObservable(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeProgressObservable(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeUnitObservable(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a change marked while this pass runs
      // sets its bit again and leads to another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelTitleObservableGet = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelSubtitleObservable = null;
    int viewModelProgressObservableGet = 0;
    java.lang.String viewModelUnitObservableGet = null;
    CallbackHolder viewModelModifyTargetCommand = null;
    CallbackHolder<android.view.View> viewModelAddWaterCommand = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelTitleObservable = null;
    java.lang.String viewModelSubtitleObservableGet = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelUnitObservable = null;
    androidx.databinding.ObservableField<java.lang.Integer> viewModelProgressObservable = null;

    com.heytap.wearable.waterreminder.ui.main.MainPagerViewModel viewModel = this.viewModel;

    // Example: a new progress value sets only 0x4. This outer test passes, the 0x34 block reads
    // progress, and the progress bar is the only view written.
    if ((dirtyFlags & 0x3fL) != 0) {
        if ((dirtyFlags & 0x31L) != 0) {

            if (viewModel != null) {
                // read viewModel.remainingText
                viewModelTitleObservable = viewModel.remainingText;
            }
            // This call is made even when the view model is null, in which case the slot is
            // unregistered rather than left watching the old field.
            updateRegistration(0, viewModelTitleObservable);

            if (viewModelTitleObservable != null) {
                // read viewModel.remainingText.get()
                viewModelTitleObservableGet = viewModelTitleObservable.get();
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The commands are not observable; they are reread only when the view model is set or
            // everything is invalidated (0x30).
            if (viewModel != null) {
                // read viewModel.modifyTargetCommand
                viewModelModifyTargetCommand = viewModel.modifyTargetCommand;
                // read viewModel.addWaterCommand
                viewModelAddWaterCommand = viewModel.addWaterCommand;
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            if (viewModel != null) {
                // read viewModel.currentAmount
                viewModelSubtitleObservable = viewModel.currentAmount;
            }
            updateRegistration(1, viewModelSubtitleObservable);

            if (viewModelSubtitleObservable != null) {
                // read viewModel.currentAmount.get()
                viewModelSubtitleObservableGet = viewModelSubtitleObservable.get();
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            if (viewModel != null) {
                // read viewModel.progress
                viewModelProgressObservable = viewModel.progress;
            }
            updateRegistration(2, viewModelProgressObservable);

            // read viewModel.progress.get(), 0 when missing
            viewModelProgressObservableGet = safeUnbox(viewModelProgressObservable != null ? viewModelProgressObservable.get() : null);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            if (viewModel != null) {
                // read viewModel.progressPercent
                viewModelUnitObservable = viewModel.progressPercent;
            }
            updateRegistration(3, viewModelUnitObservable);

            if (viewModelUnitObservable != null) {
                // read viewModel.progressPercent.get()
                viewModelUnitObservableGet = viewModelUnitObservable.get();
            }
        }
    }
    // Click wiring is redone only on view model changes or full rebinds. If the view model is
    // null, both commands passed are null.
    if ((dirtyFlags & 0x30L) != 0) {

        s.onClickCommandWithView(this.button100, viewModelAddWaterCommand, false);
        s.onClickCommandWithView(this.button200, viewModelAddWaterCommand, false);
        s.onClickCommandWithView(this.button400, viewModelAddWaterCommand, false);
        s.onClickCommandWithView(this.button50, viewModelAddWaterCommand, false);
        s.onClickCommand(this.actionButton, viewModelModifyTargetCommand, false);
    }
    if ((dirtyFlags & 0x32L) != 0) {

        // currentAmount is shown in valueText; a null view model or a null value passes null text.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, viewModelSubtitleObservableGet);
    }
    if ((dirtyFlags & 0x34L) != 0) {

        this.progressBar.setProgress(viewModelProgressObservableGet);
    }
    if ((dirtyFlags & 0x31L) != 0) {

        // remainingText goes to summaryText, and progressPercent goes to unitText below, each
        // under its own mask.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText, viewModelTitleObservableGet);
    }
    if ((dirtyFlags & 0x38L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unitText, viewModelUnitObservableGet);
    }
    if (this.guideStub.getBinding() != null) {
        executeBindingsOn(this.guideStub.getBinding());
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
