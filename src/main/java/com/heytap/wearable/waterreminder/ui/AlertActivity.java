/*
 * Shows a full-screen reminder that can appear over the lock screen and turn the display on, then
 * closes itself after one minute. onCreate asks a system content provider to hide its window
 * before the base class builds the view, and onDestroy asks it to show that window again, stops
 * the ringtone and cancels the timer. Each delivered intent, the first through initData and later
 * ones through onNewIntent, goes through initIntent. initIntent either fills the title and tips
 * layout or sets the time text, and then restarts the one-minute timer.
 */
package com.heytap.wearable.waterreminder.ui;

import android.app.KeyguardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.TextView;

import b.b.k.s;

import app.lifecycle.MvvmActivity;
import app.core.time.DateTimeEntity;
import app.core.util.RingtoneUtil;
import app.reminder.databinding.AlertBinding;

import com.heytap.wearable.waterreminder.R;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class AlertActivity extends MvvmActivity<AlertBinding, AlertViewModel> {
    /**
     * Pending auto-close subscription; stopTimer disposes it and resets it to null, so stopping
     * twice does nothing.
     */
    public Disposable mDisposable;

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_alert;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            //Activity启动一瞬间，将systemui的全屏窗口隐藏掉
            Uri hide = Uri.parse("content://com.heytap.wearable.systemui.hide.window");
            // This runs before super.onCreate, so the request is sent before the content view is
            // set; any exception is caught and logged so the alert still opens.
            getContentResolver().call(hide, "method_id_hide", null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParam() {
        // Together with the two setters below, these flags let the window show over the keyguard
        // and wake the screen; the keyguard is asked to dismiss only when it is currently locked,
        // and the null callback means the outcome is not observed.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setShowWhenLocked(true);
        setTurnScreenOn(true);
        KeyguardManager keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
        if (keyguardManager != null && keyguardManager.isKeyguardLocked()) {
            keyguardManager.requestDismissKeyguard(this, null);
        }
    }

    @Override
    public void initData() {
        initIntent(getIntent());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            //恢复systemui的全屏窗口
            Uri show = Uri.parse("content://com.heytap.wearable.systemui.hide.window");
            // Sends the matching show request to undo the hide from onCreate; as there, failures
            // are only logged.
            getContentResolver().call(show, "method_id_show", null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Stopping both here keeps the ringtone and the one-minute finish from outliving the
        // screen.
        RingtoneUtil.stopRingtone();
        stopTimer();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A later intent delivered to this instance is handled like the first, including a fresh
        // one-minute timer.
        initIntent(intent);
    }

    private void initIntent(Intent intent) {
        String alertTitle = intent.getStringExtra("title");
        String alertMessage = intent.getStringExtra("message");
        // The alert branch needs both extras. The message text itself is not shown, because the
        // tips line is filled from s.drinkWaterTip().
        if (alertTitle != null && alertMessage != null) {
            // The stub is inflated at most once, because inflating a ViewStub a second time
            // throws; the title, tips and button looked up below exist only after this.
            if (!mBinding.viewStubAlert2.isInflated()) {
                ViewStub viewStub = mBinding.viewStubAlert2.getViewStub();
                if (viewStub != null) viewStub.inflate();
            }
            TextView tvAlertTitle = findViewById(R.id.tv_alert_title);
            TextView tvAlertTips = findViewById(R.id.tv_alert_tips);
            findViewById(R.id.btn_iknow).setOnClickListener(v->{
                finish();
            });
            tvAlertTitle.setText(alertTitle);
            tvAlertTips.setText(s.drinkWaterTip());
        } else {
            // -1 marks a missing extra; if either is missing, both come from the current time, so
            // an hour of 9 with no minute shows the current hour and minute, not 9.
            int hour = intent.getIntExtra("hour", -1);
            int min = intent.getIntExtra("minute", -1);
            if (hour == -1 || min == -1) {
                DateTimeEntity dateTimeEntity = new DateTimeEntity(true);
                hour = dateTimeEntity.hourOfDay;
                min = dateTimeEntity.minute;
            }
            mViewModel.timeText.set(s.formatTime(hour, min));
        }

        //超时一分钟后自动关闭fullscreen界面
        stopTimer();
        Observable<Long> timer = Observable.timer(1L, TimeUnit.MINUTES);
        Scheduler scheduler = Schedulers.io();
        // The timer waits on the io scheduler and finish runs on the main thread.
        mDisposable = timer.subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    finish();
                });
    }

    private void stopTimer() {
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }
}
