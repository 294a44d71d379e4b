// Stand-in for the ad SDK's NonLinearAds VAST model (com.ad.core.adFetcher.model); nothing reads
// its content, so it carries no fields.
package com.ad.core.adFetcher.model

class NonLinearAds
