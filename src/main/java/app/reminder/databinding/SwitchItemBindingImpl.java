/*
 * Binds one ReminderTimeItem to a single row with a switch. The switch's checked state and the row
 * title come from the entity in the item's reminderTime field, and the switch's click listener
 * comes from switchClickListener. reminderTime is watched in slot 0, so storing a new entity there
 * sets bit 0x1, while setItem sets 0x2. executeBindings rereads the entity for any bit, but resets
 * the listener and background only for 0x2 or 0x4.
 */
package app.reminder.databinding;

import android.view.View;

import app.reminder.model.ReminderTimeEntity;
import app.reminder.ui.time.ReminderTimeItem;

import b.b.k.s;

public class SwitchItemBindingImpl extends SwitchItemBinding {

  // views
  public final com.heytap.wearable.support.widget.HeySingleItemWithSwitch switchItem;

  public SwitchItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The row is the only view, at index 0 of the bindings array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }
  private SwitchItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 observable field: item.reminderTime, registered as local field 0.
    super(bindingComponent, root, 1
        );
    this.switchItem = (com.heytap.wearable.support.widget.HeySingleItemWithSwitch) bindings[0];
    this.switchItem.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-rebind bit, 0x2 marks a new item and 0x1 marks a new entity inside
        // reminderTime.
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

  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only id 4 is accepted, the same id passed to notifyPropertyChanged; other ids return false.
    if (4 == variableId) {
      setItem((ReminderTimeItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(ReminderTimeItem Item) {
    this.item = Item;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItemObservable(fieldId);
    }
    return false;
  }
  public final boolean onChangeItemObservable(int fieldId) {
    // Only fieldId 0 counts as the entity being replaced.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are copied and cleared under the lock, so a flag set during this pass schedules
      // another one.
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableField<ReminderTimeEntity> viewModelItemObservable = null;
    android.view.View.OnClickListener viewModelSwitchClickListener = null;
    boolean viewModelItemObservableGetIsRemind = false;
    int viewModelItemObservableGetMinute = 0;
    ReminderTimeEntity viewModelItemObservableGet = null;
    ReminderTimeItem viewModel = this.item;
    java.lang.String viewModelItemObservableGetHourForDayViewModelItemObservableGetMinute = null;
    int viewModelItemObservableGetHourForDay = 0;

    // The entity is reread on any bit, including a replaced entity in reminderTime (0x1).
    if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.reminderTime
                viewModelItemObservable = viewModel.reminderTime;
            }
            // A new item moves slot 0 to its own reminderTime; a null item unregisters the slot.
            updateRegistration(0, viewModelItemObservable);

            if (viewModelItemObservable != null) {
                // read viewModel.reminderTime.get()
                viewModelItemObservableGet = viewModelItemObservable.get();
            }

            // When the item, the field or the entity is null, isRemind stays false and hour and
            // minute stay 0, and those zeros are still passed to s.formatTime.
            if (viewModelItemObservableGet != null) {
                // read viewModel.reminderTime.get().isRemind
                viewModelItemObservableGetIsRemind = viewModelItemObservableGet.isRemind;
                // read viewModel.reminderTime.get().minute
                viewModelItemObservableGetMinute = viewModelItemObservableGet.minute;
                // read viewModel.reminderTime.get().hourForDay
                viewModelItemObservableGetHourForDay = viewModelItemObservableGet.hourForDay;
            }

            // format hourForDay and minute as the title
            viewModelItemObservableGetHourForDayViewModelItemObservableGetMinute = s.formatTime(viewModelItemObservableGetHourForDay, viewModelItemObservableGetMinute);
    }
    // Example: replacing the entity sets only 0x1, which fails the 0x6 test. The listener and
    // background are left as they were, while the checked state and title are rewritten.
    if ((dirtyFlags & 0x6L) != 0) {

            if (viewModel != null) {
                // read viewModel.switchClickListener
                viewModelSwitchClickListener = viewModel.switchClickListener;
            }
    }
    if ((dirtyFlags & 0x7L) != 0) {

        this.switchItem.getHeySwitch().setChecked(viewModelItemObservableGetIsRemind);
        this.switchItem.setTitle(viewModelItemObservableGetHourForDayViewModelItemObservableGetMinute);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // A null item passes a null listener, which removes the switch's click handler.
        this.switchItem.getHeySwitch().setOnClickListener(viewModelSwitchClickListener);
        // Resource id 0 removes the row's background; this is reapplied whenever the item changes.
        this.switchItem.setBackgroundResource(0);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
