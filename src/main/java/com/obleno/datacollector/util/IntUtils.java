/*
 * A static wrapper that forwards wrapInt's arguments to p90.a in the same order.
 */
package com.obleno.datacollector.util;

import app.bridge.p90;

public abstract class IntUtils {
    public static int wrapInt(String value, int limit, int defaultValue) {
        return p90.a(value, limit, defaultValue);
    }
}
