/*
 * Holds the string key named for whether the swipe-to-delete tutorial was shown.
 */
package com.talvafen.panther.sdk.feature.mixer.ui.adapters;

import org.jetbrains.annotations.NotNull;

public final class PlaylistInMixItemsAdapterKt {
    
    @NotNull
    public static final String SWIPE_TO_DELETE_TUTORIAL_SHOWED = "swipe_to_delete_tutorial_showed";
}
