/*
 * Declares the water-target layout's confirm button, number picker and title bar, plus two
 * bindable variables: a callback holder and a ModifyWaterTargetViewModel, which the generated
 * subclass applies.
 */
package app.reminder.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.core.callback.CallbackHolder;

import com.heytap.wearable.support.widget.HeyBackTitleBar;
import com.heytap.wearable.support.widget.HeyNumberPicker;
import com.heytap.wearable.support.widget.HeyShapeButton;
import com.heytap.wearable.waterreminder.ui.main.ModifyWaterTargetViewModel;

public abstract class ModifyWaterTargetBinding extends ViewDataBinding {
  public final HeyShapeButton confirmButton;

  public final HeyNumberPicker targetPicker;

  public final HeyBackTitleBar titleBar;

  /**
   * Stored by setTimeState; the implementation passes it, together with the confirm button, to
   * s.onClickCommand.
   */
  @Bindable
  public CallbackHolder mTimeState;

  @Bindable
  public ModifyWaterTargetViewModel mViewModel;

  public ModifyWaterTargetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeyShapeButton confirmButton, HeyNumberPicker targetPicker, HeyBackTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.targetPicker = targetPicker;
    this.titleBar = titleBar;
  }

  public abstract void setTimeState(CallbackHolder timeState);
}
