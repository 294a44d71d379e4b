// Stand-in for the IAB OM SDK's ImpressionType (com.iab.omid.library.adswizz.adsession): what
// counts as an impression.
package com.iab.omid.library.adswizz.adsession;

public enum ImpressionType { DEFINED_BY_JAVASCRIPT, UNSPECIFIED, LOADED, BEGIN_TO_RENDER, ONE_PIXEL, VIEWABLE, AUDIBLE, OTHER }
