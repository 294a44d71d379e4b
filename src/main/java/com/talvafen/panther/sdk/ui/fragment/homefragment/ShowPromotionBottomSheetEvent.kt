package com.talvafen.panther.sdk.ui.fragment.homefragment

/**
 * Posted from onStop of the permission and boost sheets, so the home tab may show its promotion
 * sheet next; carries no data.
 */
class ShowPromotionBottomSheetEvent
