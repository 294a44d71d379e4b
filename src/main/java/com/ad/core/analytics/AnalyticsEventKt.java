/*
 * Builds the analytics parameter map for an ad event. It starts from the common library's
 * defaults, then adds manager-level fields, a transaction id and ad-level fields. A key is written
 * only when its source value is non-null, so a missing key means missing data rather than a zero
 * or empty entry. Width and height come from different sources depending on whether the ad is
 * audio.
 */
package com.ad.core.analytics;

import androidx.annotation.Keep;

import com.ad.core.ProxyPlayer;
import com.ad.core.adFetcher.model.Ad;
import com.ad.core.adFetcher.model.AdSystem;
import com.ad.core.adFetcher.model.CompanionVast;
import com.ad.core.adFetcher.model.Creative;
import com.ad.core.adFetcher.model.InLine;
import com.ad.core.adFetcher.model.MediaFile;
import com.ad.core.macro.MacroContext;
import com.ad.core.module.AdBaseManagerForModules;
import com.ad.core.module.AdDataForModules;
import com.obleno.common.analytics.AnalyticsLifecycle;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AnalyticsEventKt {
    /**
     * Delegates with a null macro context, so a transaction id can come only from the manager's
     * own context. The Keep annotation keeps this method from being removed by code shrinking.
     */
    @Keep
    @NotNull
    public static final Map<String, Object> defaultAnalyticsParams(@Nullable AdBaseManagerForModules adBaseManagerForModules, @Nullable AdDataForModules adData) {
        return defaultAnalyticsParams(adBaseManagerForModules, adData, null);
    }

    @Keep
    @NotNull
    public static final Map<String, Object> defaultAnalyticsParams(@Nullable AdBaseManagerForModules adBaseManagerForModules, @Nullable AdDataForModules adData, @Nullable MacroContext macroContext) {
        // Entries added below are put into this map, replacing any default under the same key.
        Map<String, Object> params = com.obleno.common.analytics.AnalyticsEventKt.defaultAnalyticsParams();
        if (adBaseManagerForModules != null) {
            AnalyticsLifecycle analyticsLifecycle = adBaseManagerForModules.getAnalyticsLifecycle();
            if (analyticsLifecycle != null) {
                params.put("adsLifecycleId", analyticsLifecycle.getId());
            }
            // Written whenever a manager is given, so an empty ad list yields adCount 0.
            params.put("adCount", adBaseManagerForModules.getAds().size());
            ProxyPlayer player = adBaseManagerForModules.getPlayer();
            if (player != null) {
                params.put("volume", player.getVolume());
            }
        }
        // The manager's macro context takes precedence over the one passed in
        MacroContext macroContext2 = adBaseManagerForModules != null ? adBaseManagerForModules.getMacroContext() : null;
        // Falls back to the parameter's context when the manager is null or has none. If both are
        // null, no transactionId is written.
        if (macroContext2 == null) {
            macroContext2 = macroContext;
        }
        if (macroContext2 != null) {
            String transactionId = macroContext2.getTransactionId();
            if (transactionId != null) {
                params.put("transactionId", transactionId);
            }
        }
        if (adData != null) {
            String id = adData.getId();
            if (id != null) {
                params.put("adId", id);
            }
            Number skipOffset = adData.getSkipOffset();
            if (skipOffset != null) {
                // Stored as a double whatever the Number's type, so an integer 5 becomes 5.0.
                params.put("skipOffset", skipOffset.doubleValue());
            }
            // Always written when adData is present, using apparentAdType rather than getAdType.
            params.put("adType", adData.apparentAdType().getRawValue());
            // Each link from inline ad to InLine, AdSystem and value must be non-null; any null
            // link skips adSystem.
            Ad inlineAd = adData.getInlineAd();
            if (inlineAd != null) {
                InLine inLine = inlineAd.getInLine();
                if (inLine != null) {
                    AdSystem adSystem = inLine.getAdSystem();
                    if (adSystem != null) {
                        String value = adSystem.getValue();
                        if (value != null) {
                            params.put("adSystem", value);
                        }
                    }
                }
            }
            Ad inlineAd2 = adData.getInlineAd();
            if (inlineAd2 != null) {
                Number sequence = inlineAd2.getSequence();
                if (sequence != null) {
                    // intValue truncates, so a sequence of 2.7 would be stored as 2.
                    params.put("adSequence", sequence.intValue());
                }
            }
            Creative selectedCreativeForMediaUrl = adData.getSelectedCreativeForMediaUrl();
            if (selectedCreativeForMediaUrl != null) {
                String creativeId = selectedCreativeForMediaUrl.getCreativeId();
                if (creativeId != null) {
                    params.put("creativeId", creativeId);
                }
            }
            // For AUDIO ads, dimensions come from the selected companion; for every other type,
            // from the selected media file. Width and height are checked separately, so one can
            // appear without the other.
            if (adData.apparentAdType() == Ad.AdType.AUDIO) {
                CompanionVast selectedCompanionVast = adData.getSelectedCompanionVast();
                if (selectedCompanionVast != null) {
                    Number width = selectedCompanionVast.getWidth();
                    if (width != null) {
                        params.put("width", width.intValue());
                    }
                }
                CompanionVast selectedCompanionVast2 = adData.getSelectedCompanionVast();
                if (selectedCompanionVast2 != null) {
                    Number height = selectedCompanionVast2.getHeight();
                    if (height != null) {
                        params.put("height", height.intValue());
                    }
                }
            } else {
                MediaFile selectedMediaFile = adData.getSelectedMediaFile();
                if (selectedMediaFile != null) {
                    Number width = selectedMediaFile.getWidth();
                    if (width != null) {
                        params.put("width", width.intValue());
                    }
                }
                MediaFile selectedMediaFile2 = adData.getSelectedMediaFile();
                if (selectedMediaFile2 != null) {
                    Number height = selectedMediaFile2.getHeight();
                    if (height != null) {
                        params.put("height", height.intValue());
                    }
                }
            }
        }
        // Returns the same map obtained from the common library, now holding the added entries.
        return params;
    }
}
