package app.bridge;

import com.google.android.gms.internal.ads.zzbha;
import com.google.android.gms.internal.ads.zzbhm;
import com.google.android.gms.internal.ads.zzbsx;
import com.google.android.gms.internal.ads.zzbsy;

/** Forwards a loaded custom format ad to the listener held by zzbsy. */
public final class CustomFormatAdForwarder extends zzbhm {
  public final zzbsy owner;

  public CustomFormatAdForwarder(zzbsy owner, zzbsx listener) {
    this.owner = owner;
  }

  @Override
  public final void zze(zzbha customFormatAd) {
    // The ad goes through owner.d first, so the callback receives that result rather than the raw
    // zzbha.
    owner.a.onCustomFormatAdLoaded(owner.d(customFormatAd));
  }
}
