/*
 * Consumer that calls drmKeysRestored on each DrmSessionEventListener.EventDispatcher passed to
 * accept; the int constructor ignores its argument.
 */
package app.bridge;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.util.Consumer;

public final class DrmKeysRestoredEvent implements Consumer {
	public DrmKeysRestoredEvent() {
	}

	@Override
	public final void accept(Object eventDispatcher) {
		((DrmSessionEventListener.EventDispatcher) eventDispatcher).drmKeysRestored();
	}

	public DrmKeysRestoredEvent(int i) {
	}
}
