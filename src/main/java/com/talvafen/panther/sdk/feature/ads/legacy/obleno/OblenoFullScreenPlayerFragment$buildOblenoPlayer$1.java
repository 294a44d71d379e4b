package com.talvafen.panther.sdk.feature.ads.legacy.obleno;

import android.view.View;

/**
 * The click handler that OblenoFullScreenPlayerFragment's buildOblenoPlayer sets on the ad player.
 * That fragment is not in the project and the app never configures the Obleno SDK, so no ad plays
 * in the player and a click has nothing to act on.
 */
public final class OblenoFullScreenPlayerFragment$buildOblenoPlayer$1 {
    private OblenoFullScreenPlayerFragment$buildOblenoPlayer$1() {
    }

    public static void onPlayerClick(View view) {
    }
}
