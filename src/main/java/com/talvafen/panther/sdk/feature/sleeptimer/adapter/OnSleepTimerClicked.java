/*
 * Callback passing the chosen sleep-timer end time as int milliseconds.
 */
package com.talvafen.panther.sdk.feature.sleeptimer.adapter;

public interface OnSleepTimerClicked {
    void onClickSleepTimer(int endTimeMillis);
}
