/*
 * Builds and sends broadcasts that describe the state of a shared Adman instance, for receivers
 * built on AdmanBroadcastReceiver. Each send method resolves its action through
 * getActionWithFlavor, restricts the intent to the caller's own package and fills extras from
 * adman. The extras cover the current ad and a selected companion, player state and progress, the
 * voice-recording flag and a sender tag. parametersEvent answers a request intent and includes
 * only the fields that request asked for.
 */
package com.pelrorio.core.android;

import android.content.Context;
import android.content.Intent;

import com.pelrorio.adman.Adman;
import com.pelrorio.adman.event.AdmanEvent;
import com.pelrorio.adman.event.PlayerEvent;
import com.pelrorio.player.IAudioPlayer;
import com.pelrorio.vast.VASTSelector;
import com.pelrorio.vast.model.VASTCompanion;
import com.pelrorio.vast.model.VASTInline;

public class AdmanSendBroadcast {
    public static final String TAG = "Adman.AdmanSendBroadcast";

    public Adman adman;

    public AdmanSendBroadcast(Adman adman) {
        this.adman = adman;
    }

    /**
     * Does nothing when there is no current ad, so receivers must allow both ad extras to be
     * absent. The companion is added only when a selector exists and returns one for the ad's
     * companions.
     */
    public final void attachCurrentAd(Intent intent) {
        VASTInline ad = adman.getCurrentAd();
        if (ad == null) {
            return;
        }
        intent.putExtra("VASTInline", ad);
        VASTSelector selector = adman.getSelector();
        VASTCompanion companion = null;
        if (selector != null) {
            companion = selector.selectCompanion(ad.companions);
        }
        if (companion != null) {
            intent.putExtra("VASTCompanion", companion);
        }
    }

    /**
     * A null context makes this a no-op. Each event carries its type, the current ad when one
     * exists, the voice-recording flag and the sender tag.
     */
    public void admanEvent(Context context, AdmanEvent.Type type) {
        if (context == null) {
            return;
        }
        String action = AdmanBroadcastReceiver.getActionWithFlavor(context, AdmanBroadcastReceiver.FILTER_ADMAN);
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        intent.putExtra(AdmanBroadcastReceiver.NAME_TYPE, type);
        attachCurrentAd(intent);
        intent.putExtra(AdmanBroadcastReceiver.NAME_VOICE_RECORDING, adman.isVoiceRecording());
        intent.putExtra(AdmanBroadcastReceiver.NAME_SENDER, AdmanBroadcastReceiver.MODULE_ADMAN);
        context.sendBroadcast(intent);
    }

    /**
     * Does nothing without a player. The state is always added; position and total are added only
     * when sendProgress is true.
     */
    public final void attachPlayerState(Intent intent, boolean sendProgress) {
        IAudioPlayer player = adman.getPlayer();
        if (player == null) {
            return;
        }
        intent.putExtra(AdmanBroadcastReceiver.NAME_PLAYER_STATE, player.getState());
        if (sendProgress) {
            intent.putExtra(AdmanBroadcastReceiver.NAME_PLAYER_POSITION, player.getPosition());
            intent.putExtra(AdmanBroadcastReceiver.NAME_PLAYER_TOTAL, player.getDuration());
        }
    }

    /**
     * Each flag counts only when its extra is present and true; a missing extra means false. For
     * example, a request with playing=true and current_ad=false gets a reply holding playing,
     * sender and method if given.
     */
    public void parametersEvent(Context context, Intent intentR) {
        if (context == null || intentR == null) {
            return;
        }
        boolean needPlaying = intentR.hasExtra(AdmanBroadcastReceiver.NAME_PLAYING) && (Boolean) intentR.getSerializableExtra(AdmanBroadcastReceiver.NAME_PLAYING);
        boolean needPlayerState = intentR.hasExtra(AdmanBroadcastReceiver.NAME_PLAYER_STATE) && (Boolean) intentR.getSerializableExtra(AdmanBroadcastReceiver.NAME_PLAYER_STATE);
        boolean needCurrentAd = intentR.hasExtra(AdmanBroadcastReceiver.NAME_CURRENT_AD) && (Boolean) intentR.getSerializableExtra(AdmanBroadcastReceiver.NAME_CURRENT_AD);
        // The method name is copied unchanged into the reply.
        String method = intentR.hasExtra(AdmanBroadcastReceiver.NAME_METHOD) ? (String) intentR.getSerializableExtra(AdmanBroadcastReceiver.NAME_METHOD) : null;

        String action = AdmanBroadcastReceiver.getActionWithFlavor(context, AdmanBroadcastReceiver.FILTER_PARAMETERS);
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        if (needPlaying) {
            intent.putExtra(AdmanBroadcastReceiver.NAME_PLAYING, adman.isPlaying());
        }
        if (needPlayerState) {
            // Progress is left out here, so a parameters reply holds only the player state.
            attachPlayerState(intent, false);
        }
        if (needCurrentAd) {
            attachCurrentAd(intent);
        }
        if (method != null) {
            intent.putExtra(AdmanBroadcastReceiver.NAME_METHOD, method);
        }

        String.format("method: %s; hasPlaying %s; hasPlayerState %s;  hasCurrentAd %s", method, needPlaying, needPlayerState, needCurrentAd);

        // A reply is sent only when at least one field was requested; a request that names only a
        // method gets no reply.
        if (needPlaying || needPlayerState || needCurrentAd) {
            intent.putExtra(AdmanBroadcastReceiver.NAME_SENDER, AdmanBroadcastReceiver.MODULE_ADMAN);
            context.sendBroadcast(intent);
        }
    }

    public void playerEvent(Context context, PlayerEvent.Type type) {
        if (context == null) {
            return;
        }
        String action = AdmanBroadcastReceiver.getActionWithFlavor(context, AdmanBroadcastReceiver.FILTER_PLAYER);
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        intent.putExtra(AdmanBroadcastReceiver.NAME_TYPE, type);
        // Position and total are attached only for PROGRESS events; other player events carry
        // state alone.
        attachPlayerState(intent, type == PlayerEvent.Type.PROGRESS);
        attachCurrentAd(intent);
        intent.putExtra(AdmanBroadcastReceiver.NAME_VOICE_RECORDING, adman.isVoiceRecording());
        intent.putExtra(AdmanBroadcastReceiver.NAME_SENDER, AdmanBroadcastReceiver.MODULE_ADMAN);
        context.sendBroadcast(intent);
    }
}
