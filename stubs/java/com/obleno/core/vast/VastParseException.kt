// Stand-in for the ad SDK's VastParseException (com.obleno.core.vast).
package com.obleno.core.vast

class VastParseException(message: String? = null) : Exception(message)
