/*
 * Copies dimension ids from the app's R class into constants named as in R. Each value is a
 * resource id, not a size, so it must go through Resources, for example getDimensionPixelSize, to
 * give pixels. The values follow R and change whenever R is regenerated.
 */
package app.res.ids;

import com.heytap.wearable.waterreminder.R;

/**
 * Dimension resources that the widgets read.
 */
public final class DimenIds {
    public static final int hey_content_horizontal_distance = R.dimen.hey_content_horizontal_distance;
    public static final int hey_content_margin_right = R.dimen.hey_content_margin_right;
    public static final int hey_single_item_padding_vertical = R.dimen.hey_single_item_padding_vertical;
    public static final int hey_single_item_height = R.dimen.hey_single_item_height;
    public static final int hey_titlebar_right_hotspot = R.dimen.hey_titlebar_right_hotspot;
    public static final int hey_title_loadding_view_size = R.dimen.hey_title_loadding_view_size;
    public static final int color_horizontal_segment_progress_bar_width_def = R.dimen.color_horizontal_segment_progress_bar_width_def;
    public static final int color_horizontal_normal_progress_bar_height_def = R.dimen.color_horizontal_normal_progress_bar_height_def;
}
