/*
 * Holds integer codes for which bottom dialog to show: 1 for payment, 2 for voucher and -1 for
 * none.
 */
package com.talvafen.panther.sdk.feature.player.fullscreen.ui.viewmodel;

public final class PlayerViewModelKt {
   public static final int SHOW_PAYMENT_BOTTOM_DIALOG = 1;
   public static final int SHOW_VOUCHER_BOTTOM_DIALOG = 2;
   public static final int DO_NOT_SHOW_BOTTOM_DIALOG = -1;
}
