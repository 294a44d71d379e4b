/*
 * Notifies a guest login's outcome as success or error, carrying no data.
 */
package com.talvafen.panther.sdk.feature.auto.interfaces;

public interface OnLoginAsGuestCallback {
    void onLoginSuccess();
    void onLoginError();
}
