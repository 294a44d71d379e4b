/*
 * Runs the SDK startup sequence as a suspend function. It registers the lifecycle modules,
 * resolves the installation id into OblenoSDK.d and syncs the zc config with it, and only then
 * initializes the enabled modules, because their enablement comes from that synced config.
 * Settings taken from the config (omsdk, session lifetime, user agent) are applied next. Finally e
 * is set to true, onReady runs on the main thread, and f is set to false.
 */
package com.obleno.sdk.a

import android.content.Context

import com.ad.core.AdSDK
import com.ad.core.AdvertisementSettings
import com.ad.core.module.ModuleLifecycleConfig
import com.ad.core.module.ModuleLifecycleManager
import com.ad.core.utils.phone.Session
import com.obleno.common.CommonContext
import com.obleno.common.analytics.AnalyticsCollector
import com.obleno.common.analytics.AnalyticsEvent
import com.obleno.common.log.AdLogger
import com.obleno.common.log.LogType
import com.obleno.core.OblenoCoreManager
import com.obleno.core.topics.TopicsPluginManager
import com.obleno.core.zc.ZCManager
import com.obleno.datacollector.DataCollectorManager
import com.obleno.interactivead.InteractivityManager
import com.obleno.mercury.plugin.MercuryAnalyticsPlugin
import com.obleno.omsdk.plugin.OmidPartner
import com.obleno.omsdk.plugin.OmsdkPlugin
import com.obleno.sdk.OblenoSDK
import com.obleno.sdk.OblenoSDKConfig

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * onReady is optional; when it is null, the main dispatcher is never entered and f is still set to
 * false at the end.
 */
internal suspend fun runSdkStartup(
    context: Context,
    config: OblenoSDKConfig,
    onReady: (() -> Unit)?,
) {
    // Register the lifecycle modules
    ModuleLifecycleManager.addModule(InteractivityManager)
    ModuleLifecycleManager.addModule(DataCollectorManager)
    ModuleLifecycleManager.addModule(OmsdkPlugin)
    ModuleLifecycleManager.addModule(MercuryAnalyticsPlugin)
    ModuleLifecycleManager.addModule(TopicsPluginManager)

    AdvertisementSettings.getCachedAdvertisingSuspendable().apply {
        AdLogger.log(LogType.i, "OblenoSDK", "cached advertising id: $id")
    }

    // OblenoSDK.d is assigned even when getInstallationId returns null; only the sdk-initialize
    // analytics event is skipped in that case, and it is also skipped when AdSDK.analytics is
    // null.
    OblenoSDK.d = OblenoSDK.getInstallationId(context,config)?.also {
        //analytics
        AdSDK.analytics?.log(
            AnalyticsEvent(
                name = "sdk-initialize",
                service = "LIFECYCLE",
                level = AnalyticsCollector.Level.INFO,
                params = mapOf(
                    "installationId" to it
                )
            )
        )
    }

    val zcManager = ZCManager
    // A failed sync does not stop startup; the zc config keeps its default values, and the steps
    // below read those instead.
    if (!zcManager.setSyncedInstallationId(OblenoSDK.d)) {
        AdLogger.log(LogType.w, "OblenoSDK", "Unable to get the zc config file for the installationId \"${OblenoSDK.d}\". The default values will be used.")
    }

    // Modules are initialized once the zc config has been synced
    ModuleLifecycleManager.initializeEnabledModules { }

    // Adjust adswizzcore api frameworks and omid partner according to omsdk config value
    val omsdkConfig = zcManager.zcConfig.modules["omsdk"].let {
        // If there is no "omsdk" entry, or it is not a ModuleLifecycleConfig, OmsdkPlugin's
        // default configuration decides.
        it as? ModuleLifecycleConfig
    } ?: OmsdkPlugin.defaultConfiguration()
    // When omsdk is disabled, the API frameworks and OMID partner are left untouched.
    if (omsdkConfig.enabled) {
        OblenoCoreManager.setApiFrameworks("7,501")
        OblenoCoreManager.omidPartner = "Obleno/" + OmidPartner.hostAppVersion
    }

    // A null sessionIdLifetime leaves the session refresh interval unchanged.
    zcManager.zcConfig.general.sessionIdLifetime?.toDouble()?.let { Session.updateSessionRefreshInterval(it) }
    // Only the "webWithAppInfo" type builds a custom agent, for example name MyApp and version 2.1
    // give "MyApp/2.1"; every other type passes null.
    val customUserAgent = if (zcManager.zcConfig.general.userAgentType == "webWithAppInfo") "${AdSDK.applicationName}/${AdSDK.applicationVersion}" else null
    CommonContext.setUserAgentType(zcManager.zcConfig.general.userAgentType, customUserAgent)

    OblenoSDK.e.set(true)

    // withContext suspends until the callback returns on Main, so f is set to false only after
    // onReady has finished.
    onReady?.let {
        withContext(Dispatchers.Main) {
            it.invoke()
        }
    }
    OblenoSDK.f.set(false)
}
