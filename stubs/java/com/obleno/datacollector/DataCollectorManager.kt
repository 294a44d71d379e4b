// Stand-in for the ad SDK's DataCollectorManager (com.obleno.datacollector): the data collection
// module. The app never starts the ad SDK, so the module is only registered and never initialised.
package com.obleno.datacollector

object DataCollectorManager
