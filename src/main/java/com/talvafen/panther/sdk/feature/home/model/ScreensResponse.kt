package com.talvafen.panther.sdk.feature.home.model

/**
 * The screens endpoint answers with a plain JSON array of screens.
 */
class ScreensResponse : ArrayList<Screen>()
