// Stand-in for the ad SDK's AdBreakPosition (com.obleno.datacollector.collectors): whether data is
// collected while an ad plays or between ads.
package com.obleno.datacollector.collectors

enum class AdBreakPosition { INSIDE_AD_BREAK, OUTSIDE_AD_BREAK }
