// Plain stand-in for the Branch deep-link SDK (io.branch.*): the properties of a link to make; the
// callers set none.
package io.branch.referral.util;

/**
 * Unlike Branch's LinkProperties, this stub has no setters.
 */
public class LinkProperties {
    public LinkProperties() {
    }
}
