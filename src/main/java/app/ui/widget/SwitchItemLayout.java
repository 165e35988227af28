/*
 * Base for a single settings row with a switch. The constructor inflates the row layout into this
 * view, inflates the switch from its ViewStub and stores it in the heySwitch field. It then
 * applies a ripple background, vertical centring, padding and a minimum height from dimension
 * resources. contentView holds the row's text view, which getContentTextView returns.
 */
package app.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res.ids.DimenIds;
import app.res.ids.DrawableIds;
import app.res.ids.LayoutIds;
import app.res.ids.ViewIds;

import com.heytap.wearable.support.widget.HeySingleItemWithSwitch;
import com.heytap.wearable.support.widget.HeySwitch;

public abstract class SwitchItemLayout extends LinearLayout {

    public String summary;
    public TextView contentView;

    public SwitchItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This layout is always a HeySingleItemWithSwitch, which holds the inflated switch
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(LayoutIds.hey_single_item_with_switch_layout, this, true);
        // ViewStub.inflate replaces the stub in the hierarchy, so the stub can be found and
        // inflated only once per row.
        ViewStub viewStub = findViewById(ViewIds.heyswitch_viewstub);
        ((HeySingleItemWithSwitch)this).heySwitch = (HeySwitch) viewStub.inflate();
        ((HeySingleItemWithSwitch)this).heySwitch.setCircleScaleX(1f);
        setClickable(true);

        Resources resources = context.getResources();
        contentView = findViewById(ViewIds.tv_content);

        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundResource(DrawableIds.hey_list_item_ripple);
        // Left padding is the content horizontal distance and right padding the content right
        // margin; top and bottom share the single-item vertical padding.
        setPadding(context.getResources().getDimensionPixelSize(DimenIds.hey_content_horizontal_distance),
            resources.getDimensionPixelSize(DimenIds.hey_single_item_padding_vertical),
            resources.getDimensionPixelSize(DimenIds.hey_content_margin_right),
            resources.getDimensionPixelSize(DimenIds.hey_single_item_padding_vertical));

        // Keeps the row at least the single-item height, even when its text is short.
        setMinimumHeight(getResources().getDimensionPixelOffset(DimenIds.hey_single_item_height));
    }

    public TextView getContentTextView() {
        return contentView;
    }
}
