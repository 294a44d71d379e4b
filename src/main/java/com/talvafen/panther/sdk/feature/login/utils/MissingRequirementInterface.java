/*
 * Callback interface with one no-argument method, onDataSend, that implementers supply.
 */
package com.talvafen.panther.sdk.feature.login.utils;

public interface MissingRequirementInterface {
    void onDataSend();
}
