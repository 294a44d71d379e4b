// Stand-in for the ad SDK's ConfigPolling (com.obleno.datacollector.config): the settings of the
// data collector's periodic polls. The vendored code only hands it on.
package com.obleno.datacollector.config

class ConfigPolling
