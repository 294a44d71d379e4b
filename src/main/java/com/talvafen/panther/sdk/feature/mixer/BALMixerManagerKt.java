/*
 * Holds two string keys for mixer settings: one for the item type and one for the enabled flag.
 */
package com.talvafen.panther.sdk.feature.mixer;

import org.jetbrains.annotations.NotNull;

public final class BALMixerManagerKt {
    
    @NotNull
    public static final String MIXER_ITEM_TYPE = "mixer_user_type";
    
    @NotNull
    public static final String USER_MIX_ENABLED = "user_mixer_enabled";
}
