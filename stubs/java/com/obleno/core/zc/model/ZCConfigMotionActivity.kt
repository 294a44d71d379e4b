// Stand-in for the ad SDK's ZCConfigMotionActivity (com.obleno.core.zc.model): the remote settings
// of motion activity tracking. The vendored code only hands it on.
package com.obleno.core.zc.model

class ZCConfigMotionActivity
