/*
 * Item decoration that gives every voucher card except the first a top offset, converted from dp
 * to pixels, so the first card sits flush with the list top.
 */
package com.talvafen.panther.sdk.feature.voucher.ui.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.rd.utils.DensityUtils

/**
 * Spaces the wallet's voucher cards: every card after the first is moved by verticalOffsetDp
 * (in dp) against the card above it. A negative value stacks the cards over each other so only the
 * top strip of each one shows, like cards in a wallet.
 */
class WalletItemDecorator(private val verticalOffsetDp: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Views without an adapter position (-1) are treated like the first card and get no
        // offset.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = DensityUtils.dpToPx(verticalOffsetDp)
        }
    }
}
