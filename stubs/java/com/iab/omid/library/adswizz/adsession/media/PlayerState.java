// Stand-in for the IAB OM SDK's PlayerState (com.iab.omid.library.adswizz.adsession.media): the
// presentation state of a media ad's player.
package com.iab.omid.library.adswizz.adsession.media;

public enum PlayerState { MINIMIZED, COLLAPSED, NORMAL, EXPANDED, FULLSCREEN }
