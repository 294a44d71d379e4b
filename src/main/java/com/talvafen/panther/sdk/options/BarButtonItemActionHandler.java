package com.talvafen.panther.sdk.options;

import android.os.Parcelable;

/**
 * Action to perform when clicking the bar button item
 */
public interface BarButtonItemActionHandler extends Parcelable {
    /**
     * Implementations must also be Parcelable so the handler survives bundle transfer.
     */
    void action();
}
