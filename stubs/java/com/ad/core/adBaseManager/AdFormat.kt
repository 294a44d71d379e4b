// Stand-in for the ad SDK's AdFormat (com.ad.core.adBaseManager): how an ad is delivered.
package com.ad.core.adBaseManager

enum class AdFormat { NORMAL, EXTENSION }
