/*
 * Wraps a zzji and converts between it and one-character strings through zzjl.
 */
package app.bridge;

import android.text.TextUtils;

import com.google.android.gms.measurement.internal.zzji;
import com.google.android.gms.measurement.internal.zzjl;

/** Holds a zzji parsed from a one-character string. */
public final class ValueHolder {
  public final zzji value;

  public ValueHolder(zzji value) {
    this.value = value;
  }

  public static ValueHolder fromString(String input) {
    // TextUtils.isEmpty also covers null, so null, empty or longer input falls back to
    // zzji.UNINITIALIZED; only a single character reaches zzjl.e, while "ab" yields UNINITIALIZED.
    zzji parsed = TextUtils.isEmpty(input) || input.length() > 1
            ? zzji.UNINITIALIZED
            : zzjl.e(input.charAt(0));
    return new ValueHolder(parsed);
  }

  public final zzji getValue() {
    return value;
  }

  public final String toText() {
    return String.valueOf(zzjl.f(value));
  }
}
