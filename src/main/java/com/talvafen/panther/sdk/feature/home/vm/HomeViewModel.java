/*
 * Keeps an optional Parcelable in a ViewModel so it outlives configuration changes. Callers store
 * it with setListState, read it with getListState, and clearData resets it.
 */
package com.talvafen.panther.sdk.feature.home.vm;

import android.os.Parcelable;

import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.Nullable;

public final class HomeViewModel extends ViewModel {
    
    /**
     * Null until a state is saved, and again after clearData.
     */
    @Nullable
    public Parcelable listState;
    


    public final void clearData() {
        this.listState = null;
    }

    
    @Nullable
    public final Parcelable getListState() {
        return this.listState;
    }

    public final void setListState(@Nullable Parcelable listState) {
        this.listState = listState;
    }
}
