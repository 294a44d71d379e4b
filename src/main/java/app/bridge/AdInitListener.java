/*
 * Receives the ads SDK initialization callback and passes its status unchanged to the static
 * onInitialized of BALPlayerApplication.
 */
package app.bridge;

import com.talvafen.panther.sdk.BALPlayerApplication;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdInitListener implements OnInitializationCompleteListener {
  public AdInitListener() {}

  /**
   * The int argument is ignored; both constructors build the same stateless listener.
   */
  public AdInitListener(int unused) {}

  @Override
  public final void onInitializationComplete(
      InitializationStatus initializationStatus) {
    BALPlayerApplication.onInitialized(initializationStatus);
  }
}
