// Stand-in for the ad SDK's AdManagerSettings (com.ad.core.adManager): playback settings of an
// AdManager; the app sets none, so it carries no options.
package com.ad.core.adManager

class AdManagerSettings
