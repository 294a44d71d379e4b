// Plain stand-in for the ad SDK's companion-banner view (com.ad.core, whose view classes are not
// in this build, and no ad service is rebuilt): a plain frame in which no companion ad is ever shown.
package com.ad.core.companion;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdCompanionView extends FrameLayout {
    public AdCompanionView(Context context) {
        super(context);
    }

    public AdCompanionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdCompanionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
