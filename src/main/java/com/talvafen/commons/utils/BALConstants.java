/*
 * String constants gathered in a final holder with a private constructor and a single INSTANCE.
 * Most values are key names rather than data. PREF_FILE names the shared preferences file that
 * BALBackupAgent backs up and restores, so every entry stored in that file travels with backups.
 * Stored entries are found by the string value, not by the constant's name.
 */
package com.talvafen.commons.utils;

import org.jetbrains.annotations.NotNull;

public final class BALConstants {

    @NotNull
    public static final BALConstants INSTANCE = new BALConstants();


    @NotNull
    public static final String GSON_CURRENT_LIVE_STREAM_ALBUM = "gsonCurrentLiveStreamSelected";

    @NotNull
    public static final String LAST_REFRESH_DATA = "lastRefreshData";

    private BALConstants() {}

    /**
     * BALBackupAgent also writes its favorites and album JSON snapshots into this file, so
     * renaming it would leave existing data and backups under the old name.
     */
    @NotNull
    public static final String PREF_FILE = "preferences_bal_sdk";

    @NotNull
    public static final String PAYMENT_BOTTOM_SHEET_ON_HOME_SCREEN_ALLOWED = "payment_on_home_screen_allowed";


    @NotNull
    public static final String PAYMENT_BOTTOM_SHEET_ON_HOME_SCREEN_SHOWED = "payment_on_home_screen_showed";

    @NotNull
    public static final String PAYMENT_BOTTOM_SHEET_ON_HOME_SCREEN_SHOWED_TIMES = "payment_on_home_screen_showed_times";


    @NotNull
    public static final String FIRST_APP_SESSION = "firstAppSession";

    @NotNull
    public static final String SYNCHRONIZE_FAVORITES_PLAYLIST = "synchronize_favorites_playlist";


    @NotNull
    public static final String HOME_SCREEN_DETECTED = "home_screen_detected";

    /**
     * The value differs from the constant's name, so changing the string, not the name, is what
     * makes earlier stored entries unreachable.
     */
    @NotNull
    public static final String FOR_ME_PREMIUM_SUBSCRIPTION_INFO_CLOSE_BUTTON_SELECTED = "for_me_close_button_selected";

    @NotNull
    public static final String LAST_LIVE_STREAM_SELECTED_NAME = "lastLiveStreamSelectedName";

    @NotNull
    public static final String LOGIN_USER_ID = "login_user_id";

    @NotNull
    public static final String LOGIN_ACCESS_TOKEN = "login_access_token";

    @NotNull
    public static final String LOGIN_REFRESH_TOKEN = "login_refresh_token";

    @NotNull
    public static final String LOGIN_ALL_DATA_REGISTERED = "login_all_data_registered";

    @NotNull
    public static final String LOGIN_GUEST_USER = "login_guest_user";

    @NotNull
    public static final String SP_PELRORIO_DATA = "sp_pelrorio_data";

    @NotNull
    public static final String SP_OBLENO_DATA = "sp_obleno_data";

    /**
     * Unlike the other SP_ constants, this value drops the sp_ prefix.
     */
    @NotNull
    public static final String SP_APPLICATION_TABS = "application_tabs";

    /**
     * Unlike most values, this one is upper case, and string matching is case sensitive, so
     * "onboarding_showed" would be a different entry.
     */
    @NotNull
    public static final String ONBOARDING_SHOWED = "ONBOARDING_SHOWED";

    @NotNull
    public static final String ENTER_BACKGROUND_DATE = "enterBackgroundDate";

    @NotNull
    public static final String LOGIN_NOTIFICATIONS_ENABLED = "login_notifications_enabled";

    @NotNull
    public static final String LAST_LIVE_STREAM_SELECTED = "lastLiveStreamSelected";

    @NotNull
    public static final String LOGIN_EXPIRED_ACCESS = "login_expired_access";

    /**
     * Stored under "isAddressDataFilled", so lookups must use this constant rather than a string
     * built from its name.
     */
    @NotNull
    public static final String IS_ADDRESS_DATA_COMPLETE = "isAddressDataFilled";

    @NotNull
    public static final String IS_BIRTHDATE_DATA_COMPLETE = "isBirthdateDataComplete";

    @NotNull
    public static final String IS_PHONE_DATA_COMPLETE = "isPhoneDataComplete";

    @NotNull
    public static final String IS_GUEST_TO_PREMIUM_SELECTED = "isGuestToPremiumSelected";

    @NotNull
    public static final String SP_LANG = "sp_lang";

    @NotNull
    public static final String ADS_FREE_DATE = "adsFreeDate";

    @NotNull
    public static final String SP_APP_ICON = "sp_app_icon";

    /**
     * API_URL and API_KEY hold only the key names "api_url" and "api_key", never an address or a
     * key.
     */
    @NotNull
    public static final String API_URL = "api_url";

    @NotNull
    public static final String API_KEY = "api_key";

    @NotNull
    public static final String NOTIFICATION_TOKEN = "notification_token";

    @NotNull
    public static final String DEFAULT_ADDRESS_COUNTRY = "defaultAddressCountry";

    @NotNull
    public static final String VOUCHER_BOTTOM_SHEET_LAST_SHOWN_VOUCHER = "voucher_bottom_sheet_last_shown_voucher";

    @NotNull
    public static final String USER_TYPE = "user_type";

}
