/*
 * Base binding for a reminder row with a switch; it holds the bindable ReminderTimeItem that the
 * implementation reads its time and listener from.
 */
package app.reminder.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.reminder.ui.time.ReminderTimeItem;

public abstract class SwitchItemBinding extends ViewDataBinding {
  @Bindable
  public ReminderTimeItem item;

  public SwitchItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
