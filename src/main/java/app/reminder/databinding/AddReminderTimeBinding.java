/*
 * Declares the views and bindable variables of the add-reminder-time layout: a confirm button, a
 * time picker, a callback holder and a view model. setTime is left to the generated subclass,
 * which applies them.
 */
package app.reminder.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.core.callback.CallbackHolder;

import com.heytap.wearable.support.widget.HeyShapeButton;
import com.heytap.wearable.support.widget.HeyTimePicker;
import com.heytap.wearable.waterreminder.ui.time.AddReminderTimeViewModel;

public abstract class AddReminderTimeBinding extends ViewDataBinding {
  public final HeyShapeButton confirmButton;

  public final HeyTimePicker timePicker;

  /**
   * Stored by setTime; the implementation passes it, together with the confirm button, to
   * s.onClickCommand.
   */
  @Bindable
  public CallbackHolder mTime;

  @Bindable
  public AddReminderTimeViewModel mViewModel;

  public AddReminderTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeyShapeButton confirmButton, HeyTimePicker timePicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.timePicker = timePicker;
  }

  public abstract void setTime(CallbackHolder time);
}
