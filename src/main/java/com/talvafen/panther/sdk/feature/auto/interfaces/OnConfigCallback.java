/*
 * Reports whether a configuration load ended in success or error, with no payload.
 */
package com.talvafen.panther.sdk.feature.auto.interfaces;

public interface OnConfigCallback {
    void onConfigSuccess();
    void onConfigError();
}
