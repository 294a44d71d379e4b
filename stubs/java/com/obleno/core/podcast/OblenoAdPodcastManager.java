// Stand-in for the ad SDK's OblenoAdPodcastManager (com.obleno.core.podcast): the podcast manager
// that fetches a podcast's ad file (VAST or SMC) for its listening session and plays its ad breaks.
// The app never configures the ad SDK: it fetches no ad file, plays no ad media and sends
// nothing. The static access* methods are the ones the vendored callbacks call by name.
package com.obleno.core.podcast;

import android.net.Uri;

import com.ad.core.adFetcher.model.AdParameters;
import com.ad.core.adFetcher.model.InLine;
import com.ad.core.module.AdDataForModules;
import com.ad.core.podcast.AdPodcastManager;
import com.obleno.common.AdPlayer;
import com.obleno.common.log.AdLogger;
import com.obleno.common.log.LogType;
import com.obleno.core.podcast.ads.PodcastAdData;
import com.obleno.core.podcast.ads.SmcFileCallback;
import com.obleno.core.podcast.ads.VastFileCallback;

public class OblenoAdPodcastManager extends AdPodcastManager {
    /** Whether the ad file is fetched as VAST rather than SMC. */
    public boolean useVast;

    public OblenoAdPodcastManager(AdPlayer player) {
        super(player);
    }

    public void logErrorFetchingSessionId(String uri, String message) {
        AdLogger.INSTANCE.log(LogType.e, "OblenoAdPodcastManager", "Fetch session id for " + uri + " failed: " + message);
    }

    /** Would play the media file of an extended ad; no ad media is played, so false. */
    public boolean playMediaFile(AdDataForModules ad) {
        return false;
    }

    private void superPlay(Uri uri) {
        super.play(uri);
    }

    public static void accessSuperPlay(OblenoAdPodcastManager manager, Uri uri) {
        manager.superPlay(uri);
    }

    /** Would apply an ad context to the ad at index; no ad is loaded. */
    public static void accessProcessAdContext(OblenoAdPodcastManager manager, int index, PodcastAdData ad, String adContext) {
    }

    /** Would forget the stored download location of uri; none is stored. */
    public static void accessRemoveLocationFromPreference(OblenoAdPodcastManager manager, Uri uri) {
    }

    /** Would copy the fetched ad parameters and inline ad into the ad's data; no ad is fetched. */
    public static void accessUpdateAdDataFields(OblenoAdPodcastManager manager, PodcastAdData ad, AdParameters adParameters, InLine inLine) {
    }

    /** Fetches no VAST file: the continuation is told there is none. */
    public static void accessFetchVastFileWithContinuation(OblenoAdPodcastManager manager, Uri uri, String sessionId, VastFileCallback continuation) {
        continuation.invoke(null);
    }

    /** Fetches no SMC file: the continuation is told there is none. */
    public static void accessFetchSmcFileWithContinuation(OblenoAdPodcastManager manager, Uri uri, String sessionId, SmcFileCallback continuation) {
        continuation.invoke(null);
    }
}
