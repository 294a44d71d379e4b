/*
 * Static entry point that passes its string and two ints unchanged to p90.a and returns that int.
 */
package com.obleno.core.text;

import app.bridge.p90;

public abstract class IndexFinder {
    public static int indexOf(String str, int i, int i2) {
        return p90.a(str, i, i2);
    }
}
