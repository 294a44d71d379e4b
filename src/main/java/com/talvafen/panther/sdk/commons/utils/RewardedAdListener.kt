/*
 * Base class for rewarded-ad callbacks. Every event has an empty default, so subclasses override
 * only the events they need.
 */
package com.talvafen.panther.sdk.commons.utils

abstract class RewardedAdListener {
    open fun onLoaded(loadState: Boolean){}
    open fun onFailedToLoad(){}
    open fun onShown(){}
    open fun onShowFailed(){}
    open fun onClicked(){}
    open fun onClosed(receivedReward: Boolean){}
    open fun onFinished(amount: Double, currency: String){}
    open fun onExpired(){}
}
