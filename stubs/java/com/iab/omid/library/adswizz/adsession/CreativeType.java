// Stand-in for the IAB OM SDK's CreativeType (com.iab.omid.library.adswizz.adsession).
package com.iab.omid.library.adswizz.adsession;

public enum CreativeType { DEFINED_BY_JAVASCRIPT, HTML_DISPLAY, NATIVE_DISPLAY, VIDEO, AUDIO }
