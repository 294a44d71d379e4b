// Stand-in for the ad SDK's CommonContext (com.obleno.common): the user agent the SDK's requests
// send. Until an agent is chosen it is null and callers fall back to the device agent.
package com.obleno.common

object CommonContext {
    /** The agent to send, or null for the device default. */
    var userAgent: String? = null
        private set

    /**
     * Chooses the agent from the SDK configuration: [customUserAgent] when one is given, else none
     * so the device default applies. [type] names the configured kind of agent.
     */
    @Suppress("UNUSED_PARAMETER")
    fun setUserAgentType(type: String?, customUserAgent: String?) {
        userAgent = customUserAgent
    }
}
