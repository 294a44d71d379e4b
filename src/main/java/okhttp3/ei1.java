/*
 * Empty zzb implementation with three constructors, none of which stores its argument, so all
 * instances behave alike.
 */
package okhttp3;

import com.google.android.gms.internal.cloudmessaging.zzb;
import com.google.android.gms.internal.cloudmessaging.zzc;

public final class ei1 implements zzb {
    public ei1() {
    }

    public ei1(zzc owner) {
    }

    public ei1(int i) {
    }
}
