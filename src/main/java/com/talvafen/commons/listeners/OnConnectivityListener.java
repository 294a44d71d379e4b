/*
 * Single-method callback that receives a boolean once a connectivity check finishes.
 */
package com.talvafen.commons.listeners;

public interface OnConnectivityListener {
    void onConnectivityChecked(final boolean isConnected);
}
