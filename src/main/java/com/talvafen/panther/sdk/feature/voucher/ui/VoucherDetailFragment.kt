/*
 * Shows one wallet voucher in detail and lets the user activate or remove it. configureView takes
 * the voucher from the navigation arguments, draws it at once with showVoucher, then asks the
 * activity-scoped WalletViewModel for a fresh copy. Activation and removal also go through that
 * view model, and every answer is observed with the view lifecycle, so answers arriving after the
 * view is gone are dropped. The voucher field is the one current copy that all these paths replace
 * and redraw. Between onResume and onStop the fragment listens on EventBus for the card's expiry
 * event.
 */
package com.talvafen.panther.sdk.feature.voucher.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.format.DateFormat
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.transition.TransitionInflater
import androidx.viewbinding.ViewBinding
import com.talvafen.commons.R
import com.talvafen.commons.utils.BALDateUtils
import com.talvafen.commons.utils.BALDialogUtils
import com.talvafen.panther.sdk.commons.ui.fragment.BALBaseFragment
import com.talvafen.panther.sdk.databinding.FragmentVoucherDetailBinding
import com.talvafen.panther.sdk.extensions.gone
import com.talvafen.panther.sdk.extensions.visible
import com.talvafen.panther.sdk.feature.voucher.entities.VoucherActivateResponse
import com.talvafen.panther.sdk.feature.voucher.entities.VoucherExpiredEvent
import com.talvafen.panther.sdk.feature.voucher.entities.VoucherModel
import com.talvafen.panther.sdk.feature.voucher.ui.widget.VoucherItemView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Date

/**
 * One wallet voucher in full (navigation_wallet / navigation_for_me): the voucher card, its
 * validity and status, and the actions to activate it or remove it from the wallet. The voucher
 * comes in the arguments and is refreshed from the server; with dismissOnScrolling, pulling the
 * screen down past its top closes it.
 */
class VoucherDetailFragment : BALBaseFragment() {

    /**
     * Assigned inside binding(), so everything that reads it depends on the base class having
     * called binding() first.
     */
    private lateinit var binding: FragmentVoucherDetailBinding

    private val args by navArgs<VoucherDetailFragmentArgs>()

    /** Activity-scoped, like in WalletFragment. */
    private val walletViewModel: WalletViewModel by lazy {
        ViewModelProvider(requireActivity())[WalletViewModel::class.java]
    }

    /**
     * Set from the arguments in configureView and replaced after a refresh or an activation, so
     * the click handlers always work on the latest copy.
     */
    private lateinit var voucher: VoucherModel

    override fun binding(): ViewBinding =
        FragmentVoucherDetailBinding.inflate(layoutInflater, containerGroup, false).also { binding = it }

