// Stand-in for the IAB OM SDK's VerificationScriptResource
// (com.iab.omid.library.adswizz.adsession): a verification vendor's script and its parameters.
package com.iab.omid.library.adswizz.adsession;

import java.net.URL;

public final class VerificationScriptResource {
    private final String vendorKey;
    private final URL resourceUrl;
    private final String verificationParameters;

    private VerificationScriptResource(String vendorKey, URL resourceUrl, String verificationParameters) {
        this.vendorKey = vendorKey;
        this.resourceUrl = resourceUrl;
        this.verificationParameters = verificationParameters;
    }

    public static VerificationScriptResource createVerificationScriptResourceWithParameters(String vendorKey, URL resourceUrl, String verificationParameters) {
        // Unchecked here; the OM SDK rejects a null URL or an empty vendor key or parameters.
        return new VerificationScriptResource(vendorKey, resourceUrl, verificationParameters);
    }

    public static VerificationScriptResource createVerificationScriptResourceWithoutParameters(URL resourceUrl) {
        return new VerificationScriptResource(null, resourceUrl, null);
    }

    public URL getResourceUrl() {
        return resourceUrl;
    }
}
