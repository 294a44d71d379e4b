/*
 * Unlocks stored events first, then deletes the expired ones.
 */
package com.obleno.core.radstore

class RadStoreCleanup {
    fun run() {
        AlarmScheduler.unlockEvents()
        AlarmScheduler.deleteExpiredEvents()
    }
}
