/*
 * Creates one zzckq when the class is initialized and shares it statically.
 */
package app.bridge;

import com.google.android.gms.internal.ads.zzckq;

public final class SharedHelperHolder {
  public static final zzckq helper = new zzckq();
}
