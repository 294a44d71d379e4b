// Stand-in for the ad SDK's Topics module (com.obleno.core.topics): the Topics API interests that
// ad requests carry. No topics are read here.
package com.obleno.core.topics

import com.obleno.core.result.NoFillState
import com.obleno.core.result.TopicsResult

object TopicsPluginManager {
    fun getCurrentTopics(): TopicsResult = NoFillState.INSTANCE
}
