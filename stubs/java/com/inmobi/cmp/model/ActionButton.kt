// Stand-in for the InMobi CMP (com.inmobi.cmp, not served here, and the consent service is not rebuilt):
// a custom action button of the CMP screens; never produced here.
package com.inmobi.cmp.model

class ActionButton
