// Stand-in for the ad SDK's VastFormatException (com.obleno.core.vast): a value of a VAST element
// that does not have the expected format.
package com.obleno.core.vast

class VastFormatException(val value: String?, val tag: String) : Exception("Invalid value '$value' in <$tag>")
