/*
 * Download progress callbacks for a podcast manager, each naming the asset involved: an error, a
 * byte progress update with downloaded and total counts, and completion.
 */
package com.ad.core.podcast;

import org.jetbrains.annotations.NotNull;

public interface AdPodcastManagerDownloadListener {

    void didReceive(@NotNull AdPodcastManager adPodcastManager, @NotNull Error error, @NotNull DownloadableAsset asset);

    void didDownload(@NotNull AdPodcastManager adPodcastManager, long bytesDownloaded, long totalBytes, @NotNull DownloadableAsset asset);

    void didFinishDownload(@NotNull AdPodcastManager adPodcastManager, @NotNull DownloadableAsset asset);
}
