/*
 * Copies three drawable ids from R under their R names; each is a resource id to pass to
 * getDrawable or setBackgroundResource.
 */
package app.res.ids;

import com.heytap.wearable.waterreminder.R;

/**
 * Drawable resources that the widgets and the page dots use.
 */
public final class DrawableIds {
    public static final int hey_list_item_ripple = R.drawable.hey_list_item_ripple;
    public static final int color_page_indicator_dot = R.drawable.color_page_indicator_dot;
    public static final int color_page_indicator_dot_stroke = R.drawable.color_page_indicator_dot_stroke;
}
