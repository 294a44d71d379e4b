/*
 * String keys naming push notification payload fields: link URL, title, body, voucher id and
 * action; each must match the sent key exactly.
 */
package com.talvafen.panther.sdk.managers.firebase.entities;

import org.jetbrains.annotations.NotNull;

public final class BALPushNotificationEntityKt {

    @NotNull
    public static final String KEY_LINK_URL = "link_url";

    @NotNull
    public static final String KEY_TITLE = "title";

    @NotNull
    public static final String KEY_BODY = "body";

    @NotNull
    public static final String KEY_VOUCHER_ID = "voucher_id";

    @NotNull
    public static final String KEY_ACTION = "action";
}
