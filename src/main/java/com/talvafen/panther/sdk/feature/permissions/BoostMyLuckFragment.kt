/*
 * Shows a sliding prompt that offers extra chances, with a title that depends on the count of
 * rewarded entries passed to newInstance. The count travels in the fragment arguments and is read
 * back in onCreate, before configureView builds the texts. The onFinish and onDismissCallback
 * lambdas are set directly on the instance. The confirm button runs onFinish, while the skip
 * button and dismissal run onDismissCallback, and each then presses back on the activity to close
 * the prompt. Every stop posts a ShowPromotionBottomSheetEvent on the default EventBus.
 */
package com.talvafen.panther.sdk.feature.permissions

import android.os.Bundle
import android.view.Gravity
import androidx.viewbinding.ViewBinding
import com.talvafen.commons.R as CommonsR
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.commons.ui.fragment.BALSlidingFragment
import com.talvafen.panther.sdk.databinding.FragmentPermissionBinding
import com.talvafen.panther.sdk.ui.fragment.homefragment.ShowPromotionBottomSheetEvent
import org.greenrobot.eventbus.EventBus

internal class BoostMyLuckFragment : BALSlidingFragment() {
    lateinit var binding: FragmentPermissionBinding

    var onFinish: (() -> Unit)? = null
    var onDismissCallback: (() -> Unit)? = null
    /**
     * Defaults to 1, so the single-chance title is used unless onCreate reads a larger value from
     * the arguments.
     */
    private var rewardedEntries: Int = 1

    override fun binding(): ViewBinding {
        binding = FragmentPermissionBinding.inflate(layoutInflater, containerGroup, false)
        return binding
    }

    override fun configureView() {
        super.configureView()

        // Set the permission dialog image
        binding.permissionImage.setImageResource(R.drawable.ic_boost_my_luck)

        // Any count above 1 picks the plural title and substitutes the number, so 3 turns
        // "{count}" into "3". A count of 1, 0 or a negative value uses the single-chance title.
        val titleText = if (rewardedEntries > 1) {
            getString(CommonsR.string.boost_my_luck_multiple_chance_title).replace(
                "{count}",
                rewardedEntries.toString()
            )
        } else {
            getString(CommonsR.string.boost_my_luck_single_chance_title)
        }

        binding.permissionTitle.text = titleText
        binding.permissionSubtitle.text = getString(CommonsR.string.boost_my_luck_text)
        binding.permissionSubtitle.gravity = Gravity.CENTER_HORIZONTAL.or(Gravity.CENTER_VERTICAL)
        binding.permissionTitle.gravity = Gravity.CENTER_HORIZONTAL.or(Gravity.CENTER_VERTICAL)

        binding.permissionActivate.text = getString(CommonsR.string.boost_my_luck_confirmation_button)
        binding.permissionSkip.text = getString(CommonsR.string.boost_my_luck_cancel_button)

        binding.permissionActivate.setOnClickListener { onConfirm() }
        binding.permissionSkip.setOnClickListener { onSkip() }
    }

    override fun toolbarTitle(): String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt returns 0 when the key is absent, so the fallback of 1 applies only when
        // there is no arguments bundle at all.
        rewardedEntries = arguments?.getInt(REWARDED_ENTRIES_KEY) ?: 1
    }

    override fun onDismiss() {
        super.onDismiss()
        onDismissCallback?.invoke()
        activity?.onBackPressed()
    }

    override fun onStop() {
        super.onStop()
        // Posted on every stop, whether the prompt was closed by a button or the app simply left
        // the foreground.
        EventBus.getDefault().post(ShowPromotionBottomSheetEvent())
    }

    private fun onConfirm() {
        onFinish?.invoke()
        activity?.onBackPressed()
    }

    private fun onSkip() {
        onDismissCallback?.invoke()
        activity?.onBackPressed()
    }

    companion object {
        private const val REWARDED_ENTRIES_KEY = "rewarded_entries"

        fun newInstance(
            rewardedEntries: Int,
            onFinish: () -> Unit,
            onDismissCallback: (() -> Unit)? = null
        ) = BoostMyLuckFragment().apply {
            // Only the count goes into the arguments bundle; the two lambdas are kept in plain
            // fields on this instance.
            arguments = Bundle().apply {
                putInt(REWARDED_ENTRIES_KEY, rewardedEntries)
            }
            this.onFinish = onFinish
            this.onDismissCallback = onDismissCallback
        }
    }
}
