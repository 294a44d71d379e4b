package com.obleno.core.request2;

import java.util.concurrent.Phaser;

/**
 * Phaser that runs a callback when a phase completes.
 */
public final class ListenerPhaser extends Phaser {
    public final PhaserAdvanceCallback listener;

    public ListenerPhaser(PhaserAdvanceCallback listener) {
        this.listener = listener;
    }

    // Notifies the listener and terminates the phaser on the first advance.
    @Override
    public final boolean onAdvance(int i, int i2) {
        // Returning true terminates the phaser, so the listener runs at most once.
        this.listener.invoke();
        return true;
    }
}
