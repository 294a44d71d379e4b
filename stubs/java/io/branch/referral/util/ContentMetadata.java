// Plain stand-in for the Branch deep-link SDK (io.branch.*): custom metadata of a shared item, kept
// as key/value pairs.
package io.branch.referral.util;

import java.util.HashMap;

public class ContentMetadata {
    private final HashMap<String, String> customMetadata = new HashMap<>();

    public ContentMetadata addCustomMetadata(String key, String value) {
        customMetadata.put(key, value);
        return this;
    }

    public HashMap<String, String> getCustomMetadata() {
        return customMetadata;
    }
}
