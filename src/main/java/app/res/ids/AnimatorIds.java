/*
 * Copies the one animator id from R into a constant of the same name.
 */
package app.res.ids;

import com.heytap.wearable.waterreminder.R;

/**
 * Animator resources that the widgets load.
 */
public final class AnimatorIds {
    public static final int hey_press_state_list = R.animator.hey_press_state_list;
}
