/*
 * Lists tap event names of the form bal.<target>.tap, each a full literal ending in the text of
 * TAP_SUFFIX. Some segments also appear in other event groups, such as login for LOG_IN and
 * sponsor for SPONSOR.
 */
package com.talvafen.panther.sdk.analytics.events;

import com.talvafen.analytics.BALBaseEvents;

import org.jetbrains.annotations.NotNull;

public final class BALTapEvents extends BALBaseEvents {
    @NotNull
    public static final String TAP_SUFFIX = ".tap";
    @NotNull
    public static final String SIGN_IN = "bal.sign_in.tap";
    @NotNull
    public static final String LOG_IN = "bal.login.tap";
    /**
     * The segment is sign_in_as_guest, so the string is bal.sign_in_as_guest.tap rather than a
     * form of the constant name.
     */
    @NotNull
    public static final String SIGN_AS_GUEST = "bal.sign_in_as_guest.tap";
    @NotNull
    public static final String LOG_OUT = "bal.log_out.tap";
    @NotNull
    public static final String DELETE_ACCOUNT = "bal.delete_account.tap";
    @NotNull
    public static final String PERMISSION = "bal.permission.tap";
    @NotNull
    public static final String REGISTER_WITHOUT_PHONE = "bal.register_without_phone.tap";
    @NotNull
    public static final String SHARE = "bal.share.tap";
    @NotNull
    public static final String SPONSOR = "bal.sponsor.tap";
    @NotNull
    public static final BALTapEvents INSTANCE = new BALTapEvents();
}
