/*
 * Binds one SetReminderTimeItem to a frame holding a single action button, whose click wiring
 * comes from the item's addTimeCommand. setItem or setVariable stores the item, sets dirty bit 0x1
 * and requests a rebind. executeBindings then clears the flags and passes the button and the
 * command to s.onClickCommand. The constructor's invalidateAll sets bit 0x2, so the first pass
 * runs even without an item and passes a null command.
 */
package app.reminder.databinding;

import android.view.View;

import app.core.callback.CallbackHolder;
import app.reminder.ui.time.SetReminderTimeItem;

import b.b.k.s;

public class ButtonItemBindingImpl extends ButtonItemBinding {

  // views
  public final android.widget.FrameLayout rootFrame;
  public final com.heytap.wearable.support.widget.HeyShapeButton actionButton;

  public ButtonItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // mapBindings collects the 2 views of this layout: the frame at index 0 and the button at
    // index 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }
  private ButtonItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observable fields. addTimeCommand is a plain field, so a later change to it shows only
    // after setItem or invalidateAll.
    super(bindingComponent, root, 0
        );
    this.rootFrame = (android.widget.FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    this.actionButton = (com.heytap.wearable.support.widget.HeyShapeButton) bindings[1];
    this.actionButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This replaces the flags rather than ORing them in, so a pending 0x1 is dropped. Nothing
        // is lost, because both bits fall under the 0x3 mask in executeBindings.
        mDirtyFlags = 0x2L;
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
    // Only id 4 is taken, the same id that notifyPropertyChanged gets in setItem; any other id
    // returns false, so the caller knows the variable was not consumed.
    if (4 == variableId) {
      setItem((SetReminderTimeItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(SetReminderTimeItem Item) {
    this.item = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CallbackHolder itemClickCallback = null;
    SetReminderTimeItem item = this.item;

    if ((dirtyFlags & 0x3L) != 0) {

            if (item != null) {
                // read item.addTimeCommand
                itemClickCallback = item.addTimeCommand;
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        s.onClickCommand(this.actionButton, itemClickCallback, false);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
