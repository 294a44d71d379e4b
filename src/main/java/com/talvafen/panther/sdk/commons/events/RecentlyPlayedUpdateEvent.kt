package com.talvafen.panther.sdk.commons.events

/**
 * Posted after an album was written to the recently played list; carries no data, receivers
 * reload the list.
 */
class RecentlyPlayedUpdateEvent
