/*
 * Static entry point that passes the builder, string and char unchanged to ap.a and returns that
 * string.
 */
package com.obleno.core.text;

import app.bridge.ap;

public abstract class StringJoinUtils {
    public static String appendWith(StringBuilder builder, String str, char c) {
        return ap.a(builder, str, c);
    }
}
