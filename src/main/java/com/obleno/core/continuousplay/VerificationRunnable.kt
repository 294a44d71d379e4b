/*
 * Periodic check that holds its handler weakly: each run checks progress and volume, then
 * schedules the next run, and the chain stops once the handler is collected.
 */
package com.obleno.core.continuousplay

import java.lang.ref.WeakReference

class VerificationRunnable(continuousPlayHandlerImpl: WeakReference<AbstractContinuousPlayHandler>) : Runnable {

    private val handlerRef = continuousPlayHandlerImpl

    override fun run() {
        val handlerImpl = handlerRef.get() ?: return
        handlerImpl.checkNow()
        handlerImpl.checkVolume()
        handlerImpl.mainHandler.postDelayed(this, AbstractContinuousPlayHandler.VERIFICATION_PERIOD)
    }
}
