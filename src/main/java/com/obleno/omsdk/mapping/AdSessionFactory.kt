/*
 * Creates native OMID ad sessions for a partner, activating the OMID SDK with the application
 * context when it is not yet active. createNative builds the configuration from the creative and
 * impression types. It then builds the session context from the script that OmidJsLoader loads,
 * the verification resources and the optional URL and reference data. Any failure while loading
 * the script or creating the session yields null instead of an exception.
 */
package com.obleno.omsdk.mapping

import android.content.Context
import com.iab.omid.library.adswizz.Omid
import com.iab.omid.library.adswizz.adsession.AdSession
import com.iab.omid.library.adswizz.adsession.AdSessionConfiguration
import com.iab.omid.library.adswizz.adsession.AdSessionContext
import com.iab.omid.library.adswizz.adsession.CreativeType
import com.iab.omid.library.adswizz.adsession.ImpressionType
import com.iab.omid.library.adswizz.adsession.Owner
import com.iab.omid.library.adswizz.adsession.Partner
import com.iab.omid.library.adswizz.adsession.VerificationScriptResource

class AdSessionFactory(
    private val partner: Partner,
    private val omidJsLoader: OmidJsLoader,
    val context: Context
) {
    /**
     * Activation gets this application context, not the context passed in.
     */
    private val applicationContext: Context = context.applicationContext

    fun createNative(
        verificationScriptResources: List<VerificationScriptResource>,
        creativeType: CreativeType,
        impressionType: ImpressionType,
        contentUrl: String = "",
        customReferenceData: String = ""
    ): AdSession? {

        if (!Omid.isActive()) {
            try {
                // Activation errors are ignored; session creation below still runs, and its
                // failures are caught there.
                Omid.activate(applicationContext)
            } catch (e: Exception) {
            }
        }
        val owner = Owner.NATIVE
        // Native owns impressions and media events, except that HTML and native display creatives
        // get Owner.NONE for media events; verification scripts are not isolated.
        val adSessionConfiguration = AdSessionConfiguration.createAdSessionConfiguration(
            creativeType,
            impressionType,
            owner,
            if (creativeType == CreativeType.HTML_DISPLAY || creativeType == CreativeType.NATIVE_DISPLAY) Owner.NONE else owner,
            false
        )
        return try {
            val omidJsServiceContent = omidJsLoader.getOmidJs()
            val adSessionContext: AdSessionContext =
                AdSessionContext.createNativeAdSessionContext(
                    partner,
                    omidJsServiceContent,
                    verificationScriptResources,
                    contentUrl,
                    customReferenceData
                )
            AdSession.createAdSession(
                adSessionConfiguration,
                adSessionContext
            )

        } catch (e: Exception) {
            null
        }
    }
}
