/*
 * Static state for a playing Ringtone and a Disposable tied to its playback, plus an audio-focus
 * listener that stops them. stopRingtone stops the ringtone, disposes the Disposable and abandons
 * focus. stopAfterDelay disposes and abandons focus but leaves the ringtone as it is.
 */
package app.core.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.Ringtone;
import android.util.Log;

import app.lifecycle.BaseApplication;

import io.reactivex.disposables.Disposable;

public class RingtoneUtil {

    public static Ringtone ringtone;
    public static Disposable player;

    /**
     * Any loss of focus, whether transient, duckable or permanent, stops playback; other focus
     * changes are only logged.
     */
    public static AudioManager.OnAudioFocusChangeListener focusListener = focusChange -> {
        Log.i("RingtoneUtil", "commonLog - playRingtone: " + focusChange);
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
            case AudioManager.AUDIOFOCUS_LOSS:
                RingtoneUtil.stopRingtone();
                break;
        }
    };

    public static void stopAfterDelay(Long time) {
        Log.i("RingtoneUtil", "commonLog - playRingtone: after 10");

        if (player != null) {
            player.dispose();
            player = null;
        }

        releaseAudioFocus();
    }

    public static void stopRingtone() {
        if (ringtone != null) {
            ringtone.stop();
            // The fields are set to null after stopping, so a repeated call, say from the focus
            // listener and then directly, skips them and only abandons focus again.
            ringtone = null;
        }
        if (player != null) {
            player.dispose();
            player = null;
        }
        releaseAudioFocus();
    }

    public static void releaseAudioFocus() {
        Log.i("RingtoneUtil", "commonLog - abandonAudioFocus: ");
        AudioManager mAudioManager = (AudioManager) BaseApplication.getAppInstance().getSystemService(Context.AUDIO_SERVICE);
        // Android matches an abandon request by listener, so this releases only focus that was
        // requested with focusListener.
        mAudioManager.abandonAudioFocus(RingtoneUtil.focusListener);
    }
}
