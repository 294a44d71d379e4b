// Stand-in for the IAB OM SDK's InteractionType (com.iab.omid.library.adswizz.adsession.media): a
// user interaction with a media ad.
package com.iab.omid.library.adswizz.adsession.media;

public enum InteractionType { CLICK, INVITATION_ACCEPTED }
