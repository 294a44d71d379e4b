package com.talvafen.panther.sdk.feature.sections.ui.hero

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

public class ThumbnailSmoothScroller(
    context: Context
) : LinearSmoothScroller(context) {

    /**
     * Ignores snapPreference and always centers the target in the box, e.g. view 100..200 in box
     * 0..1000 gives 500 - 150 = 350.
     */
    public override fun calculateDtToFit(
        viewStart: Int,
        viewEnd: Int,
        boxStart: Int,
        boxEnd: Int,
        snapPreference: Int
    ): Int {
        // Calculate the center of the view and box
        val viewCenter = (viewStart + viewEnd) / 2
        val boxCenter = (boxStart + boxEnd) / 2
        
        // Return the distance to move to center the view
        return boxCenter - viewCenter
    }

    /**
     * At 160 dpi this is 0.625 ms per pixel; density scaling keeps the physical speed the same
     * across screens.
     */
    public override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // Time per pixel; a larger value scrolls slower
        return 100f / displayMetrics.densityDpi
    }
}
