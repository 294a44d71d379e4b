/*
 * Extends the base manager with lifecycle control: prepare, play, pause, resume and reset. It adds
 * optional settings, skipping with an error, and a second listener type.
 */
package com.ad.core.adManager;

import com.ad.core.adBaseManager.AdBaseManager;
import com.ad.core.adBaseManager.AdBaseManagerListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AdManager extends AdBaseManager {

    void prepare();

    @Override
    void skipAd();

    void reset();

    @Nullable
    AdManagerSettings getAdManagerSettings();

    void setAdManagerSettings(@Nullable AdManagerSettings adManagerSettings);

    /**
     * Overloads the inherited setListener, so the argument's static type chooses the method. A
     * bare null argument would not compile because the call is ambiguous.
     */
    void setListener(@NotNull AdManagerListener adManagerListener);

    @Override
    void setListener(@NotNull AdBaseManagerListener adBaseManagerListener);

    /**
     * Skips with an explicit Error, unlike the no-argument skipAd.
     */
    void skipAd(@NotNull Error error);

    void removeAdManagerListener();

    void play();

    void pause();

    void resume();
}
