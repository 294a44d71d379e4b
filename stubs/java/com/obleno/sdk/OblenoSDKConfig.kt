// Stand-in for the ad SDK's OblenoSDKConfig (com.obleno.sdk): the settings the SDK is started
// with. The vendored code only hands it on.
package com.obleno.sdk

class OblenoSDKConfig
