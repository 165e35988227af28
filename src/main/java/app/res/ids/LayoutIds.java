/*
 * Copies layout ids from R into constants named as in R. Each is a resource id to pass to an
 * inflater or to setContentView.
 */
package app.res.ids;

import com.heytap.wearable.waterreminder.R;

/**
 * Layout resources that the widgets inflate.
 */
public final class LayoutIds {
    public static final int hey_back_title_bar = R.layout.hey_back_title_bar;
    public static final int hey_default_title_bar = R.layout.hey_default_title_bar;
    public static final int hey_dialog_layout = R.layout.hey_dialog_layout;
    public static final int hey_single_item_with_switch_layout = R.layout.hey_single_item_with_switch_layout;
    public static final int color_page_indicator_dot_layout = R.layout.color_page_indicator_dot_layout;
}
