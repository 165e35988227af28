/*
 * Holds app-wide static state and helpers. These include the application context that most helpers
 * read, a LiveData flag and list that hold reminder times until the guide finishes, date and time
 * text, click wiring for bindings, a one-button dialog and fire-and-forget io work. drinkWaterTip,
 * getAppContext and getPackageInfo all read appContext, so it must be set before any of them runs.
 */
package b.b.k;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import app.core.callback.CallbackHolder;
import app.reminder.model.ReminderTimeEntity;
import app.ui.widget.DialogPositiveListener;
import app.ui.widget.HeyDialog;
import app.ui.widget.LinkTextRunnable;

import com.heytap.wearable.support.widget.HeyBackTitleBar;
import com.heytap.wearable.waterreminder.R;

import io.reactivex.Completable;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The app's shared helpers: today's date and a time as text, the click commands that the bindings
 * set on views, the message dialog, work off the main thread, and this app's context and package.
 */
public class s {
    /** The application context, set by BaseApplication.init. */
    public static Context appContext;
    /**
     * Set to true when the guide finishes, to write pendingReminderTimes; made when needed and
     * dropped after.
     */
    public static MutableLiveData<Boolean> guideFinished;
    /** Reminder times waiting to be written when the guide finishes. */
    public static List<ReminderTimeEntity> pendingReminderTimes;

    /** Today as yyyy-MM-dd, the key of the water table. */
    public static String today() {
        // A new formatter is made per call, so callers on different threads share no formatter.
        // The default time zone decides the date, so the key changes at local midnight.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    /** For example 8 and 5 give "08:05". */
    public static String formatTime(int hour, int minute) {
        // The values are not range-checked, so 25 and 70 give "25:70". The default locale also
        // chooses the digits, which may be non-Latin.
        return String.format(Locale.getDefault(), "%02d:%02d", hour, minute);
    }

    /** The tip shown on the reminder alert. */
    public static String drinkWaterTip() {
        return appContext.getString(R.string.drink_water_tip);
    }

    /** Runs the command's callback on each click of the view; a null command clears the click. */
    public static void onClickCommand(View view, CallbackHolder command, boolean isThrottleFirst) {
        // The listener reads command.callback when the view is clicked, not when it is bound.
        view.setOnClickListener(command == null ? null : v -> command.callback.call());
    }

    /** Hands the clicked view to the command's value callback. */
    public static void onClickCommandWithView(View view, CallbackHolder<View> command, boolean isThrottleFirst) {
        // Uses the holder's one-argument valueCallback rather than callback.
        view.setOnClickListener(command == null ? null : v -> command.valueCallback.accept(v));
    }

    /** Shows or hides the clock of the title bar, e.g. View.GONE. */
    public static void setClockVisibility(HeyBackTitleBar titleBar, int clockVisibility) {
        // getTextClock is called on each use, and clockVisibility takes any View visibility
        // constant.
        titleBar.getTextClock().setVisibility(clockVisibility);
    }

    /** Shows the message with one button, which runs the listener, if any, and closes the dialog. */
    public static void showMessageDialog(Activity activity, String message, View.OnClickListener positiveListener) {
        HeyDialog dialog = new HeyDialog(activity);
        // The holder keeps the message and listener so that LinkTextRunnable and
        // DialogPositiveListener can read them later.
        HeyDialog.ParamsHolder holder = new HeyDialog.ParamsHolder(activity);
        holder.params.message = message;
        holder.params.positiveListener = positiveListener;
        // The content stub must be inflated before findViewById can find dialog_message and
        // dialog_positive.
        dialog.contentStub.inflate();
        TextView messageView = dialog.findViewById(R.id.dialog_message);
        messageView.setText(holder.params.message);
        // Posted to the view's queue, so it runs after the text set above.
        messageView.post(new LinkTextRunnable(holder, messageView));
        dialog.findViewById(R.id.dialog_positive).setOnClickListener(new DialogPositiveListener(holder, dialog));
        dialog.show();
    }

    /** Runs the block on the io scheduler. */
    public static void runOnIo(CompletableOnSubscribe block) {
        // Subscribed without an error handler, so an error from the block goes to RxJava's global
        // error handler. The Disposable is dropped and the work is not awaited.
        Completable.create(block).subscribeOn(Schedulers.io()).subscribe();
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static PackageInfo getPackageInfo() {
        try {
            // Flags 0 ask for the basic package info only.
            return appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // A lookup of the app's own package is not expected to fail, so a miss is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
    }
}
