/*
 * Sets the offline switch's checked state, which notifies its checked-change listener if the state
 * changes.
 */
package com.talvafen.panther.sdk.ui.fragment.fragmentPlaylist

fun FragmentPlaylist.setOfflineSwitch(enabled : Boolean) {
    this.binding.offlineSwitch.isChecked = enabled
}
