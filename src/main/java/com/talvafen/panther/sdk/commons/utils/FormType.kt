/*
 * Tells a user data form which of its two contexts it is shown in.
 */
package com.talvafen.panther.sdk.commons.utils

/**
 * Where a user data form is shown: in the register process after login, or when editing the
 * profile from the settings.
 */
enum class FormType {
    REGISTER,
    PROFILE_EDIT
}
