package com.talvafen.panther.sdk.managers.consent;

import androidx.fragment.app.FragmentActivity;

import org.jetbrains.annotations.NotNull;

/**
 * An interface that defines methods for managing user consent.
 */
public interface ConsentProvider {
    /**
     * Initialize the consent provider.
     * @param activity The activity used by the consent provider.
     */
    void initialize(@NotNull FragmentActivity activity);

    /**
     * Displays the consent prompt for app start.
     * @param activity The activity that should be used to display the app start consent prompt.
     */
    void showAppStartConsent(@NotNull FragmentActivity activity);

    /**
     * Displays the consent prompt for the settings screen.
     * @param activity The activity that should be used to display the settings consent prompt.
     */
    void showSettingsConsent(@NotNull FragmentActivity activity);

    /**
     * Sets the consent listener, which receives a callback with the consent result.
     * @param consentListener The consent listener to be set.
     */
    void setConsentListener(@NotNull ConsentListener consentListener);

    /**
     * Returns true if the consent menu should be shown at the settings.
     */
    boolean showMenuAtSettings();
}
