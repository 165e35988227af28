/*
 * Copies attribute-set ids from R. Each int[] is the attrs array to pass to
 * obtainStyledAttributes, and each int beside it is the index of one attribute in the returned
 * TypedArray. For example, HeyHorizontalProgressBar_maxProgress indexes into the array obtained
 * with HeyHorizontalProgressBar.
 */
package app.res.ids;

import com.heytap.wearable.waterreminder.R;

/**
 * The attribute sets that the title bars and the progress bar read.
 */
public final class StyleableIds {
    /**
     * The same array object as R's, not a copy, so changing an element here changes R's as well.
     */
    public static final int[] HeyMainTitleBar = R.styleable.HeyMainTitleBar;
    public static final int HeyMainTitleBar_heyText = R.styleable.HeyMainTitleBar_heyText;
    public static final int[] HeyHorizontalProgressBar = R.styleable.HeyHorizontalProgressBar;
    public static final int HeyHorizontalProgressBar_backgroundBarColor = R.styleable.HeyHorizontalProgressBar_backgroundBarColor;
    public static final int HeyHorizontalProgressBar_progressBarColor = R.styleable.HeyHorizontalProgressBar_progressBarColor;
    public static final int HeyHorizontalProgressBar_maxProgress = R.styleable.HeyHorizontalProgressBar_maxProgress;
    public static final int HeyHorizontalProgressBar_curProgress = R.styleable.HeyHorizontalProgressBar_curProgress;
    public static final int HeyHorizontalProgressBar_progressBarType = R.styleable.HeyHorizontalProgressBar_progressBarType;
}
