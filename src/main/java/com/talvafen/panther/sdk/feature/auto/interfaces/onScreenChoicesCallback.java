/*
 * Reports success or failure of loading screen choices, with no payload.
 */
package com.talvafen.panther.sdk.feature.auto.interfaces;

public interface onScreenChoicesCallback {
    void onScreenChoicesSuccess();
    void onScreenChoicesFailed();
}
