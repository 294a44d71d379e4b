/*
 * Enumerates the URL macro placeholders of VAST ad templates, each holding its bracketed token
 * text, and resolves a value for a macro from an optional MacroContext. Most cases prefer a
 * non-null context value and otherwise fall back to SDK-wide state (integrator context,
 * application context, core manager) or a fixed default. Some cases read only the context, and
 * macros without a case resolve to null. The tracking-limited flag is computed before the switch
 * because IFA and LIMIT_AD_TRACKING both depend on it.
 */
package com.obleno.core.macro;

import android.content.Context;

import com.ad.core.AdSDK;
import com.ad.core.IntegratorContext;
import com.ad.core.adFetcher.model.Ad;
import com.ad.core.macro.MacroContext;
import com.ad.core.macro.ServerSide;
import com.ad.core.macro.VASTVersion;
import com.obleno.common.AdPlayer;
import com.obleno.common.Utils;
import com.obleno.core.OblenoCoreManager;

import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public enum MacroType {
    TIMESTAMP("[TIMESTAMP]"),
    CACHE_BUSTING("[CACHEBUSTING]"),
    CONTENT_PLAYHEAD("[CONTENTPLAYHEAD]"),
    MEDIA_PLAYHEAD("[MEDIAPLAYHEAD]"),
    BREAK_POSITION("[BREAKPOSITION]"),
    BLOCKED_AD_CATEGORIES("[BLOCKEDADCATEGORIES]"),
    AD_CATEGORIES("[ADCATEGORIES]"),
    AD_COUNT("[ADCOUNT]"),
    TRANSACTION_ID("[TRANSACTIONID]"),
    PLACEMENT_TYPE("[PLACEMENTTYPE]"),
    AD_TYPE("[ADTYPE]"),
    UNIVERSAL_AD_ID("[UNIVERSALADID]"),
    BREAKMAXDURATION("[BREAKMAXDURATION]"),
    BREAKMINDURATION("[BREAKMINDURATION]"),
    BREAKMAXADS("[BREAKMAXADS]"),
    BREAKMINADLENGTH("[BREAKMINADLENGTH]"),
    BREAKMAXADLENGTH("[BREAKMAXADLENGTH]"),
    IFA("[IFA]"),
    IFA_TYPE("[IFATYPE]"),
    CLIENT_UA("[CLIENTUA]"),
    SERVER_UA("[SERVERUA]"),
    DEVICE_UA("[DEVICEUA]"),
    SERVER_SIDE("[SERVERSIDE]"),
    DEVICE_IP("[DEVICEIP]"),
    LAT_LONG("[LATLONG]"),
    DOMAIN("[DOMAIN]"),
    PAGE_URL("[PAGEURL]"),
    APP_BUNDLE("[APPBUNDLE]"),
    STORE_ID("[STOREID]"),
    VAST_VERSIONS("[VASTVERSIONS]"),
    API_FRAMEWORKS("[APIFRAMEWORKS]"),
    EXTENSIONS("[EXTENSIONS]"),
    VERIFICATION_VENDORS("[VERIFICATIONVENDORS]"),
    OMID_PARTNER("[OMIDPARTNER]"),
    MEDIA_MIME("[MEDIAMIME]"),
    PLAYER_CAPABILITIES("[PLAYERCAPABILITIES]"),
    CLICK_TYPE("[CLICKTYPE]"),
    PLAYER_STATE("[PLAYERSTATE]"),
    INVENTORY_STATE("[INVENTORYSTATE]"),
    PLAYER_SIZE("[PLAYERSIZE]"),
    AD_PLAYHEAD("[ADPLAYHEAD]"),
    ASSET_URI("[ASSETURI]"),
    CONTENT_ID("[CONTENTID]"),
    CONTENT_URI("[CONTENTURI]"),
    POD_SEQUENCE("[PODSEQUENCE]"),
    AD_SERVING_ID("[ADSERVINGID]"),
    CLICK_POS("[CLICKPOS]"),
    ERROR_CODE("[ERRORCODE]"),
    REASON("[REASON]"),
    LIMIT_AD_TRACKING("[LIMITADTRACKING]"),
    REGULATIONS("[REGULATIONS]"),
    GDPR_CONSENT("[GDPRCONSENT]");
    
    /**
     * Supplies the user-agent strings used as fallbacks by CLIENT_UA and DEVICE_UA.
     */
    @NotNull
    public static final UserAgentProvider Companion = UserAgentProvider.INSTANCE;
    /**
     * The literal token text including brackets, e.g. "[TIMESTAMP]" for TIMESTAMP.
     */
    public final String rawValue;

    MacroType(String str) {
        this.rawValue = str;
    }

    @NotNull
    public final String getRawValue() {
        return this.rawValue;
    }

    @Nullable
    public final Object contextGeneratedValue(@Nullable MacroContext context) {
        // Ad tracking counts as limited unless the context says otherwise.
        Boolean limitAdTracking;
        boolean isTrackingLimited;
        // Only a present context with a non-null flag can change the default. getLimitAdTracking()
        // returning false gives false, while a null context or a null flag gives true.
        if (context != null && (limitAdTracking = context.getLimitAdTracking()) != null) {
            isTrackingLimited = limitAdTracking;
        } else {
            isTrackingLimited = true;
        }
        // Stays null for context-only cases when the context or its getter yields null, and for
        // every macro without a case.
        Object result = null;
        Object value;
        // Cases that return early on a non-null context value never reach the shared return at the
        // end. All other cases assign result and break.
        switch (this) {
            case TIMESTAMP:
                if (context != null) {
                    value = context.getTimestamp();
                    if (value != null) {
                        return value;
                    }
                }
                // The Date is taken at call time, so two resolutions without a context timestamp
                // can differ.
                return new Date();
            case CACHE_BUSTING: {
                Integer cacheBusting;
                int cacheBustingValue;
                if (context != null && (cacheBusting = context.getCacheBusting()) != null) {
                    cacheBustingValue = cacheBusting;
                } else {
                    // A new random value is drawn on every call that lacks a context value.
                    cacheBustingValue = Utils.INSTANCE.random8Digits();
                }
                result = cacheBustingValue;
                break;
            }
            case CONTENT_PLAYHEAD:
                // CONTENT_PLAYHEAD, MEDIA_PLAYHEAD, AD_COUNT, TRANSACTION_ID, AD_PLAYHEAD,
                // ASSET_URI, AD_SERVING_ID and ERROR_CODE copy the context getter with no
                // fallback, so they are null without a context.
                if (context != null) {
                    result = context.getContentPlayHead();
                }
                break;
            case MEDIA_PLAYHEAD:
                if (context != null) {
                    result = context.getMediaPlayHead();
                }
                break;
            case BREAK_POSITION: {
                if (context != null) {
                    value = context.getBreakPosition();
                    if (value != null) {
                        return value;
                    }
                }
                // Falls back to the integrator context registered with the SDK, and stays null
                // when none is registered.
                IntegratorContext integratorContext = AdSDK.INSTANCE.getIntegratorContext();
                if (integratorContext != null) {
                    result = integratorContext.getBreakPosition();
                }
                break;
            }
            case BLOCKED_AD_CATEGORIES:
                if (context != null) {
                    value = context.getBlockedAdCategories();
                    if (value != null) {
                        return value;
                    }
                }
                // Returns an empty string rather than null when no blocked categories are known.
                result = "";
                break;
            case AD_COUNT:
                if (context != null) {
                    result = context.getAdCount();
                }
                break;
            case TRANSACTION_ID:
                if (context != null) {
                    result = context.getTransactionId();
                }
                break;
            case AD_TYPE: {
                if (context != null) {
                    value = context.getAdType();
                    if (value != null) {
                        return value;
                    }
                }
                IntegratorContext integratorContext = AdSDK.INSTANCE.getIntegratorContext();
                if (integratorContext != null) {
                    result = integratorContext.getAdType();
                }
                // This is the final default, used when neither the context nor the integrator
                // context names a type.
                if (result == null) {
                    result = Ad.AdType.AUDIO;
                }
                break;
            }
            case IFA:
                // The tracking check runs before the context lookup, so a limited device reports
                // "-2" even when the context holds an identifier. For example, a null context
                // gives "-2", while a context with limitAdTracking false and no ifa gives "-1".
                if (isTrackingLimited) {
                    result = "-2";
                    break;
                }
                if (context != null) {
                    value = context.getIfa();
                    if (value != null) {
                        return value;
                    }
                }
                // Reached when tracking is allowed but no identifier is available.
                result = "-1";
                break;
            case IFA_TYPE:
                if (context != null) {
                    value = context.getIfaType();
                    if (value != null) {
                        return value;
                    }
                }
                // This default ignores the tracking flag, unlike IFA.
                result = "aaid";
                break;
            case CLIENT_UA: {
                if (context != null) {
                    value = context.getClientUA();
                    if (value != null) {
                        return value;
                    }
                }
                // The content player may be null, for example without an integrator context, and
                // is passed to the provider as is.
                AdPlayer player = null;
                IntegratorContext integratorContext = AdSDK.INSTANCE.getIntegratorContext();
                if (integratorContext != null) {
                    player = integratorContext.getContentPlayer();
                }
                result = Companion.getClientUA(player);
                break;
            }
            case DEVICE_UA:
                if (context != null) {
                    value = context.getDeviceUA();
                    if (value != null) {
                        return value;
                    }
                }
                result = Companion.getDeviceUA();
                break;
            case SERVER_SIDE:
                if (context != null) {
                    value = context.getServerSide();
                    if (value != null) {
                        return value;
                    }
                }
                // Assumes the request comes straight from the client when the context does not say
                // otherwise.
                result = ServerSide.CLIENT_WITHOUT_SERVER_INTERMEDIARY;
                break;
            case APP_BUNDLE: {
                if (context != null) {
                    value = context.getAppBundle();
                    if (value != null) {
                        return value;
                    }
                }
                // Defaults to the app's package name, or null if the SDK has no application
                // context.
                Context applicationContext = AdSDK.INSTANCE.getApplicationContext();
                if (applicationContext != null) {
                    result = applicationContext.getPackageName();
                }
                break;
            }
            case STORE_ID: {
                if (context != null) {
                    value = context.getStoreId();
                    if (value != null) {
                        return value;
                    }
                }
                // Uses the same package-name fallback as APP_BUNDLE.
                Context applicationContext = AdSDK.INSTANCE.getApplicationContext();
                if (applicationContext != null) {
                    result = applicationContext.getPackageName();
                }
                break;
            }
            case VAST_VERSIONS:
                if (context != null) {
                    value = context.getVastVersions();
                    if (value != null) {
                        return value;
                    }
                }
                // Defaults to the VAST versions that VASTVersion reports as supported.
                result = VASTVersion.Companion.supported();
                break;
            case API_FRAMEWORKS:
                // API_FRAMEWORKS and OMID_PARTNER ignore the context entirely and read the core
                // manager on every call.
                result = OblenoCoreManager.INSTANCE.getApiFrameworks();
                break;
            case OMID_PARTNER:
                result = OblenoCoreManager.INSTANCE.getOmidPartner();
                break;
            case PLAYER_CAPABILITIES:
                if (context != null) {
                    value = context.getPlayerCapabilities();
                    if (value != null) {
                        return value;
                    }
                }
                // Player capabilities and player state both default to an empty string, not null.
                result = "";
                break;
            case PLAYER_STATE:
                if (context != null) {
                    value = context.getPlayerState();
                    if (value != null) {
                        return value;
                    }
                }
                result = "";
                break;
            case AD_PLAYHEAD:
                if (context != null) {
                    result = context.getAdPlayHead();
                }
                break;
            case ASSET_URI:
                if (context != null) {
                    result = context.getAssetUri();
                }
                break;
            case AD_SERVING_ID:
                if (context != null) {
                    result = context.getAdServingId();
                }
                break;
            case ERROR_CODE:
                if (context != null) {
                    result = context.getErrorCode();
                }
                break;
            case LIMIT_AD_TRACKING:
                // Encodes the flag computed at the top of the method, so a null context yields
                // "1".
                result = isTrackingLimited ? "1" : "0";
                break;
            // Macros with no case, such as AD_CATEGORIES, PLACEMENT_TYPE, DOMAIN or GDPR_CONSENT,
            // reach this branch and resolve to null.
            default:
                break;
        }
        return result;
    }
}
