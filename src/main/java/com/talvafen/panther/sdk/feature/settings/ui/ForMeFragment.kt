/*
 * Builds the For Me screen inside the base fragment's binding lifecycle. binding() inflates and
 * stores the view binding, and configureView wires the toolbar, login, premium banner and option
 * rows. configureView also starts LiveData observers for the offline count and recently played,
 * and loads the server-backed favourites and vouchers only when online. Connectivity callbacks
 * from the base fragment switch between the hub and an offline container and reload the online
 * sections on reconnect. The binding is cleared in onDestroyView, so late callbacks check
 * forMeBinding before touching views.
 */
package com.talvafen.panther.sdk.feature.settings.ui

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.talvafen.commons.api.pojo.response.playlistdetail.TrackListItem
import com.talvafen.commons.managers.BALSharedPreferencesManager
import com.talvafen.panther.sdk.BALPlayer
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.commons.ui.fragment.BALBaseFragment
import com.talvafen.panther.sdk.databinding.FragmentForMeBinding
import com.talvafen.panther.sdk.extensions.safeNavigate
import com.talvafen.panther.sdk.feature.favorites.adapter.OnFavoriteItemListener
import com.talvafen.panther.sdk.feature.favorites.repository.FavoritesPaginationModelResponse
import com.talvafen.panther.sdk.feature.favorites.repository.PlayItemModelResponse
import com.talvafen.panther.sdk.feature.offline.OfflineUtils
import com.talvafen.panther.sdk.feature.voucher.ui.WalletSectionFragment
import com.talvafen.panther.sdk.options.UserTypeUtils

/**
 * The For Me hub: profile/settings, favourites (a preview of the first page), recently played,
 * offline content, wallet vouchers and the mixer, each opening its screen through
 * [ForMeFragmentDirections], and the toolbar's settings button. Guests get a log-in button
 * instead of the profile; the premium banner shows only where payments and the premium
 * subscription are enabled and the user is not premium.
 */
