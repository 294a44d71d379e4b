package com.talvafen.panther.sdk.feature.favorites

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.talvafen.commons.api.pojo.response.playlistdetail.TrackListItem
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.databinding.ViewSectionFavoritesBinding
import com.talvafen.panther.sdk.extensions.safeNavigate
import com.talvafen.panther.sdk.feature.favorites.adapter.FavoritesSectionAdapter
import com.talvafen.panther.sdk.feature.favorites.adapter.OnFavoriteItemListener

/**
 * Page size threshold used when deciding to load more favorites.
 */
const val SIZE_LIMIT_LOAD_MORE_FAVORITE = 10

/**
 * The favourites preview of the For Me screen: the first page of the user's favourites as a
 * vertical list, a button to the full favourites screen when there are more than one page holds,
 * and an empty view (tapping it also opens the favourites screen) when there are none.
 */
class FavoritesSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val binding: ViewSectionFavoritesBinding =
        ViewSectionFavoritesBinding.inflate(LayoutInflater.from(context), this, true)

    private var adapter: FavoritesSectionAdapter? = null

    /**
     * The list the adapter shows (the adapter keeps this same instance, not a copy).
     */
    private var items: MutableList<TrackListItem> = ArrayList()

    init {
        binding.favoritesRecyclerView.layoutManager = LinearLayoutManager(context)
        // The list sits inside the For Me scroll view, so it does not scroll on its own.
        binding.favoritesRecyclerView.isNestedScrollingEnabled = false
        binding.favoritesBtn.setOnClickListener {
            Navigation.findNavController(it).safeNavigate(R.id.action_to_navigation_favorites)
        }
    }

    /**
     * Shows [favorites] (the empty view when there are none); [totalCount] is the number of
     * favourites on the server, and the button to the full list appears only when it is more than
     * [SIZE_LIMIT_LOAD_MORE_FAVORITE].
     */
    fun showFavorites(
        favorites: MutableList<TrackListItem>,
        totalCount: Int,
        listener: OnFavoriteItemListener
    ) {
        if (favorites.isEmpty()) {
            showEmptyView()
            return
        }
        items = favorites
        binding.favoritesEmptyView.visibility = View.GONE
        binding.favoritesRecyclerView.visibility = View.VISIBLE
        val current = adapter
        if (current == null) {
            adapter = FavoritesSectionAdapter(favorites, listener).also {
                binding.favoritesRecyclerView.adapter = it
            }
        } else {
            current.updateList(favorites)
        }
        binding.favoritesBtn.visibility =
            if (totalCount > SIZE_LIMIT_LOAD_MORE_FAVORITE) View.VISIBLE else View.GONE
    }

    /**
     * Drops the row at [position] after the user removed it; the last removal shows the empty view.
     */
    fun removeFavoriteAt(position: Int) {
        val current = adapter ?: return
        if (position !in items.indices) return
        items.removeAt(position)
        current.notifyItemRemoved(position)
        if (items.isEmpty()) showEmptyView()
    }

    fun showEmptyView() {
        binding.favoritesRecyclerView.visibility = View.GONE
        binding.favoritesBtn.visibility = View.GONE
        binding.favoritesEmptyView.visibility = View.VISIBLE
        binding.favoritesEmptyView.setEmptyText(context.getString(R.string.empty_favorites))
        binding.favoritesEmptyView.hideEmptyButton()
        binding.favoritesEmptyView.setOnClickListener(FavoritesEmptyViewClickListener())
    }
}
