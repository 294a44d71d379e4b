/*
 * Signals a playlist detail load's success or error without passing any data.
 */
package com.talvafen.panther.sdk.feature.auto.interfaces;

public interface OnDetailPlaylistCallback {
    void onPlaylistDetailSuccess();
    void onPlaylistDetailError();
}
