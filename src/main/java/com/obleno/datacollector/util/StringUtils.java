/*
 * A static wrapper that forwards to jn0.a with limit first, then value and defaultValue.
 */
package com.obleno.datacollector.util;

import app.bridge.jn0;

public abstract class StringUtils {
    public static String wrapString(String value, int limit, String defaultValue) {
        return jn0.a(limit, value, defaultValue);
    }
}
