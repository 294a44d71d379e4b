// Stand-in for the IAB OM SDK's Position (com.iab.omid.library.adswizz.adsession.media): where a
// media ad plays relative to the content.
package com.iab.omid.library.adswizz.adsession.media;

public enum Position { PREROLL, MIDROLL, POSTROLL, STANDALONE }
