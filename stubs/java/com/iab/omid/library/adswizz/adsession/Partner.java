// Stand-in for the IAB OM SDK's Partner (com.iab.omid.library.adswizz.adsession): the integration
// partner of an ad session. The vendored code only passes partners along, so this carries no
// members.
package com.iab.omid.library.adswizz.adsession;

public final class Partner {
    private Partner() {
    }
}
