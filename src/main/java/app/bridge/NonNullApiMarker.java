/*
 * Empty interface carrying ExoPlayer's NonNullApi annotation; it declares no methods.
 */
package app.bridge;

import com.google.android.exoplayer2.util.NonNullApi;

@NonNullApi
public interface NonNullApiMarker {
}
