/*
 * Two string constants that name user types, one for registered users and one for guests.
 */
package com.talvafen.commons.utils;

import org.jetbrains.annotations.NotNull;

public final class BALDialogUtilsKt {

    @NotNull
    public static final String REGISTERED_USER_TYPE_STRING = "registered_users";

    @NotNull
    public static final String GUEST_USER_TYPE_STRING = "guest_users";

}
