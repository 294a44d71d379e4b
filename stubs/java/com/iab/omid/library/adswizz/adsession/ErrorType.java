// Stand-in for the IAB OM SDK's ErrorType (com.iab.omid.library.adswizz.adsession): the kind of an
// ad session error.
package com.iab.omid.library.adswizz.adsession;

public enum ErrorType { GENERIC, VIDEO }
