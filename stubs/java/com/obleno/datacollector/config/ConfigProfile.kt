// Stand-in for the ad SDK's profile call settings (com.obleno.datacollector.config): the format the
// device profile is sent in.
package com.obleno.datacollector.config

class ConfigProfile(val dataFormat: DataFormatEnum)
