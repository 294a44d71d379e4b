// Stand-in for the ad SDK's Wrapper VAST model (com.ad.core.adFetcher.model); wrapper ads are not
// followed in this app, so it carries no fields.
package com.ad.core.adFetcher.model

class Wrapper
