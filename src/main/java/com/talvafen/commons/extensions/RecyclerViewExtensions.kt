/*
 * Adds two list helpers. One binds item clicks to a callback that gets the position and view type.
 * The other keeps drags in the list's own scroll direction.
 */
package com.talvafen.commons.extensions

import androidx.recyclerview.widget.RecyclerView
import com.talvafen.commons.others.SingleScrollDirectionEnforcer

/**
 * Calls event with the adapter position and view type when the item view is clicked; clicks that
 * arrive while the holder has no position are ignored. Returns the holder for chaining.
 */
fun <T : RecyclerView.ViewHolder> T.listen(event: (position: Int, type: Int) -> Unit): T {
    itemView.setOnClickListener {
        // The position is read when the click happens, not when the holder is bound, so it matches
        // the item's current place in the adapter.
        val position = bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) event.invoke(position, itemViewType)
    }
    return this
}

/**
 * Stops drags that go mostly across the list's only scroll direction, so nested lists scrolling
 * the other way get them.
 */
fun RecyclerView.enforceSingleScrollDirection() {
    val enforcer = SingleScrollDirectionEnforcer()
    // The same enforcer is registered as both a touch listener and a scroll listener, so it sees
    // touch events and scroll state together.
    addOnItemTouchListener(enforcer)
    addOnScrollListener(enforcer)
}
