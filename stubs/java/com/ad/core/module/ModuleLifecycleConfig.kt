// Stand-in for the ad SDK's ModuleLifecycleConfig (com.ad.core.module): the configuration of one
// SDK module.
package com.ad.core.module

interface ModuleLifecycleConfig {
    /** Whether the module runs. */
    val enabled: Boolean
}