    override fun backBtnEnabled(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pairs with the voucher card the wallet list passes as shared element.
        sharedElementEnterTransition =
            TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.move)
    }

    override fun configureView() {
        super.configureView()
        voucher = args.voucher
        // Gives the card the transition name the list used, so the move transition set in onCreate
        // can match the two views.
        binding.voucherView.transitionName = voucher.transitionName

        binding.toolbar.setTitle(voucher.brandName)
        binding.toolbar.setOnBackBtnClickListener { findNavController().popBackStack() }

        binding.statusLabelView.setTitle(getString(R.string.voucher_status_title))
        // The voucher model carries no code, so there is nothing for the code views to show.
        binding.codeLabelView.gone()
        binding.codeImageContainer.gone()

        binding.activateVoucherBtn.text = getString(R.string.voucher_activate)
        binding.activateVoucherBtn.setOnClickListener { activateVoucher() }
        binding.deleteVoucherBtn.text = getString(R.string.remove)
        binding.deleteVoucherBtn.setOnClickListener { confirmRemoveVoucher() }

        binding.voucherView.setRemainingTimeListener(object : VoucherItemView.OnRemainingTimeChangeListener {
            override fun onRemainingTimeChange(value: String) {
                // The card's countdown can report after the view is destroyed, when binding refers
                // to a dead layout, so such updates are ignored.
                if (view == null) return
                binding.remainingTime.text = value
                binding.activationDetailTitle.text = value
            }
        })

        if (args.dismissOnScrolling) {
            setupDismissOnScrolling()
        }

        // The argument copy fills the screen immediately; refreshVoucher later redraws only if the
        // server copy differs.
        showVoucher(voucher)
        refreshVoucher()
    }

    override fun onResume() {
        super.onResume()
        // EventBus throws when an already registered subscriber registers again, and onResume can
        // follow onPause without an onStop, so the check is needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Posted by the voucher card when its time runs out; an expired voucher leaves the wallet, so
     * this screen closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onVoucherExpiredEvent(event: VoucherExpiredEvent) {
        // Only the voucher shown here closes the screen, and only while the view exists, so
        // navigation never runs from a fragment without a view.
        if (event.voucherId == voucher.id && view != null) {
            findNavController().popBackStack()
        }
    }

    /**
     * Draws the card, then the texts, then picks the activated or not-activated layout.
     * remainingTime is read from the card only after setupExpirationTime, so the card must be set
     * up first.
     */
    private fun showVoucher(voucher: VoucherModel) {
        binding.voucherView.apply {
            setupId(voucher.id)
            setupBrandName(voucher.brandName)
            setupTitle(voucher.title)
            setupSubtitle(voucher.subtitle)
            setupLogo(voucher.logoUrl)
            setupColor(voucher.color)
            setupExpirationTime(
                voucher.activated,
                voucher.userReceivedTime,
                voucher.userExpiry,
                voucher.activationExpiry
            )
        }
        binding.title.text = voucher.title
        binding.description.text = voucher.subtitle
        binding.remainingTime.text = binding.voucherView.currentRemainingTimeText

        // A null activated counts as not activated.
        val activated = voucher.activated == true
        // The date shown follows the state: activated uses activationExpiry, otherwise userExpiry,
        // e.g. a not-activated voucher shows the end of its wallet validity.
        val expiry = if (activated) voucher.activationExpiry else voucher.userExpiry
        val expiryMillis = BALDateUtils.toMillis(expiry)
        // A non-positive result hides the line instead of showing a bogus date.
        if (expiryMillis > 0L) {
            // Date and time in the device's locale formats, joined by a space.
            val date = DateFormat.getMediumDateFormat(requireContext()).format(Date(expiryMillis)) + " " +
                DateFormat.getTimeFormat(requireContext()).format(Date(expiryMillis))
            binding.expirationDate.text = getString(R.string.voucher_valid_until, date)
            binding.expirationDate.visible()
        } else {
            binding.expirationDate.gone()
        }

        binding.statusLabelView.setText(
            getString(if (activated) R.string.voucher_status_activated else R.string.voucher_status_not_activated)
        )
        // An activated voucher shows its remaining time and loses the activate button, so it
        // cannot be activated twice from this screen.
        if (activated) {
            binding.activationDetailTitle.text = binding.voucherView.currentRemainingTimeText
            binding.activationDetailContainer.visible()
            binding.activateVoucherBtn.gone()
        } else {
            binding.activationDetailContainer.gone()
            binding.activateVoucherBtn.visible()
        }
    }

    /** Reloads the voucher, so the screen shows its current state (e.g. activated elsewhere). */
    private fun refreshVoucher() {
        // Without an id there is nothing to ask for; the argument copy stays on screen.
        val id = voucher.id ?: return
        walletViewModel.launchGetVoucherDetail(id).observe(viewLifecycleOwner) { fresh: VoucherModel? ->
            fresh ?: return@observe
            // The server copy has an empty transitionName, and the field is part of the data class
            // equality, so copying it over keeps the card's transition and keeps the check below
            // from seeing a difference in that field alone.
            fresh.transitionName = voucher.transitionName
            // Binding the card again starts another countdown on it, so only a change is shown.
            if (fresh != voucher) {
                voucher = fresh
                showVoucher(voucher)
            }
        }
    }

    private fun activateVoucher() {
        val id = voucher.id ?: return
        // The loader stays until the LiveData emits.
        showLoader(true)
        walletViewModel.launchActivateVoucher(id).observe(viewLifecycleOwner) { response: VoucherActivateResponse? ->
            hideLoader(true)
            // A null answer is the only failure signal here; the voucher is left unchanged.
            if (response == null) {
                showError(getString(R.string.somethingWentWrong))
                return@observe
            }
            // Builds the activated copy locally instead of refetching: activated falls back to
            // true when the answer omits it, and activationExpiry is taken as given, even null.
            voucher = voucher.copy(
                activated = response.activated ?: true,
                activationExpiry = response.activationExpiry
            ).also { it.transitionName = voucher.transitionName }
            showVoucher(voucher)
        }
    }

    private fun confirmRemoveVoucher() {
        // Removal only happens through the confirm button; cancel does nothing.
        BALDialogUtils.showDialog(
            requireContext(),
            getString(R.string.remove),
            getString(R.string.voucher_remove_confirmation),
            confirmButtonText = getString(R.string.remove),
            cancelButtonText = getString(R.string.cancel),
            positiveCallback = ::removeVoucher,
            cancelCallback = {}
        )
    }

    private fun removeVoucher() {
        val id = voucher.id ?: return
        showLoader(true)
        // Anything but true, including null, shows the error and keeps the screen open.
        walletViewModel.launchRemoveVoucher(id).observe(viewLifecycleOwner) { removed: Boolean? ->
            hideLoader(true)
            if (removed == true) {
                findNavController().popBackStack()
            } else {
                showError(getString(R.string.somethingWentWrong))
            }
        }
    }

    /**
     * Closes the screen when the user drags down while the content is already at its top.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupDismissOnScrolling() {
        // Raw Y where the current pull began, kept across touch events by the closure.
        var startY = 0f
        binding.scrollView.setOnTouchListener { scrollView, event ->
            when (event.actionMasked) {
                // rawY is screen-based, so it stays comparable even though the touched view's
                // content moves.
                MotionEvent.ACTION_DOWN -> startY = event.rawY
                MotionEvent.ACTION_MOVE -> {
                    val pulled = event.rawY - startY
                    // height / 6 is integer division: a 1200 px view gives 200, so a downward pull
                    // of more than 200 px while scrolled to the top closes the screen.
                    if (scrollView.scrollY == 0 && pulled > scrollView.height / DISMISS_PULL_FRACTION) {
                        // The listener is removed first so later move events of the same gesture
                        // cannot pop the back stack again.
                        scrollView.setOnTouchListener(null)
                        findNavController().popBackStack()
                        return@setOnTouchListener true
                    }
                    // While the content is scrolled, the start point follows the finger, so the
                    // pull is measured only from the moment the top is reached.
                    if (scrollView.scrollY > 0) startY = event.rawY
                }
            }
            // Returning false lets the ScrollView still handle the touch and scroll normally.
            false
        }
    }

    companion object {
        /** A pull of a sixth of the screen height closes it. */
        private const val DISMISS_PULL_FRACTION = 6
    }
}
