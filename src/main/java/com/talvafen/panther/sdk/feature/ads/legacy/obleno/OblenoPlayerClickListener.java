/*
 * Forwards every click to the static onPlayerClick handler; the int constructor ignores its
 * argument, so both constructors produce identical listeners.
 */
package com.talvafen.panther.sdk.feature.ads.legacy.obleno;

import android.view.View;

public final class OblenoPlayerClickListener implements View.OnClickListener {

    public OblenoPlayerClickListener() {}

    @Override
    public final void onClick(View view) {
        OblenoFullScreenPlayerFragment$buildOblenoPlayer$1.onPlayerClick(view);
    }

    public OblenoPlayerClickListener(int variant) {}

}