class ForMeFragment : BALBaseFragment(), OnFavoriteItemListener,
    WalletSectionFragment.WalletSectionListener {

    /**
     * Non-null only between binding() and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var forMeBinding: FragmentForMeBinding? = null
    private val binding: FragmentForMeBinding
        get() = forMeBinding!!

    private val viewModel: ForMeViewModel by viewModels()

    override fun binding(): ViewBinding {
        return FragmentForMeBinding.inflate(layoutInflater, containerGroup, false).also {
            forMeBinding = it
        }
    }

    override fun configureView() {
        super.configureView()
        callNetworkConnection()
        binding.toolbarForMe.setTitle(getString(R.string.tabbar_forMe))
        binding.toolbarForMe.setBackButtonVisibility(backBtnEnabled())
        binding.toolbarForMe.setRightView(
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_settings),
            ContextCompat.getColor(requireContext(), R.color.balIconPrimary)
        )
        binding.toolbarForMe.setRightSafeClickListener {
            navigate(ForMeFragmentDirections.actionToNavigationSettings())
        }
        // The offline container starts hidden, so internetAvailable, which reloads only when that
        // container is visible, does not reload on the first online pass.
        binding.containerOffline.visibility = View.GONE
        binding.offlineContentSection.visibility = View.GONE
        binding.recentlyContainer.visibility = View.GONE

        setupLogin()
        setupPremiumBanner()
        setupOptions()
        observeOfflineCount()
        observeRecentlyPlayed()

        // isDeviceConnected is read once here; later changes arrive through internetAvailable and
        // internetUnavailable.
        if (isDeviceConnected) {
            loadOnlineSections()
        } else {
            internetUnavailable()
        }
    }

    private fun setupLogin() {
        val guest = viewModel.isGuestUser()
        // Guests see the login block instead of the profile row, and other users see the reverse.
        binding.loginForMeContainer.visibility = if (guest) View.VISIBLE else View.GONE
        binding.forMeOptionsId.profileSectionId.visibility = if (guest) View.GONE else View.VISIBLE
        binding.logInBtn.setOnClickListener {
            navigate(ForMeFragmentDirections.actionToLoginNavigation())
        }
    }

    /**
     * The open banner leads to the payment screen; closing it leaves the small closed banner,
     * which leads there as well.
     */
    private fun setupPremiumBanner() {
        // A missing user_type is read as an empty string and passed to isUserTypePremium as is.
        val userType = BALSharedPreferencesManager.getInstance().getString("user_type", "")
        // All three conditions must hold; for example, payments allowed and subscription enabled
        // still hide the banner for a premium user. A null paymentAllowed counts as not allowed.
        val offerPremium = BALPlayer.paymentAllowed?.isPaymentAllowed == true &&
            BALPlayer.enablePremiumSubscription &&
            !UserTypeUtils.isUserTypePremium(userType)
        val open = binding.demoPremiumLayoutId
        val closed = binding.demoPremiumLayoutClosedId
        open.root.visibility = if (offerPremium) View.VISIBLE else View.GONE
        // The closed banner appears only after the open one is closed, and closing it hides both
        // until the view is rebuilt.
        closed.root.visibility = View.GONE
        open.subscribeButtonId.setOnClickListener {
            navigate(ForMeFragmentDirections.actionToNavigationPayment())
        }
        open.closeButtonId.setOnClickListener {
            open.root.visibility = View.GONE
            closed.root.visibility = View.VISIBLE
        }
        closed.root.setOnClickListener {
            navigate(ForMeFragmentDirections.actionToNavigationPayment())
        }
        closed.closeButtonId.setOnClickListener {
            closed.root.visibility = View.GONE
        }
    }

    private fun setupOptions() {
        val options = binding.forMeOptionsId
        options.formMeRecentlyTitleId.text = getString(R.string.recentlyPlayed_title)
        options.formWalletTitleId.text = getString(R.string.myWallet)
        options.materialTextView3.text = getString(R.string.go_to_offline_content_button)
        options.materialTextView4.text = getString(R.string.mixer_my_mixes_title)

        options.profileSectionId.setOnClickListener {
            // As in the settings screen: with a platform key the profile is the web view dialog.
            if (BALPlayer.quantyooPlatformKey == null) {
                navigate(ForMeFragmentDirections.actionToNavigationSettingsProfile())
            } else {
                QuantyooProfileWebViewDialog.showDialog(requireActivity())
            }
        }
        options.favoritesSectionId.setOnClickListener {
            navigate(ForMeFragmentDirections.actionToNavigationFavorites())
        }
        options.recentlyPlayedSectionId.setOnClickListener {
            navigate(ForMeFragmentDirections.actionToRecentlyPlayedFragment())
        }
        options.availableOfflineSectionId.setOnClickListener {
            navigate(ForMeFragmentDirections.actionForMeFragmentToOfflineContentFragment())
        }
        options.walletSectionId.setOnClickListener {
            navigate(ForMeFragmentDirections.actionToNavigationWallet())
        }
        options.personalizeRadioSectionId.setOnClickListener {
            navigate(ForMeFragmentDirections.actionToMixer())
        }
    }

    /**
     * Favourites and vouchers come from the server and need a signed-in (non-guest) user.
     */
    private fun loadOnlineSections() {
        // Guests get an empty favourites view and no wallet row or slider, and no server call is
        // made.
        if (viewModel.isGuestUser()) {
            binding.favoritesSection.showEmptyView()
            binding.forMeOptionsId.walletSectionId.visibility = View.GONE
            binding.walletSection.visibility = View.GONE
            return
        }
        viewModel.downloadFavoritesForMeSection().observe(viewLifecycleOwner) { response ->
            showFavorites(response)
        }
        // A null response or results list counts as zero vouchers, and the wallet slider shows
        // only for one or more.
        viewModel.launchGetVouchers().observe(viewLifecycleOwner) { response ->
            val count = response?.results?.size ?: 0
            binding.forMeOptionsId.formWalletSubtitleId.text = count.toString()
            if (count > 0) showWalletSection() else binding.walletSection.visibility = View.GONE
        }
    }

    private fun showFavorites(response: FavoritesPaginationModelResponse?) {
        // A null response gives an empty list.
        val favorites = response?.results.orEmpty().mapTo(ArrayList()) { it.toTrack() }
        // The total prefers the server's count over the page size; for example, a first page of 10
        // with count 42 shows 42.
        val total = response?.count ?: favorites.size
        binding.forMeOptionsId.formMeFavoriteSubtitleId.text = total.toString()
        binding.favoritesSection.showFavorites(favorites, total, this)
    }

    /**
     * The wallet slider is the wallet section fragment, added once into the wallet frame.
     */
    private fun showWalletSection() {
        binding.walletSection.visibility = View.VISIBLE
        // A fragment already in the frame is kept, so repeated voucher updates never add a second
        // one.
        if (childFragmentManager.findFragmentById(R.id.walletSection) != null) return
        val section = WalletSectionFragment()
        section.setWalletSectionListener(this)
        childFragmentManager.beginTransaction()
            .replace(R.id.walletSection, section)
            .commit()
    }

    private fun observeOfflineCount() {
        // A null count shows as 0.
        viewModel.getOfflineRowCount(requireContext()).observe(viewLifecycleOwner) { count ->
            binding.forMeOptionsId.forMeOfflineSubtitle.text = (count ?: 0).toString()
        }
    }

    private fun observeRecentlyPlayed() {
        // With no album, the subtitle is empty.
        viewModel.lastAlbumAdded.observe(viewLifecycleOwner) { album ->
            binding.forMeOptionsId.formMeRecentlySubtitleId.text = album?.name.orEmpty()
        }
        // Triggers the load; the result reaches the subtitle through the lastAlbumAdded observer
        // registered above.
        viewModel.recentlyPlayed(requireContext())
    }

    override fun internetAvailable() {
        super.internetAvailable()
        // The callback may arrive after onDestroyView, when the binding is gone.
        if (forMeBinding == null) return
        // Reloading only when the offline view was showing avoids a second load on a connection
        // that never dropped.
        if (binding.containerOffline.visibility == View.VISIBLE) {
            binding.containerOffline.visibility = View.GONE
            binding.containerForMe.visibility = View.VISIBLE
            loadOnlineSections()
        }
    }

    /**
     * Without a connection the hub is replaced by the offline view, which offers the offline
     * content when there is some.
     */
    override fun internetUnavailable() {
        super.internetUnavailable()
        if (forMeBinding == null) return
        binding.containerForMe.visibility = View.GONE
        // Each call resets the image and text, so repeated disconnects draw the same content
        // again.
        binding.containerOffline.visibility = View.VISIBLE
        binding.containerOffline.setImage(
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_no_internet_connection)
        )
        binding.containerOffline.setEmptyText(getString(R.string.offline_info))
        // Receives the view lifecycle's scope rather than the fragment's.
        OfflineUtils.setupOfflineContentButton(
            viewLifecycleOwner.lifecycleScope,
            requireActivity(),
            binding.containerOffline
        )
    }

    override fun onFavoriteClicked(track: TrackListItem) {
        // The track is passed under the "track" key in a bundle together with the action id,
        // rather than through the directions object.
        val bundle = Bundle().apply { putSerializable("track", track) }
        findNavController().safeNavigate(
            ForMeFragmentDirections.actionToFragmentFavoriteDetails().actionId,
            bundle
        )
    }

    override fun onFavoriteDeleted(track: TrackListItem, position: Int, trackType: String) {
        if (forMeBinding == null) return
        binding.favoritesSection.removeFavoriteAt(position)
    }

    /**
     * The start and finish of the wallet section need no handling here.
     */
    override fun onWalletSectionStart() {}

    override fun onWalletSectionFinish() {}

    /**
     * An empty wallet hides the slider frame, while the wallet row in the options stays.
     */
    override fun onWalletEmpty() {
        if (forMeBinding == null) return
        binding.walletSection.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that callbacks after this point find no binding and return early.
        forMeBinding = null
    }

    private fun navigate(directions: NavDirections) {
        findNavController().safeNavigate(directions)
    }

    /**
     * Maps a favourite to a playable track. The HLS manifest URL serves as both manifest and
     * stream URL, and the export URL as both file and audio file. Missing playlist fields fall
     * back to -1, an empty name and the type "playlist", and isFavorited is always true.
     */
    private fun PlayItemModelResponse.toTrack(): TrackListItem {
        return TrackListItem(
            hlsManifestUrl = hlsManifestUrl,
            streamUrl = hlsManifestUrl,
            updated = updated,
            coverImageUrl = coverImageUrl,
            id = id,
            title = title,
            descriptionMd = descriptionMd,
            fileExportUrl = fileExportUrl,
            fileUrl = fileExportUrl,
            playlistId = playlistId ?: -1,
            playlistName = playlistName ?: "",
            playlistType = playlistType ?: "playlist",
            playlistItemType = playlistType ?: "playlist",
            audioFile = fileExportUrl ?: "",
            isFavorited = true,
            artist = artist,
            duration = duration?.toLong() ?: 0L
        )
    }
}
