/*
 * Shows a paged list of PDF items from PdfViewModel, switching between the RecyclerView and an
 * empty or offline view. configureView sets up the toolbar, connectivity state, the list, the
 * LiveData observers and pull-to-refresh, in that order. Paging data from viewModel.newsList goes
 * into PDFAdapter, whose load-state listener picks the empty view or the list and handles a
 * pending scroll to the top. The scroll position is kept in the view model between onPause and the
 * next setupRecyclerView. A tap on an item navigates to the detail screen, and a tap on a locked
 * item posts a LockElementEvent.
 */
package com.talvafen.panther.sdk.feature.pdf.ui.list

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.talvafen.commons.events.LockElementEvent
import com.talvafen.commons.extensions.fadeIn
import com.talvafen.commons.extensions.fadeOut
import com.talvafen.commons.managers.BALSharedPreferencesManager
import com.talvafen.commons.utils.VerticalSpaceItemDecoration
import com.talvafen.panther.sdk.BALPlayer
import com.talvafen.panther.sdk.commons.ui.fragment.BALBaseFragment
import com.talvafen.panther.sdk.commons.utils.AppStateEvent
import com.talvafen.panther.sdk.databinding.FragmentPdfBinding
import com.talvafen.panther.sdk.extensions.isVisible
import com.talvafen.panther.sdk.extensions.safeNavigate
import com.talvafen.panther.sdk.extensions.toDp
import com.talvafen.panther.sdk.feature.news.entities.NewsItemResponse
import com.talvafen.panther.sdk.feature.news.ui.NewsAdapter
import com.talvafen.panther.sdk.feature.offline.OfflineUtils
import com.talvafen.panther.sdk.options.UserTypeUtils
import com.talvafen.panther.sdk.ui.fragment.homefragment.RefreshDataManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PdfFragment : BALBaseFragment(), NewsAdapter.OnNewsItemClickListener, NewsAdapter.OnLockItemClickListener {

    private val viewModel: PdfViewModel by viewModels()
    lateinit var viewBinding: FragmentPdfBinding

    // Set by a pull-to-refresh so the list jumps back to the top once the refresh has loaded
    private var scrollToTopPending = false

    /**
     * Built on first use and needs an attached context, because requireContext throws otherwise;
     * the fragment is passed as both the item and the lock click listener.
     */
    private val adapter by lazy {
        PDFAdapter(requireContext(), this, this)
    }
    override fun binding(): ViewBinding {
        // Every other method reads viewBinding, so binding() must run before them; a lateinit read
        // before this point throws.
        viewBinding = FragmentPdfBinding.inflate(layoutInflater, containerGroup, false)
        return viewBinding
    }

    override fun configureView() {
        super.configureView()
        callNetworkConnection()
        setupToolbar()
        // When offline at start, the offline empty state is shown before the list is set up.
        if (!isDeviceConnected) {
            internetUnavailable()
        }
        setupRecyclerView()
        observeViewModel()
        setupRefreshLayout()
    }

    private fun requestPdfsWhenOnline() {
        // Pull-to-refresh and the app-state event both load through this block, so they share the
        // same connectivity gate.
        checkInternetConnection {
            viewModel.getPdfs()
        }
    }

    override fun internetAvailable() {
        super.internetAvailable()
        viewBinding.newsEmptyView.hideEmptyButton()
        // Turns pull-to-refresh back on after internetUnavailable disabled it.
        viewBinding.refreshLayout.isEnabled = true
    }

    override fun internetUnavailable() {
        super.internetUnavailable()
        showOfflineState()
        viewBinding.refreshLayout.isEnabled = false
    }

    private fun observeViewModel() {
        viewModel.newsList.observe(viewLifecycleOwner) { pagingData ->
            adapter.submitData(viewLifecycleOwner.lifecycle, pagingData)
            // The list fades in at once, before any item arrives; the load-state listener switches
            // to the empty view later if nothing loads.
            showNewsList()
        }
        viewModel.errors.observe(viewLifecycleOwner) { message ->
            showError(message ?: getString(com.talvafen.commons.R.string.somethingWentWrong))
        }

        viewModel.showProgress.observe(viewLifecycleOwner) { show ->
            val binding = viewBinding
            // The swipe spinner is only changed while it is already refreshing, so a progress
            // update from a non-swipe load never starts it, and a false update stops it.
            if (binding.refreshLayout.isRefreshing) {
                binding.refreshLayout.isRefreshing = show
            }
            handleLoader(show, false)
        }
    }

    private fun setupRecyclerView() {
        viewBinding.newsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.newsRecyclerView.adapter = adapter
        // Null on first open; after returning to the screen it holds the state saved in onPause,
        // so the earlier scroll position comes back.
        viewModel.listState?.let { state ->
            viewBinding.newsRecyclerView.layoutManager?.onRestoreInstanceState(state)
        }
        val decoration = VerticalSpaceItemDecoration(16.toDp())
        decoration.applyDecorationOnce(viewBinding.newsRecyclerView)
        adapter.addLoadStateListener { loadState ->
            if (scrollToTopPending && loadState.source.refresh is LoadState.NotLoading) {
                val lm = viewBinding.newsRecyclerView.layoutManager as LinearLayoutManager
                lm.scrollToPositionWithOffset(0, 0)
                scrollToTopPending = false
                return@addLoadStateListener
            }
            // The empty view needs both the end of paging and zero items, so a first page with no
            // results shows it; in any other state a hidden list is shown again.
            if (loadState.append.endOfPaginationReached) {
                if (adapter.itemCount == 0) showEmptyView()
            } else {
                if (!viewBinding.newsRecyclerView.isVisible) showNewsList()
            }
        }
    }

    private fun setupOfflineButton() {
        OfflineUtils.setupOfflineContentButton(lifecycleScope, requireActivity(), viewBinding.newsEmptyView)
    }

    private fun showEmptyView() {
        viewBinding.newsRecyclerView.fadeOut()
        viewBinding.newsEmptyView.fadeIn()
    }

    private fun showOfflineState() {
        // The offline state reuses the empty view, with the no-internet image, the offline text
        // and the offline content button.
        showEmptyView()
        viewBinding.newsEmptyView.setImage(
            ContextCompat.getDrawable(
                requireContext(),
                com.talvafen.panther.sdk.R.drawable.ic_no_internet_connection
            )
        )
        viewBinding.newsEmptyView.setEmptyText(getString(com.talvafen.commons.R.string.offline_info))
        setupOfflineButton()
        viewBinding.toolbar.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                com.talvafen.commons.R.color.balBgPrimary
            )
        )
    }

    private fun setupToolbar() {
        // getString needs an attached fragment, so the title is skipped when it is not attached.
        if (!isAdded) return
        viewBinding.toolbar.setTitle(getString(com.talvafen.commons.R.string.tabbar_pdfs))
    }

    private fun setupRefreshLayout() {
        // The spinner starts at 100 px and ends at 600 px from the top.
        viewBinding.refreshLayout.setProgressViewOffset(false, START_POSITION, END_POSITION)
        viewBinding.refreshLayout.setOnRefreshListener {
            scrollToTopPending = true
            requestPdfsWhenOnline()
        }

    }

    private fun showNewsList() {
        viewBinding.newsEmptyView.fadeOut(true)
        viewBinding.newsRecyclerView.fadeIn()
    }

    companion object {
        private const val START_POSITION = 100
        private const val END_POSITION = 600
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppStateEvent(event: AppStateEvent) {
        // Reloads only when RefreshDataManager asks for it, while the network check runs on every
        // event.
        if (RefreshDataManager.isNeedToRefreshData()) {
            requestPdfsWhenOnline()
        }
        staticNetworkChecker()
    }

    override fun onLockItemClick(news: NewsItemResponse) {
        // The user type defaults to an empty string, and the payment flag is true only when
        // paymentAllowed exists and allows payment.
        val userCategory = BALSharedPreferencesManager.getString("user_type", "")
        val playerModel = BALPlayer.paymentAllowed

        EventBus.getDefault().post(
            LockElementEvent(
                playerModel?.isPaymentAllowed == true,
                UserTypeUtils.mapItemType(news.accessLevel.orEmpty()),
                userCategory,
                news.accessLevel,
                true
            )
        )
    }

    override fun onNewsItemClick(news: NewsItemResponse) {
        findNavController().safeNavigate(
            PdfFragmentDirections.actionToPdfDetailFragment(
                news.id ?: -1,
                news.title.orEmpty()
            )
        )
    }

    override fun onPause() {
        super.onPause()
        // Kept in the view model, so it outlives this view and is restored in setupRecyclerView.
        viewModel.listState = viewBinding.newsRecyclerView.layoutManager?.onSaveInstanceState()
    }
}
