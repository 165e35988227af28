/*
 * Base binding for the reminder time screen; it keeps the list view that shows the reminder rows
 * and the bindable SetReminderTimeViewModel that the implementation reads.
 */
package app.reminder.databinding;

import android.view.View;
import android.widget.ListView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.heytap.wearable.waterreminder.ui.time.SetReminderTimeViewModel;

public abstract class SetReminderTimeBinding extends ViewDataBinding {
  public final ListView reminderList;

  @Bindable
  public SetReminderTimeViewModel viewModel;

  public SetReminderTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView reminderList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reminderList = reminderList;
  }
}
