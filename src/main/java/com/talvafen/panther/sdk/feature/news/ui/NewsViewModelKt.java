/*
 * DEFAULT_INDEX is a compile-time constant of 0, so Java inlines it into every caller.
 */
package com.talvafen.panther.sdk.feature.news.ui;

public final class NewsViewModelKt {
    
    public static final int DEFAULT_INDEX = 0;
}
