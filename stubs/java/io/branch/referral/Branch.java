// Plain stand-in for the Branch deep-link SDK (io.branch.*, not served here, and the Branch
// service is not rebuilt): only the link-creation callback type that BranchUniversalObject uses.
package io.branch.referral;

public class Branch {
    /**
     * Unlike the SDK's Branch, this stub offers no getInstance.
     */
    private Branch() {
    }

    /** Told the short link that was made, or the error when none was. */
    public interface BranchLinkCreateListener {
        void onLinkCreate(String url, BranchError error);
    }
}
