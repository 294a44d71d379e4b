// Stand-in for the ad SDK's MercuryAnalyticsPlugin (com.obleno.mercury.plugin): the analytics
// module. The app never starts the ad SDK, so the module is only registered and never initialised.
package com.obleno.mercury.plugin

object MercuryAnalyticsPlugin
