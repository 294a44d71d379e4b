// Plain stand-in for AndroidX MediaRouter's route button (androidx.mediarouter, not in this build).
// There is no media router behind it, so it offers no routes and a tap opens no picker.
package androidx.mediarouter.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Unlike the AndroidX button, it has no setRouteSelector and draws no icon.
 */
public class MediaRouteButton extends View {
    public MediaRouteButton(Context context) {
        super(context);
    }

    public MediaRouteButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaRouteButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
