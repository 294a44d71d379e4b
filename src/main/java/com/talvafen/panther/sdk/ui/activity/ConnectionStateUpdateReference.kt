/*
 * Wraps BALPlayerActivity.onConnectionStateUpdated as an Int-taking function object. It carries
 * the method's name and signature as function-reference metadata.
 */
package com.talvafen.panther.sdk.ui.activity

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ConnectionStateUpdateReference(
    private val activity: BALPlayerActivity
) : (Int) -> Any?,
    FunctionReferenceImpl(
        1,
        activity,
        BALPlayerActivity::class.java,
        "onConnectionStateUpdated",
        "onConnectionStateUpdated(I)V",
        0
    ) {
    public override fun invoke(p1: Int) {
        activity.onConnectionStateUpdated(p1)
    }
}
