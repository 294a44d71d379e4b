// Stand-in for the ad SDK's PhaserAdvanceCallback (com.obleno.core.request2): told when all parties
// of a ListenerPhaser have arrived.
package com.obleno.core.request2;

public interface PhaserAdvanceCallback {
    void invoke();
}
