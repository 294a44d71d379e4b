/*
 * Wraps an audio-focus listener so that each focus change is handed, with a handler, to zzeu.zzP
 * instead of reaching the listener directly. The handler kept here runs on the looper of the
 * handler passed in.
 */
package app.bridge;

import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.zzeu;

public final class AudioFocusDispatcher implements AudioManager.OnAudioFocusChangeListener {
    public final AudioManager.OnAudioFocusChangeListener delegate;
    public final Handler handler;

    public AudioFocusDispatcher(AudioManager.OnAudioFocusChangeListener delegate, Handler handler) {
        this.delegate = delegate;
        Looper looper = handler.getLooper();
        // Reads zzeu.zza; the value itself is not used.
        String ignored = zzeu.zza;
        // A new Handler on the same looper is stored instead of the caller's one, with a null
        // callback.
        this.handler = new Handler(looper, null);
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {

        // The lambda captures focusChange, so the delegate later receives the exact value reported
        // here.
        Runnable action = () -> this.delegate.onAudioFocusChange(focusChange);

        zzeu.zzP(this.handler, action);
    }
}
