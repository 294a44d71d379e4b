/*
 * Receives a loaded bitmap and shows it in the binding's image view b, hides the binding's view e
 * and notifies its g listener; a null bitmap changes nothing.
 */
package app.bridge;

import android.graphics.Bitmap;
import android.view.View;

import com.google.android.gms.cast.framework.media.internal.zza;
import com.google.android.gms.internal.cast.zzci;
import com.google.android.gms.internal.cast.zzcj;

public final class BitmapLoadCallback implements zza {
    public final zzcj binding;

    public BitmapLoadCallback(zzcj binding) {
        this.binding = binding;
    }

    @Override
    public final void zza(Bitmap bitmap) {
        zzci listener;
        zzcj imageBinding = this.binding;
        if (bitmap != null) {
            View view = imageBinding.e;
            if (view != null) {
                // 4 is View.INVISIBLE.
                view.setVisibility(4);
            }
            // 0 is View.VISIBLE.
            imageBinding.b.setVisibility(0);
            imageBinding.b.setImageBitmap(bitmap);
            listener = imageBinding.g;
            if (listener != null) {
                listener.zza();
            }
        }
    }
}
