/*
 * Runs a self-rescheduling loop on the timer manager's main handler. Each run asks every
 * still-live companion model to recheck its visibility, then posts itself again 500 ms later. The
 * loop ends by not reposting once the manager reports no valid listeners, and isTimerRunning
 * records whether another run is pending.
 */
package com.obleno.core.companionmodule;

import com.ad.core.companion.internal.CompanionModel;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public final class ViewVisibilityPoller implements Runnable {

    public final CompanionTimerManager timerManager;

    public ViewVisibilityPoller(CompanionTimerManager companionTimerManager) {
        this.timerManager = companionTimerManager;
    }

    // Re-checks companion visibility every 500 ms while there are listeners.
    @Override
    public final void run() {
        if (this.timerManager.hasValidListeners()) {
            Iterator it = this.timerManager.companionModelList.iterator();
            while (it.hasNext()) {
                // Models are held weakly, so entries whose model has been collected are skipped
                // here but stay in the list.
                WeakReference<CompanionModel> reference = (WeakReference) it.next();
                CompanionModel companionModel = reference.get();
                if (companionModel != null) {
                    companionModel.checkVisibility();
                }
            }
            this.timerManager.mainHandler.postDelayed(this, 500);
            this.timerManager.isTimerRunning.set(true);
            return;
        }
        // Nothing is posted on this path, so the loop stops until something schedules a run again.
        this.timerManager.isTimerRunning.set(false);
    }
}
