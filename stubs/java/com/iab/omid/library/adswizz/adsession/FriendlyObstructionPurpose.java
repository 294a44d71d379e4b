// Stand-in for the IAB OM SDK's FriendlyObstructionPurpose (com.iab.omid.library.adswizz.adsession):
// why a view may cover the ad without counting against its viewability.
package com.iab.omid.library.adswizz.adsession;

public enum FriendlyObstructionPurpose { VIDEO_CONTROLS, CLOSE_AD, NOT_VISIBLE, OTHER }
