/*
 * Single-method callback that receives the position of an item swiped to the left.
 */
package com.talvafen.commons.listeners;

public interface OnItemTouchSwipeListener {
    void onLeftSwiped(final int position);
}
