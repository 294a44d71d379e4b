// Stand-in for the ad SDK's InteractivityManager (com.obleno.interactivead): the interactive ads
// module. The app never starts the ad SDK, so the module is only registered and never initialised.
package com.obleno.interactivead

object InteractivityManager
