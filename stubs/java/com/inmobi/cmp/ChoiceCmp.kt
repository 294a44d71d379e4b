// Stand-in for the InMobi CMP (com.inmobi.cmp, not served here, and the consent service is not rebuilt):
// there is no consent form. Starting it reports, as soon as the main thread is free (the real CMP
// answers after loading), that the CMP could not load, so consent stays at its defaults; asking it
// to show a consent screen shows nothing and reports the CMP UI hidden at once.
package com.inmobi.cmp

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import com.inmobi.cmp.data.model.ChoiceStyle
import com.inmobi.cmp.model.ChoiceError
import com.inmobi.cmp.model.DisplayInfo
import com.inmobi.cmp.model.DisplayStatus

object ChoiceCmp {
    private var callback: ChoiceCmpCallback? = null

    /**
     * packageId, pCode and style are ignored here, whereas the real CMP uses them to load its
     * configuration and draw its consent screens.
     */
    fun startChoice(application: Application, packageId: String, pCode: String, callback: ChoiceCmpCallback, style: ChoiceStyle) {
        this.callback = callback
        Handler(Looper.getMainLooper()).post { callback.onCmpError(ChoiceError.CMP_NOT_AVAILABLE) }
    }

    fun forceDisplayUI(activity: Activity) {
        callback?.onCMPUIStatusChanged(DisplayInfo(DisplayStatus.HIDDEN))
    }

    fun showUSRegulationScreen(activity: Activity) {
        callback?.onCMPUIStatusChanged(DisplayInfo(DisplayStatus.HIDDEN))
    }
}
