/*
 * Read-only view of one ad. The instance id, ad type, ad format, companion list and both extension
 * lists are non-null. The id, duration, skip offset, media URL, dimensions, pricing, advertiser
 * and parameters may be null. The ad type is the only property with a setter.
 */
package com.ad.core.adBaseManager;

import com.ad.core.adFetcher.model.Ad;
import com.ad.core.adFetcher.model.AdParameters;
import com.ad.core.adFetcher.model.Advertiser;
import com.ad.core.adFetcher.model.CompanionVast;
import com.ad.core.adFetcher.model.CreativeExtension;
import com.ad.core.adFetcher.model.Pricing;
import com.ad.core.adFetcher.model.VastExtension;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AdData {
    @NotNull
    public String getInstanceId();

    @NotNull
    public Ad.AdType getAdType();

    public void setAdType(@NotNull Ad.AdType adType);

    @Nullable
    public String getId();

    @Nullable
    public Double getDuration();

    /**
     * Null means the ad declares no skip offset.
     */
    @Nullable
    public Double getSkipOffset();

    @Nullable
    public Advertiser getAdvertiser();

    @Nullable
    public String getMediaUrlString();

    @Nullable
    public Integer getWidth();

    @Nullable
    public Integer getHeight();

    @Nullable
    public Pricing getPricing();

    @NotNull
    public AdFormat getAdFormat();

    @Nullable
    public AdParameters getAdParameters();

    /**
     * Returned as a separate boolean, independent of the getAllCompanions list.
     */
    public boolean getHasCompanion();

    @NotNull
    public List<CompanionVast> getAllCompanions();

    @NotNull
    public List<VastExtension> getExtensions();

    @NotNull
    public List<CreativeExtension> getCreativeExtensions();
}
