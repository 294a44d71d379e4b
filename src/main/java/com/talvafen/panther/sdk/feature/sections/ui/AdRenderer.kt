package com.talvafen.panther.sdk.feature.sections.ui

import android.content.Context
import android.widget.FrameLayout
import com.talvafen.commons.api.pojo.response.timeline.Section

/**
 * Base class for all ad renderers
 */
abstract class AdRenderer(context: Context) : FrameLayout(context) {
    
    /**
     * Initialize and configure the ad renderer with the given section
     * @param section The section containing ad configuration
     */
    abstract fun render(section: Section)
    
    /**
     * Clean up resources when the ad is no longer needed
     */
    open fun cleanup() {
        // Default implementation - override in subclasses if needed
    }
}
