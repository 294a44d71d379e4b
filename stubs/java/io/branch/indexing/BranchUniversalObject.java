// Plain stand-in for the Branch deep-link SDK (io.branch.*, not served here, and the Branch
// service is not rebuilt): it holds the shared item's data, and Branch answers no link: every
// short-link request reports an error and no URL to its callback at once.
package io.branch.indexing;

import android.content.Context;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.util.ContentMetadata;
import io.branch.referral.util.LinkProperties;

public class BranchUniversalObject {
    private String title;
    private String description;
    private String imageUrl;
    private ContentMetadata metadata = new ContentMetadata();

    public BranchUniversalObject setTitle(String title) {
        this.title = title;
        return this;
    }

    public BranchUniversalObject setContentDescription(String description) {
        this.description = description;
        return this;
    }

    public BranchUniversalObject setContentImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public BranchUniversalObject setContentMetadata(ContentMetadata metadata) {
        this.metadata = metadata;
        return this;
    }

    public void generateShortUrl(Context context, LinkProperties linkProperties, Branch.BranchLinkCreateListener callback) {
        // The listener fires synchronously on the caller's thread, not after a network request as
        // in the real SDK.
        callback.onLinkCreate(null, new BranchError("Trouble creating a URL: no Branch service.", BranchError.ERR_BRANCH_NO_CONNECTIVITY));
    }
}
