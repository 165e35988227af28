/*
 * Dialog that sets a fixed layout, keeps its container and an uninflated content stub for callers
 * to fill, and sets the window animations. Params gathers display options and button listeners.
 * ParamsHolder wraps one Params so that the button click handlers read the current settings when a
 * click happens.
 */
package app.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.res.ids.LayoutIds;
import app.res.ids.StyleIds;
import app.res.ids.ViewIds;

/**
 * The dialog for show alert message.
 */
public class HeyDialog extends Dialog {

    public LinearLayout container;
    public ViewStub contentStub;

    public HeyDialog(Context context) {
        super(context);
        setContentView(LayoutIds.hey_dialog_layout);
        container = (LinearLayout) findViewById(ViewIds.container);
        contentStub = (ViewStub) findViewById(ViewIds.content_viewstub);
        getWindow().setWindowAnimations(StyleIds.DialogAnimations);

        // Returning true consumes every touch that lands on the content area, so none goes further
        // from there.
        getWindow().getDecorView().findViewById(android.R.id.content).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

    }

    public static class ParamsHolder {

        public Params params;

        public ParamsHolder(Context context) {
            params = new Params(context);
        }
    }

    public static class Params {

        public Context context;
        public String title;
        public CharSequence message;
        public int contentPadding;

        public String iconText;
        public int iconRes;
        /**
         * Defaults to 0xffffffff, which as an ARGB colour is opaque white.
         */
        public int iconTint = 0xffffffff;

        public String positiveText;
        public int positiveTextColor;
        public String negativeText;
        public int negativeTextColor;

        /**
         * Defaults to true, so the button handlers dismiss the dialog after their callbacks unless
         * this is set to false.
         */
        public boolean cancelable = true;

        public int contentHeight;
        public int titleGravity;
        public int messageGravity;
        public View.OnClickListener positiveListener;
        public View.OnClickListener negativeListener;

        public RelativeLayout contentLayout;

        public int buttonCount;

        public Params(Context context) {
            this.context = context;
        }

        /**
         * The result depends only on negativeText and is false when it is null or empty.
         */
        public static boolean hasNegativeText(Params params) {
            return !TextUtils.isEmpty(params.negativeText);
        }

    }
}
