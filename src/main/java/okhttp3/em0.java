/*
 * Creates an Android ad-services UpdateSignalsRequest.Builder for the given Uri, with no other
 * options set.
 */
package okhttp3;

import android.adservices.signals.UpdateSignalsRequest;
import android.net.Uri;

public final class em0 {
    public static UpdateSignalsRequest.Builder newBuilder(Uri uri) {
        return new UpdateSignalsRequest.Builder(uri);
    }
}
