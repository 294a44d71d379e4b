/*
 * Singleton that holds three lowercase string labels naming sign-in methods: email, guest and
 * Google.
 */
package com.talvafen.panther.sdk.analytics;

import org.jetbrains.annotations.NotNull;

public final class LoginMethod {



    @NotNull
    public static final LoginMethod INSTANCE = new LoginMethod();

    private LoginMethod() {
    }

    @NotNull
    public static final String EMAIL = "email";

    @NotNull
    public static final String GUEST = "guest";

    @NotNull
    public static final String GOOGLE = "google";
}
