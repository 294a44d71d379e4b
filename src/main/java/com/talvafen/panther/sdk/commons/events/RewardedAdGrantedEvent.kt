package com.talvafen.panther.sdk.commons.events

/**
 * Posted once a rewarded ad has granted its reward; carries no data.
 */
class RewardedAdGrantedEvent
