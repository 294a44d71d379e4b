/*
 * Maps social and web link types to their drawable icon resource, fixed per constant, with
 * getEntries giving all twelve in declaration order.
 */
package com.talvafen.panther.sdk.options;

import com.talvafen.panther.sdk.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum Network {
    INSTAGRAM(R.drawable.icon_instagram),
    YOUTUBE(R.drawable.icon_youtube),
    FACEBOOK(R.drawable.icon_facebook),
    /**
     * TWITTER draws the icon_x resource.
     */
    TWITTER(R.drawable.icon_x),
    WEB(R.drawable.icon_web),
    WHATSAPP(R.drawable.icon_whatsapp),
    VIBER(R.drawable.icon_viber),
    TIKTOK(R.drawable.icon_tiktok),
    LINKEDIN(R.drawable.icon_linkedin),
    TELEGRAM(R.drawable.icon_telegram),
    SPOTIFY(R.drawable.icon_spotify),
    AMAZON(R.drawable.icon_amazon);

    private final int iconRes;

    private Network(int iconRes) {
        this.iconRes = iconRes;
    }

    /**
     * Returns a drawable resource id for Android resource loading, not the drawable itself.
     */
    public final int getIconRes() {
        return this.iconRes;
    }

    @NotNull
    public static EnumEntries<Network> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
