/*
 * Holds three compile-time int constants for colour names, which are inlined into the code that
 * uses them.
 */
package app.res.ids;

public final class ColorIds {
    public static final int color_switch_sound_off = 2131623937;
    public static final int color_switch_sound_on = 2131623938;
    public static final int color_numberpicker_click = 2131623936;
}
