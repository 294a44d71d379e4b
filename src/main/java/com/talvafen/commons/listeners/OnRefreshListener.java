/*
 * Single-method callback with no arguments; implementers decide what a refresh does.
 */
package com.talvafen.commons.listeners;

public interface OnRefreshListener {
    void onRefresh();
}
