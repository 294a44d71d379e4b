package com.talvafen.panther.sdk.managers.consent;

/**
 * Notified when a consent result is available.
 */
public interface ConsentListener {
    /**
     * Carries no payload; listeners must query the consent state themselves.
     */
    void onConsentResult();
}
