/*
 * Integer codes 1 to 3 for guest, registered and premium users, each with a matching plural string
 * label.
 */
package com.talvafen.panther.sdk.options;

import org.jetbrains.annotations.NotNull;

public final class UserTypeUtilsKt {
    /**
     * No code is 0, so an unset int field matches none of these.
     */
    public static final int GUEST_USER_TYPE = 1;
    public static final int REGISTERED_USER_TYPE = 2;
    public static final int PREMIUM_USER_TYPE = 3;

    @NotNull
    public static final String GUEST_USER_TYPE_STRING = "guest_users";
    @NotNull
    public static final String REGISTERED_USER_TYPE_STRING = "registered_users";
    @NotNull
    public static final String PREMIUM_USER_TYPE_STRING = "premium_users";
}
