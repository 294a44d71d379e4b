// Stand-in for the ad SDK's ActivityTransitionManager (com.obleno.datacollector.transition): would
// follow the user's motion activity (still, walking, in a vehicle...). The app never starts the ad
// SDK, so no motion activity is followed.
package com.obleno.datacollector.transition

import com.obleno.core.zc.model.ZCConfigMotionActivity

class ActivityTransitionManager(private val config: ZCConfigMotionActivity) {
    fun initialize() {}

    fun cleanup() {}
}
