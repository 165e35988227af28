/*
 * Copies two style ids from R under their R names, as resource ids.
 */
package app.res.ids;

import com.heytap.wearable.waterreminder.R;

/**
 * Style resources that the dialog and the buttons use.
 */
public final class StyleIds {
    public static final int DialogAnimations = R.style.DialogAnimations;
    public static final int HeyButtonStyle = R.style.HeyButtonStyle;
}
