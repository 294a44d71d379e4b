/*
 * Pairs a string key with an integer position as one data-class value.
 */
package com.talvafen.panther.sdk.commons.events

data class CarouselStateEvent(val key: String, val position: Int)
