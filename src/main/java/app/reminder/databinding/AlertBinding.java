/*
 * Declares the views of the alert layout (two buttons, a tips text view and a view stub proxy)
 * plus the bindable AlertViewModel, for the generated subclass to fill in.
 */
package app.reminder.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.heytap.wearable.support.widget.HeyShapeButton;
import com.heytap.wearable.waterreminder.ui.AlertViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AlertBinding extends ViewDataBinding {
  public final HeyShapeButton negativeButton;

  public final HeyShapeButton positiveButton;

  public final TextView tipsView;

  public final ViewStubProxy viewStubAlert2;

  /**
   * Set by the subclass's setViewModel. Its timeText, openAppCommand and closeCommand fields feed
   * the bindings.
   */
  @Bindable
  public AlertViewModel mViewModel;

  /**
   * Of the six views passed in, iv and tvTips are not kept in any field.
   */
  public AlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeyShapeButton negativeButton, HeyShapeButton positiveButton, CircleImageView iv,
      TextView tipsView, TextView tvTips, ViewStubProxy viewStubAlert2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.tipsView = tipsView;
    this.viewStubAlert2 = viewStubAlert2;
  }
}
