// Stand-in for the Pelrorio (Adman) SDK's Adman (com.pelrorio.adman): the ad manager of the audio
// ad SDK. The app never configures the Adman SDK, so it has no ad, no selector and no player, and
// neither plays nor records.
package com.pelrorio.adman;

import com.pelrorio.player.IAudioPlayer;
import com.pelrorio.vast.VASTSelector;
import com.pelrorio.vast.model.VASTInline;

public class Adman {
    /** The ad being shown, or null. */
    public VASTInline getCurrentAd() {
        return null;
    }

    /** Picks the companion banner of an ad, or null. */
    public VASTSelector getSelector() {
        return null;
    }

    /** The player of the current ad, or null. */
    public IAudioPlayer getPlayer() {
        return null;
    }

    public boolean isPlaying() {
        return false;
    }

    /** Whether a voice answer to an ad is being recorded. */
    public boolean isVoiceRecording() {
        return false;
    }
}
