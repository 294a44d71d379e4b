/*
 * Turns a JSON array of ad verifications into OMID VerificationScriptResource lists and can append
 * fixed test scripts. toVerificationScriptResources parses each element into a Verification, and
 * generateVerificationScriptResources turns those into resources. addTestScripts then appends the
 * validation script and then the certification script, as the flags ask. Bad JSON, bad elements
 * and bad URLs are logged and skipped, so the caller gets a list back, possibly empty.
 */
package com.obleno.omsdk.mapping

import com.ad.core.adFetcher.model.JavaScriptResource
import com.ad.core.adFetcher.model.Verification
import com.ad.core.utils.common.extension.CharSequence_UtilsKt.isEmptyOrBlank
import com.obleno.common.log.DefaultLogger
import com.iab.omid.library.adswizz.adsession.VerificationScriptResource
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.net.MalformedURLException
import java.net.URL

object OmsdkScriptUtils {
    /**
     * Both flags are off, so callers that omit test params get no test scripts.
     */
    private val defaultTestParams: OMSDKTestParams = OMSDKTestParams()

    @JvmStatic
    fun addTestScripts(
        omsdkTestParams: OMSDKTestParams,
        resources: MutableList<VerificationScriptResource>
    ) {
        // When both flags are set, the validation script is appended before the certification
        // script.
        if (omsdkTestParams.addVerificationScript) {
            addVerificationValidationScript(resources)
        }
        if (omsdkTestParams.addComplianceScript) {
            addCertificationScript(resources)
        }
    }
    
    @JvmStatic
    fun toVerificationScriptResources(
        adVerificationsJsonString: String?,
        omsdkTestParams: OMSDKTestParams = defaultTestParams
    ): MutableList<VerificationScriptResource> {
        val obleNoVerificationDataList: MutableList<Verification> = mutableListOf()

        // Null, empty or blank input skips parsing, so the result holds only the test scripts the
        // flags request.
        if (!isEmptyOrBlank(adVerificationsJsonString)) {
            val jsonArray: JSONArray = try {
                JSONArray(adVerificationsJsonString)
            } catch (e: JSONException) {
                DefaultLogger.e(TAG, "toVerificationScriptResources() called with: adVerificationsJsonString = [$adVerificationsJsonString]", e)
                // Unparseable JSON returns early with an empty verification list, so the result
                // holds only the requested test scripts.
                return generateVerificationScriptResources(obleNoVerificationDataList).also { addTestScripts(omsdkTestParams, it) }
            }
            // Each element is parsed on its own; a failing element is logged and dropped without
            // affecting the others.
            for (index in 0 until jsonArray.length()) {
                try {
                    val jsonObject: JSONObject = jsonArray.getJSONObject(index)
                    // getString throws when vendor is missing, which drops this element; the
                    // optString calls below do not throw for missing keys.
                    val vendor: String = jsonObject.getString("vendor")
                    val parameters: String = jsonObject.optString("parameters")
                    val resources: String = jsonObject.optString("resources")
                    val javascriptResourceList: MutableList<JavaScriptResource> =
                        mutableListOf(JavaScriptResource("omid", null, resources))
                    val obleNoVerification = Verification(
                        javaScriptResources = javascriptResourceList,
                        verificationParameters = parameters,
                        vendor = vendor
                    )
                    obleNoVerificationDataList.add(obleNoVerification)
                } catch (e: JSONException) {
                    DefaultLogger.e(TAG, "toVerificationScriptResources() called with: adVerificationsJsonString = [$adVerificationsJsonString]", e)
                }
            }
        }
        // Test scripts are appended after the resources parsed from JSON.
        return generateVerificationScriptResources(obleNoVerificationDataList).also { addTestScripts(omsdkTestParams, it) }
    }

    /**
     * With a null list the resource is still built and logged, but it is not added anywhere.
     */
    fun addCertificationScript(verificationScriptResourceList: MutableList<VerificationScriptResource>?) {
        try {
            val certificationScriptResource: VerificationScriptResource =
                VerificationScriptResource.createVerificationScriptResourceWithParameters(
                    VENDOR,
                    URL(CERTIFICATION_URL),
                    PARAMS
                )
            verificationScriptResourceList?.add(certificationScriptResource)
            DefaultLogger.d(TAG, "addCertificationScript() adding addCertificationScript = [${certificationScriptResource.resourceUrl}]")
        } catch (e: MalformedURLException) {
            DefaultLogger.e(TAG, "OmsdkTracker called with bad CERTIFICATION_URL??? = [$CERTIFICATION_URL]", e)
        }
    }

