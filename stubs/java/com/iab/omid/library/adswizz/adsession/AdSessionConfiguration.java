// Stand-in for the IAB OM SDK's AdSessionConfiguration (com.iab.omid.library.adswizz.adsession).
package com.iab.omid.library.adswizz.adsession;

public final class AdSessionConfiguration {
    private final CreativeType creativeType;
    private final ImpressionType impressionType;
    private final Owner impressionOwner;
    private final Owner mediaEventsOwner;
    private final boolean isolateVerificationScripts;

    private AdSessionConfiguration(CreativeType creativeType, ImpressionType impressionType, Owner impressionOwner, Owner mediaEventsOwner, boolean isolateVerificationScripts) {
        this.creativeType = creativeType;
        this.impressionType = impressionType;
        this.impressionOwner = impressionOwner;
        this.mediaEventsOwner = mediaEventsOwner;
        this.isolateVerificationScripts = isolateVerificationScripts;
    }

    public static AdSessionConfiguration createAdSessionConfiguration(CreativeType creativeType, ImpressionType impressionType, Owner impressionOwner, Owner mediaEventsOwner, boolean isolateVerificationScripts) {
        // Only the NONE-owner check is made; the OM SDK also rejects a null creative or impression
        // type.
        if (impressionOwner == Owner.NONE) {
            throw new IllegalArgumentException("Impression owner is none");
        }
        return new AdSessionConfiguration(creativeType, impressionType, impressionOwner, mediaEventsOwner, isolateVerificationScripts);
    }
}
