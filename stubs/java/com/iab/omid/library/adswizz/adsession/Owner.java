// Stand-in for the IAB OM SDK's Owner (com.iab.omid.library.adswizz.adsession): who reports an
// ad's events.
package com.iab.omid.library.adswizz.adsession;

public enum Owner { NATIVE, JAVASCRIPT, NONE }
