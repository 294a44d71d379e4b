// Stand-in for the Pelrorio (Adman) SDK's PlayerEvent (com.pelrorio.adman.event): an event of an ad
// player; PROGRESS is a playhead update.
package com.pelrorio.adman.event;

public final class PlayerEvent {
    public enum Type { PROGRESS }
}
