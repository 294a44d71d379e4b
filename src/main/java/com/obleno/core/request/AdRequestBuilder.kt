/*
 * Collects ad server parameters through chainable setters, each storing one value and returning
 * the same builder, then turns them into an AdRequest2 in build. Setters may be called in any
 * order, and a repeated call overwrites the earlier value. The two flag setters can only switch
 * their flag on, never off. build checks that a server and a scheme were given, then copies every
 * field, set or still null, into the request.
 */
package com.obleno.core.request

import com.obleno.common.SDKError
import com.obleno.core.adFetcher.OblenoAdZone

/**
 * AdRequestBuilder is a class responsible for building an ad request, by stocking every ad server parameter.
 */
class AdRequestBuilder {

    private var zones: Set<OblenoAdZone>? = null
    private var companionZones: String? = null
    private var duration: Long? = null
    private var path: String?  = null
    /**
     * Starts empty, so build fails unless withScheme was called with a non-empty string.
     */
    private var scheme: String = ""
    private var zoneAlias: String? = null

    /**
     * Starts empty, so build fails unless withServer was called with a non-empty string.
     */
    private var server: String = ""
    private var tagsArray: String? = null
    private var palNonce: String? = null
    private var referrer: String? = null

    private var userConsentV2: String? = null

    /**
     * Only withRepoKey changes this, and only to true, so it stays on for the builder's lifetime.
     */
    private var repoKey: Boolean = false

    /**
     * Only isPlayingLive changes this, and only to true, so it stays on for the builder's
     * lifetime.
     */
    private var playingLive: Boolean = false

    fun isPlayingLive(): AdRequestBuilder {
        playingLive = true
        return this
    }

    fun withCompanionZones(companionZones: String?): AdRequestBuilder {
        this.companionZones = companionZones
        return this
    }

    fun withDuration(duration: Long?): AdRequestBuilder {
        this.duration = duration
        return this
    }

    fun withPalNonce(palNonce: String?): AdRequestBuilder {
        this.palNonce = palNonce
        return this
    }

    fun withPath(pathString: String): AdRequestBuilder {
        this.path = pathString
        return this
    }

    fun withReferrer(referrer: String?): AdRequestBuilder {
        this.referrer = referrer
        return this
    }

    fun withRepoKey(): AdRequestBuilder {
        this.repoKey = true
        return this
    }

    fun withScheme(schemeString: String): AdRequestBuilder {
        this.scheme = schemeString
        return this
    }

    fun withServer(server: String): AdRequestBuilder {
        this.server = server
        return this
    }

    fun withTagsArray(tagsArray: String?): AdRequestBuilder {
        this.tagsArray = tagsArray
        return this
    }


    fun withUserConsentV2(userConsentV2: String?): AdRequestBuilder {
        this.userConsentV2 = userConsentV2
        return this
    }

    fun withZoneAlias(zoneAlias: String?): AdRequestBuilder {
        this.zoneAlias = zoneAlias
        return this
    }

    fun withZones(zones: Set<OblenoAdZone>): AdRequestBuilder {
        this.zones = zones
        return this
    }

    fun build(): AdRequest2 {
        // Server is checked before scheme, so when both are missing the thrown error is
        // MISSING_AD_SERVER.
        if (server.isEmpty()){
            throw SDKError.buildSdkError(SDKError.SDKErrorCode.MISSING_AD_SERVER)
        }

        if (scheme.isEmpty()){
            throw SDKError.buildSdkError(SDKError.SDKErrorCode.MISSING_HTTP_SCHEME)
        }

        // Fields never set are passed as null, and the builder keeps its state, so building again
        // yields a request with the same values.
        return AdRequest2(
            scheme = scheme,
            zoneAlias = zoneAlias,
            duration = duration,
            zones = zones,
            companionZones = companionZones,
            tagsArray = tagsArray,
            referrer = referrer,
            server = server,
            path = path,
            palNonce = palNonce,
            userConsentV2 = userConsentV2,
            repoKey = repoKey,
            playingLive = playingLive
        )
    }
}
