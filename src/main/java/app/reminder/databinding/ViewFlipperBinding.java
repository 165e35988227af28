/*
 * Declares a ViewFlipper layout binding with two bindable callback holders, a start time and an
 * end time. The generated subclass supplies their setters.
 */
package app.reminder.databinding;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.core.callback.CallbackHolder;

public abstract class ViewFlipperBinding extends ViewDataBinding {
  public final ViewFlipper flipper;

  /**
   * The implementation passes this holder with the first button to s.onClickCommand, and mEndTime
   * with the second.
   */
  @Bindable
  public CallbackHolder mStartTime;

  @Bindable
  public CallbackHolder mEndTime;

  public ViewFlipperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewFlipper flipper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flipper = flipper;
  }

  public abstract void setStartTime(CallbackHolder startTime);

  public abstract void setEndTime(CallbackHolder endTime);
}
