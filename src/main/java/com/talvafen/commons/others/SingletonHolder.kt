/*
 * Lazily builds one T from the first call's argument with double-checked locking; later arguments
 * are ignored until destroy clears the cache.
 */
package com.talvafen.commons.others

open class SingletonHolder<out T : Any, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator
    @Volatile private var cachedInstance: T? = null

    fun instance(arg: A): T {
        cachedInstance?.let { return it }

        return synchronized(this) {
            cachedInstance ?: creator!!(arg).also {
                cachedInstance = it
            }
        }
    }

    fun destroy() {
        cachedInstance = null
    }
}
