// Stand-in for the ad SDK's AdRequestPair (com.obleno.core.request2): the request of one node of
// an ad request tree (a VAST wrapper and the requests it leads to). The vendored code only holds
// it.
package com.obleno.core.request2;

public final class AdRequestPair {
}
