/*
 * Downloads an HLS stream into the cache by listing every request SegmentDownloader must make:
 * media playlists, initialization segments, encryption keys and media segments. getSegments turns
 * the parsed playlist into that list, using addUrlSpecs for variant URLs and addSegmentSpecs for
 * each segment. start runs the download and stores each progress update in currentProgress before
 * calling the caller's callback.
 */
package com.talvafen.panther.sdk.managers.downloader

import android.net.Uri
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.offline.SegmentDownloader
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.util.UriUtil
import java.io.IOException
import java.util.concurrent.Executor

/**
 * 20000L is the largest start-time gap in ms over which SegmentDownloader may merge adjacent
 * segments into one request.
 */
class BALHlsDownloader(
    mediaItem: MediaItem,
    cacheDataSourceFactory: CacheDataSource.Factory,
    executor: Executor
) : SegmentDownloader<HlsPlaylist>(
    mediaItem,
    HlsPlaylistParser(),  // We need HLS specific code to extract the list of media playlists.
    cacheDataSourceFactory,
    executor,
    20000L
) {

    /**
     * Last percentage reported by the download; the callback reads it here instead of receiving it
     * as an argument.
     */
    var currentProgress: Float = 0F;
    /**
     * download blocks on the calling thread until every segment is fetched or an error is thrown.
     */
    fun start(onProgressChange: ()-> Unit) {
        download { contentLen, downloadLen, progress ->
            updateProgress(onProgressChange, contentLen, downloadLen, progress)
        }
    }

    private fun updateProgress(
        onProgressChange: () -> Unit,
        contentLen: Long,
        downloadLen: Long,
        progress: Float
    ) {
        currentProgress = progress
        onProgressChange.invoke()
    }

    /**
     * Each media playlist is queued at time 0 ahead of its own segments, so the playlists are
     * cached too; key URLs are deduplicated across all playlists.
     */
    override fun getSegments(dataSource: DataSource, playlist: HlsPlaylist, allowIncompleteList: Boolean): List<Segment> {
        val mediaPlaylistDataSpecs: MutableList<DataSpec?> = ArrayList()
        if (playlist is HlsMultivariantPlaylist) {
            addUrlSpecs(playlist.mediaPlaylistUrls, mediaPlaylistDataSpecs)
        } else {
            // A plain media playlist lists itself as the only playlist to fetch.
            mediaPlaylistDataSpecs.add(getCompressibleDataSpec(Uri.parse(playlist.baseUri)))
        }
        val segments: ArrayList<Segment> = ArrayList()
        var playlistSegments: List<HlsMediaPlaylist.Segment>
        val duplicateKeyUrls = HashSet<Uri>()
        for (mediaPlaylistDataSpec in mediaPlaylistDataSpecs) {
            segments.add(Segment( /* startTimeUs= */0, mediaPlaylistDataSpec!!))
            val mediaPlaylist: HlsMediaPlaylist
            try {
                mediaPlaylist =
                    getManifest(dataSource, mediaPlaylistDataSpec, allowIncompleteList) as HlsMediaPlaylist
            } catch (e: IOException) {
                // With allowIncompleteList a failing playlist is skipped, but the playlist entry
                // added above stays in the list.
                if (allowIncompleteList) {
                    // Regard media playlist as not downloaded and ignore the failure.
                    continue
                } else {
                    throw e
                }
            }
            playlistSegments = mediaPlaylist.segments
            var previousInitializationSegment: HlsMediaPlaylist.Segment? = null
            for (segment in playlistSegments) {
                val initializationSegment = segment.initializationSegment
                // An initialization segment is added only when it changes, e.g. s1 and s2 with A,
                // then s3 with B, gives A, s1, s2, B, s3; A is added again if it returns after B.
                if (initializationSegment != null && initializationSegment != previousInitializationSegment) {
                    addSegmentSpecs(mediaPlaylist, initializationSegment, duplicateKeyUrls, segments)
                    previousInitializationSegment = initializationSegment
                }
                addSegmentSpecs(mediaPlaylist, segment, duplicateKeyUrls, segments)
            }
        }
        return segments
    }


    fun addUrlSpecs(urls: List<Uri>, specs: MutableList<DataSpec?>) {
        for (url in urls) {
            specs.add(getCompressibleDataSpec(url))
        }
    }

    /** Adds segment to the list of segments.  */
    private fun addSegmentSpecs(
        mediaPlaylist: HlsMediaPlaylist,
        segment: HlsMediaPlaylist.Segment,
        urls: HashSet<Uri>,
        out: ArrayList<Segment>
    ) {
        var baseUri = mediaPlaylist.baseUri
        // Absolute start in µs, e.g. a playlist start of 10000000 plus a relative start of 4000000
        // gives 14000000.
        var segmentStartTimeUs = mediaPlaylist.startTimeUs + segment.relativeStartTimeUs
        val encryptionKeyUri = segment.fullSegmentEncryptionKeyUri
        if (encryptionKeyUri != null) {
            baseUri = baseUri!!
            val keyUri = UriUtil.resolveToUri(baseUri, encryptionKeyUri)
            // HashSet.add returns false for a key URI already seen, so each key is fetched only
            // once.
            if (urls.add(keyUri)) {
                out.add(Segment(segmentStartTimeUs, getCompressibleDataSpec(keyUri)))
            }
        }
        baseUri = baseUri!!
        // Relative segment URLs resolve against the playlist's base URI, and the byte range limits
        // the request to the segment's part of the file.
        val resolvedSegmentUri = UriUtil.resolveToUri(baseUri, segment.url)
        out.add(
            Segment(
            segmentStartTimeUs,
            DataSpec(
                resolvedSegmentUri, segment.byteRangeOffset, segment.byteRangeLength
            )
        ))
    }

}
