package com.talvafen.panther.sdk.feature.favorites;

import android.view.View;

/**
 * Passes each click on the favorites empty view to a handler.
 */
public final class FavoritesEmptyViewClickListener implements View.OnClickListener {
    public FavoritesEmptyViewClickListener() {}

    @Override
    public final void onClick(View view) {
        FavoritesSectionView$showEmptyView$1.a(view);
    }

    /**
     * The int argument is ignored. Both constructors give the same listener.
     */
    public FavoritesEmptyViewClickListener(int i) {}
}
