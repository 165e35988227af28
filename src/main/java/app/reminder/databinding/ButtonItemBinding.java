/*
 * Base for the button row binding; it holds the bindable item that the implementation reads the
 * button's click command from.
 */
package app.reminder.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.reminder.ui.time.SetReminderTimeItem;

public abstract class ButtonItemBinding extends ViewDataBinding {
  @Bindable
  public SetReminderTimeItem item;

  public ButtonItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
