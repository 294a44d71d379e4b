/*
 * Keeps one process-wide flag in an AtomicBoolean that starts false; reset sets it back to false
 * from any thread without locking.
 */
package com.talvafen.commons.managers

import java.util.concurrent.atomic.AtomicBoolean

/**
 * In-memory record of whether the signed-in user's data has been synchronised with the backend in
 * this process. reset runs when the session is released (logout or a refused token refresh), so
 * the next session synchronises its user again.
 */
object UserSyncManager {

    private val userSynced = AtomicBoolean(false)

    fun reset() {
        userSynced.set(false)
    }
}
