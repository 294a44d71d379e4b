/*
 * Player listener that puts a LoudnessEnhancer on each new audio session the player reports. It
 * enables the enhancer with the stored gain when that gain is positive.
 */
package com.talvafen.panther.sdk.audioengine;

import android.media.audiofx.LoudnessEnhancer;

import com.google.android.exoplayer2.Player;

import org.jetbrains.annotations.Nullable;

public final class ExoPlayerGainBooster implements Player.Listener {
    @Nullable
    public LoudnessEnhancer loudnessEnhancer;

    public float gain = 0.0F;

    public final float getGain() {
        return this.gain;
    }

    public final void setGain(float gain) {
        this.gain = gain;
    }

    @Override
    public void onAudioSessionIdChanged(int audioSessionId) {
        // The old enhancer is released before one is made for the new session, so only one is
        // held. A gain set later takes effect at the next session change.
        LoudnessEnhancer previous = this.loudnessEnhancer;
        if (previous != null) {
            previous.release();
        }

        LoudnessEnhancer enhancer = new LoudnessEnhancer(audioSessionId);
        this.loudnessEnhancer = enhancer;

        try {
            if (this.gain > 0.0F) {
                enhancer.setEnabled(true);
                // Target gain is clamped to the range 0..10
                enhancer.setTargetGain((int) Math.min(10.0F, Math.max(0.0F, this.gain)));
            }
        } catch (Exception e) {
        }

    }
}
