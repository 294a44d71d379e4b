// Stand-in for the ad SDK's PollTask (com.obleno.core.radstore): the periodic send of stored RAD
// events that PollingScheduler runs. The stand-in sends nothing, so a run does nothing.
package com.obleno.core.radstore

class PollTask : Runnable {
    override fun run() {}
}
