/*
 * Base binding for the main pager layout: it keeps final references to the four amount buttons,
 * the progress bar, two text views, the action button and the guide stub, plus the bindable view
 * model. The implementation supplies all of these from its bindings array in one constructor call.
 */
package app.reminder.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.heytap.wearable.support.widget.HeyMainTitleBar;
import com.heytap.wearable.support.widget.HeyShapeButton;
import com.heytap.wearable.waterreminder.ui.main.MainPagerViewModel;

public abstract class MainPagerBinding extends ViewDataBinding {
  public final HeyShapeButton button100;

  public final HeyShapeButton button200;

  public final HeyShapeButton button400;

  public final HeyShapeButton button50;

  public final ProgressBar progressBar;

  public final TextView summaryText;

  public final TextView unitText;

  public final HeyShapeButton actionButton;

  /**
   * The proxy wraps a ViewStub, so the guide's view and binding exist only after the stub is
   * inflated.
   */
  public final ViewStubProxy guideStub;

  @Bindable
  public MainPagerViewModel viewModel;

  public MainPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeyShapeButton button100, HeyShapeButton button200, HeyShapeButton button400,
      HeyShapeButton button50, ProgressBar progressBar, HeyMainTitleBar titleBar,
      TextView summaryText, TextView unitText, HeyShapeButton actionButton, TextView tvTemp,
      TextView tvTempMl, TextView tvTempPercent, ViewStubProxy guideStub) {
    // _localFieldCount tells the base class how many observable slots to track; the implementation
    // passes 4.
    super(_bindingComponent, _root, _localFieldCount);
    this.button100 = button100;
    this.button200 = button200;
    this.button400 = button400;
    this.button50 = button50;
    this.progressBar = progressBar;
    this.summaryText = summaryText;
    this.unitText = unitText;
    this.actionButton = actionButton;
    this.guideStub = guideStub;
  }
}
