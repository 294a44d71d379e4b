// Stand-in for the InMobi CMP (com.inmobi.cmp, not served here, and the consent service is not rebuilt):
// Google additional-consent data; never produced here.
package com.inmobi.cmp.core.model

class ACData
