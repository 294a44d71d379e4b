package com.talvafen.panther.sdk.feature.favorites;

import android.view.View;

import androidx.navigation.Navigation;

import com.talvafen.panther.sdk.R;

/**
 * Passes each click on the favorites empty view to a handler.
 */
public final class FavoritesEmptyViewClickListener implements View.OnClickListener {
    public FavoritesEmptyViewClickListener() {}

    @Override
    public final void onClick(View view) {
        // The For Me favourites section's empty view opens the full favourites screen.
        Navigation.findNavController(view).navigate(R.id.action_to_navigation_favorites);
    }

    /**
     * The int argument is ignored. Both constructors give the same listener.
     */
    public FavoritesEmptyViewClickListener(int i) {}
}
