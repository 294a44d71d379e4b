// Stand-in for the Pelrorio (Adman) SDK's VASTDispatcher (com.pelrorio.vast): receives the
// tracking events and playback progress of an ad player.
package com.pelrorio.vast;

import com.pelrorio.vast.model.VASTEvent;

public interface VASTDispatcher {
    void dispatch(VASTEvent event);

    /** Playhead in whole seconds. */
    void onProgress(int second);

    /** Playhead in percent of the ad's length. */
    void onProgressPercent(int percent);
}