    fun addVerificationValidationScript(resources: MutableList<VerificationScriptResource>) {
        try {
            val verificationScriptResource: VerificationScriptResource =
                VerificationScriptResource.createVerificationScriptResourceWithoutParameters(
                    URL(VALIDATION_VERIFICATION_URL)
                )
            // Mutates the caller's list in place.
            resources.add(verificationScriptResource)
            DefaultLogger.d(TAG, "toVerificationScriptResources() adding verificationScriptResource = [${verificationScriptResource.resourceUrl}]")
        } catch (e: MalformedURLException) {
            DefaultLogger.e(TAG, "OmsdkTracker called with bad VALIDATION_VERIFICATION_URL??? = [$VALIDATION_VERIFICATION_URL]", e)
        }
    }
    
    /**
     * Builds one resource for each distinct JavaScriptResource of each verification, adding vendor
     * and parameters only when both are non-blank. For example, vendor v, parameters p and two
     * equal script entries give one resource with parameters, while blank parameters give one
     * without. A bad URL or other exception abandons the rest of that verification but keeps the
     * resources already added for it, then moves on to the next verification.
     */
    internal fun generateVerificationScriptResources(obleNoVerificationData: MutableList<Verification>): MutableList<VerificationScriptResource> {
        val verificationScriptResourceList: MutableList<VerificationScriptResource> = mutableListOf()
        for (obleNoVerification: Verification in obleNoVerificationData) {
            var vendor: String? = null
            var verificationParameters: String? = null
            var javaScriptResources: List<JavaScriptResource>?
            try {
                vendor = obleNoVerification.vendor
                verificationParameters = obleNoVerification.verificationParameters
                javaScriptResources = obleNoVerification.javaScriptResources

                // Passing through a set removes duplicates by JavaScriptResource equality; a null
                // list yields no iterations.
                for (javascriptResource: JavaScriptResource in javaScriptResources?.toMutableSet()?.toList().orEmpty()) {
                    val verificationScriptResource: VerificationScriptResource =
                        if (verificationParameters != null && !isEmptyOrBlank(verificationParameters) && !isEmptyOrBlank(vendor)) {
                            DefaultLogger.d(
                                TAG,
                                "toVerificationScriptResources(): Creating verificationScriptResourceWithParams [vendor = $vendor][url = $javascriptResource][params = $verificationParameters"
                            )
                            VerificationScriptResource.createVerificationScriptResourceWithParameters(
                                vendor,
                                URL(javascriptResource.value),
                                verificationParameters
                            )
                        } else {
                            DefaultLogger.d(
                                TAG,
                                "toVerificationScriptResources(): Creating verificationScriptResourceWithoutParams [vendor = $vendor][url = $javascriptResource]"
                            )
                            VerificationScriptResource.createVerificationScriptResourceWithoutParameters(
                                URL(javascriptResource.value)
                            )
                        }
                    verificationScriptResourceList.add(verificationScriptResource)
                }
            } catch (e: MalformedURLException) {
                DefaultLogger.e(TAG, "toVerificationScriptResources() called with: Verification = [$obleNoVerification]", e)
            } catch (e: Exception) {
                DefaultLogger.e(TAG, "toVerificationScriptResources() called with: Verification = [$obleNoVerification]", e)
            }
        }
        return verificationScriptResourceList
    }

    private const val TAG = "OmsdkUtil"
    /**
     * The validation script is added without vendor or parameters.
     */
    private const val VALIDATION_VERIFICATION_URL =
        "https://www.examplestream.example/static/ads/omsdk-v1_3/omid-validation-verification-script-v1-pinglocal.js"
    private const val CERTIFICATION_URL =
        "https://s3-us-west-2.amazonaws.com/updated-omsdk-files/compliance-js/omid-validation-verification-script-v1-EXAMPLESTREAM-05122023.js"
    /**
     * VENDOR and PARAMS are sent only with the certification script.
     */
    private const val VENDOR = "iabtechlab.com-omid"
    private const val PARAMS = "iabtechlab-acmeaudio"
}
