// Stand-in for the ad SDK's AdPodcastManager (com.ad.core.podcast): the podcast player front that
// puts ad breaks into a podcast. The app never configures the ad SDK, so no podcast is played
// through it: it loads no ad, sends nothing and its periodic update has no ad break to follow.
package com.ad.core.podcast;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.obleno.common.AdPlayer;
import com.obleno.core.download.AdBreakManager;

public class AdPodcastManager {
    /** Runs the periodic update (PodcastUpdater) on the main thread. */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /** Whether an extended ad is playing in place of the podcast. */
    public boolean playingExtendedAd;

    private final AdPlayer player;
    private AdPlayer extendedPlayer;
    private AdBreakManager adBreakManager;

    public AdPodcastManager(AdPlayer player) {
        this.player = player;
    }

    /** The podcast's own player. */
    public AdPlayer getPlayer() {
        return player;
    }

    /** The player of an extended ad, or null when there is none. */
    public AdPlayer getExtendedPlayer() {
        return extendedPlayer;
    }

    public AdBreakManager getAdBreakManager() {
        return adBreakManager;
    }

    public void setAdBreakManager(AdBreakManager adBreakManager) {
        this.adBreakManager = adBreakManager;
    }

    public boolean isPlayingExtendedAd() {
        return playingExtendedAd;
    }

    public void setPlayingExtendedAd(boolean playingExtendedAd) {
        this.playingExtendedAd = playingExtendedAd;
    }

    /** Would start the podcast at uri with its ad breaks; nothing is played here. */
    public void play(Uri uri) {
    }

    /** Periodic update of the ad break state; there is no ad break to follow. */
    public void update$obleno_core_release() {
    }
}
