package com.talvafen.panther.sdk.feature.player.fullscreen.ui.fragment

import androidx.fragment.app.Fragment

/**
 * Common base of the full-screen ad fragments. BALNavigatorUtils.addAdsFragment tags every ad
 * fragment it adds with this class's simple name, so one tag finds whichever ad is on screen.
 */
internal abstract class BaseAdFullScreenFragment : Fragment()
