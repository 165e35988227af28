/*
 * Declares the two views of a paging layout, a page indicator and a ViewPager, kept as indicator
 * and viewPager; the layout has no bindable variables.
 */
package app.reminder.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.heytap.wearable.support.widget.pageindicator.HeyPageIndicator;

public abstract class PageIndicatorBinding extends ViewDataBinding {
  public final HeyPageIndicator indicator;

  public final ViewPager viewPager;

  public PageIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeyPageIndicator indicator, ViewPager vpMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.viewPager = vpMain;
  }
}
