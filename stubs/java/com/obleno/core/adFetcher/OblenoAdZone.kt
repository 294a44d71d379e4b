// Stand-in for the ad SDK's OblenoAdZone (com.obleno.core.adFetcher): one ad zone an ad request
// asks for. The vendored code only hands it on.
package com.obleno.core.adFetcher

class OblenoAdZone
