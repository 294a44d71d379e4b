/*
 * Callback contract for playback events from a proxy player, covering play, pause, buffering,
 * loading, end, errors, track changes and seeks, skips, metadata, volume and video size.
 */
package com.ad.core;

import com.obleno.common.AdPlayer;
import com.obleno.common.MediaPlayerState;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ProxyPlayerOutEventListener {

    void onPlay();

    void onPause();

    void onBuffering();

    void onBufferingFinished();

    void onEnded();

    /**
     * The message may be null, but a player error value is always required.
     */
    void onError(@Nullable String message, @NotNull MediaPlayerState.PlayerError error);

    /**
     * The content index is nullable, so a loading event can arrive without identifying an item.
     */
    void onLoading(@Nullable Integer contentIndex);

    void onLoadingFinished(@Nullable Integer contentIndex);

    void onTrackChanged(int trackPosition);

    void onSeekToTrackEnd(int trackPosition);

    /**
     * The error is optional here, while onSkipAd below requires one.
     */
    void onSkipFromPlayer(@Nullable Error error);

    void onSkipAd(@NotNull Error error);

    void onResume();

    void onMetadata(@NotNull List<AdPlayer.MetadataItem> metadata);

    void onVolumeChanged(float volume);

    void onVideoSizeChanged(@NotNull String inlineAd, int width, int height);
}
