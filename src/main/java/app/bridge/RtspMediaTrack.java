/*
 * Parses a comma-separated list of media track entries into immutable RtspMediaTrack values, each
 * holding a resolved URI, a sequence number and an RTP time. parseList reads the url, seq and
 * rtptime attributes and uses resolveUri to make each url absolute against the base; any malformed
 * piece ends the parse with ParserException.
 */
package app.bridge;

import android.net.Uri;

import androidx.annotation.VisibleForTesting;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.UriUtil;
import com.google.android.exoplayer2.util.Util;
import com.google.common.collect.ImmutableList;

/**
 * A representation of an RTSP media track's timing.
 */
@Deprecated
public final class RtspMediaTrack {

  public static ImmutableList<RtspMediaTrack> parseList(String mediaTags, Uri mediaBaseUri)
      throws ParserException {
    ImmutableList.Builder<RtspMediaTrack> mediaTracks = new ImmutableList.Builder<>();
    String[] segments = Util.split(mediaTags, ",");
    for (String segment : segments) {
      String[] mediaAttributes = Util.split(segment, ";");
      Uri uri = null;
      int seq = -1;
      long rtpTime = C.TIME_UNSET;
      for (String attr : mediaAttributes) {
        try {
          // An attribute without '=' yields a one-element array, so reading splitResult[1] throws
          // and the catch below reports it as malformed.
          String[] splitResult = Util.splitAtFirst(attr, "=");
          String key = splitResult[0];
          String value = splitResult[1];
          switch (key) {
            case "url":
              uri = resolveUri(value, mediaBaseUri);
              break;
            case "seq":
              seq = Integer.parseInt(value);
              break;
            case "rtptime":
              rtpTime = Long.parseLong(value);
              break;
            default:
              // This ParserException is itself caught below and rethrown with the whole attribute
              // as context.
              throw ParserException.createForMalformedManifest(key, /* cause= */ null);
          }
        } catch (Exception e) {
          throw ParserException.createForMalformedManifest(attr, /* cause= */ e);
        }
      }
      // A track needs a URI with a scheme and at least one of seq or rtptime; for example, a url
      // plus seq=5 passes with the time left unset.
      if (uri == null || uri.getScheme() == null || (seq == -1 && rtpTime == C.TIME_UNSET)) {
        // We got impossible uri, sequence number or relative time.
        throw ParserException.createForMalformedManifest(segment, /* cause= */ null);
      }
      mediaTracks.add(new RtspMediaTrack(rtpTime, seq, uri));
    }
    return mediaTracks.build();
  }

  @VisibleForTesting
  public static Uri resolveUri(String uriString, Uri mediaBaseUri) {
    // The base must have the rtsp scheme; a missing scheme or any other one fails these
    // assertions.
    Assertions.checkArgument(Assertions.checkNotNull(mediaBaseUri.getScheme()).equals("rtsp"));
    Uri uri = Uri.parse(uriString);
    if (uri.isAbsolute()) {
      return uri;
    }
    uri = Uri.parse("rtsp://" + uriString);
    String mediaBaseUriString = mediaBaseUri.toString();
    if (Assertions.checkNotNull(uri.getHost()).equals(mediaBaseUri.getHost())) {
      return uri;
    } else {
      return mediaBaseUriString.endsWith("/")
          ? UriUtil.resolveToUri(mediaBaseUriString, uriString)
          : UriUtil.resolveToUri(mediaBaseUriString + "/", uriString);
    }
  }

  /** The RTP time from the {@code rtptime} attribute, or {@link C#TIME_UNSET}. */
  public final long timeUs;

  /** The sequence number from the {@code seq} attribute, or -1. */
  public final int sequence;

  /** The uri of this media track. */
  public final Uri uri;

  public RtspMediaTrack(long timeUs, int sequence, Uri uri) {
    this.timeUs = timeUs;
    this.sequence = sequence;
    this.uri = uri;
  }
}
