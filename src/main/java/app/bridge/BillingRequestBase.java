/*
 * Subclasses zzdy with two empty constructors; the int one ignores its argument.
 */
package app.bridge;

import com.google.android.gms.internal.play_billing.zzdy;

public class BillingRequestBase extends zzdy {
    public BillingRequestBase() {}

    public BillingRequestBase(int unused) {}
}
