/*
 * Declares a single no-argument callback for a click on the mini player view.
 */
package com.talvafen.panther.sdk.feature.player.miniplayer;

public interface MiniPlayerManagerListener {
   void onMiniPlayerViewClicked();
}
