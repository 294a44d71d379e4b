// Stand-in for the IAB OM SDK's VastProperties (com.iab.omid.library.adswizz.adsession.media):
// skip and autoplay settings of a media ad. The vendored code only passes them along to
// AdEvents.loaded, so this carries no members.
package com.iab.omid.library.adswizz.adsession.media;

public final class VastProperties {
    private VastProperties() {
    }
}
