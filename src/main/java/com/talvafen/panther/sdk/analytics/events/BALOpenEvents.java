/*
 * Lists screen-open event names under a shared base class. Every name follows bal.<screen>.open,
 * such as bal.home_screen.open. Each is a complete literal rather than being built from
 * OPEN_SUFFIX, so a new constant must repeat the suffix by hand. INSTANCE gives callers an object
 * of the class, but the constants themselves need no instance.
 */
package com.talvafen.panther.sdk.analytics.events;

import com.talvafen.analytics.BALBaseEvents;

import org.jetbrains.annotations.NotNull;

public final class BALOpenEvents extends BALBaseEvents {
    /**
     * Matches the ending of each constant in this class; for example, bal.login.open ends with it.
     */
    @NotNull
    public static final String OPEN_SUFFIX = ".open";
    /**
     * Shares the login segment with BALTapEvents.LOG_IN, and only the suffix, .open or .tap, tells
     * the two apart.
     */
    @NotNull
    public static final String LOGIN = "bal.login.open";
    @NotNull
    public static final String HOME_SCREEN = "bal.home_screen.open";
    @NotNull
    public static final String PERSON = "bal.person.open";
    @NotNull
    public static final String ARTICLE = "bal.article.open";
    @NotNull
    public static final String EPISODE = "bal.episode.open";
    @NotNull
    public static final String VIDEO = "bal.video.open";
    @NotNull
    public static final String ADS = "bal.ads.open";
    @NotNull
    public static final String CONTROL_CENTER = "bal.control_center.open";
    @NotNull
    public static final String PLAYLIST = "bal.playlist.open";
    @NotNull
    public static final String REGISTER_USER_PHONE = "bal.register_user_phone.open";
    /**
     * The segment here is register_user_information, which is longer than the constant name, so
     * the emitted string is bal.register_user_information.open.
     */
    @NotNull
    public static final String REGISTER_USER_INFO = "bal.register_user_information.open";
    @NotNull
    public static final String REGISTER_USER_ADDRESS = "bal.register_user_address.open";
    @NotNull
    public static final String REGISTER_SUCCESS = "bal.register_success.open";
    @NotNull
    public static final String LEGAL = "bal.legal.open";
    @NotNull
    public static final String SETTINGS = "bal.settings.open";
    @NotNull
    public static final String SLEEP_TIMER = "bal.sleep_timer.open";
    @NotNull
    public static final String VOUCHER_DETAIL = "bal.voucher_detail.open";
    @NotNull
    public static final String PHONE_EDIT = "bal.phone_edit.open";
    @NotNull
    public static final String USER_EDIT = "bal.user_edit.open";
    @NotNull
    public static final String WALLET = "bal.wallet.open";
    @NotNull
    public static final String VOUCHER_CODE_IMAGE = "bal.voucher_code_image.open";
    @NotNull
    public static final String NEWS = "bal.news.open";
    @NotNull
    public static final String FOR_ME = "bal.for_me.open";
    @NotNull
    public static final String VIP = "bal.vip.open";
    @NotNull
    public static final String FAVORITES = "bal.favorites.open";
    @NotNull
    public static final String SEE_ALL = "bal.see_all.open";
    @NotNull
    public static final String NEWS_DETAIL = "bal.news_detail.open";
    @NotNull
    public static final String CONNECTED_DEVICES = "bal.connected_devices.open";
    @NotNull
    public static final String CONCERTS = "bal.concerts.open";
    /**
     * Created once when the class loads.
     */
    @NotNull
    public static final BALOpenEvents INSTANCE = new BALOpenEvents();
}
