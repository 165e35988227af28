/*
 * Click handler tied to one HeyPageIndicator and one fixed position. A click does nothing while
 * the indicator's E field is null. Otherwise it sets w to true and s to false, calls b(), and then
 * passes position to E.a.
 */
package app.ui.indicator;

import android.view.View;

import com.heytap.wearable.support.widget.pageindicator.HeyPageIndicator;

public class PageIndicatorClickListener implements View.OnClickListener {

    public final HeyPageIndicator indicator;
    public final int position;

    public PageIndicatorClickListener(HeyPageIndicator indicator, int position) {
        this.indicator = indicator;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (indicator.E != null) {
            indicator.w = true;
            indicator.s = false;
            indicator.b();
            indicator.E.a(position);
        }
    }
}
