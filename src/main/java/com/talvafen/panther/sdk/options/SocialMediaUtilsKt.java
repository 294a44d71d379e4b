/*
 * Ten string keys for social media links, each prefixed social_media_. Unlike the twelve Network
 * constants, there is no key for Spotify or Amazon, so those two have no matching descriptor here.
 */
package com.talvafen.panther.sdk.options;

import org.jetbrains.annotations.NotNull;

/**
 * Normalized descriptors for social media links.
 */
public final class SocialMediaUtilsKt {

    @NotNull
    public static final String SOCIAL_MEDIA_FACEBOOK = "social_media_facebook";
    @NotNull
    public static final String SOCIAL_MEDIA_TWITTER = "social_media_twitter";
    @NotNull
    public static final String SOCIAL_MEDIA_WHATSAPP = "social_media_whatsapp";
    @NotNull
    public static final String SOCIAL_MEDIA_VIBER = "social_media_viber";
    @NotNull
    public static final String SOCIAL_MEDIA_INSTAGRAM = "social_media_instagram";
    @NotNull
    public static final String SOCIAL_MEDIA_YOUTUBE = "social_media_youtube";
    @NotNull
    public static final String SOCIAL_MEDIA_TELEGRAM = "social_media_telegram";
    @NotNull
    public static final String SOCIAL_MEDIA_TIKTOK = "social_media_tiktok";
    /**
     * Pairs by meaning with Network.WEB, though the two spellings differ.
     */
    @NotNull
    public static final String SOCIAL_MEDIA_WEBSITE = "social_media_website";
    @NotNull
    public static final String SOCIAL_MEDIA_LINKEDIN = "social_media_linkedin";

}
