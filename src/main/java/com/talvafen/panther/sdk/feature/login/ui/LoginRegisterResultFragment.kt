/*
 * Shows the screen after a successful registration. It loads the player's logo into the header and
 * fills a list of benefit rows. Tapping confirm sends the user on to the register process. The
 * base fragment calls binding(), configureView() and launchScreenEvent(), and binding() must run
 * first because configureView() reads the layout it stores. The LoginViewModel comes from the
 * activity, so other fragments in that activity share it.
 */
package com.talvafen.panther.sdk.feature.login.ui

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding

import com.talvafen.analytics.sdk.BALAnalytics
import com.talvafen.commons.extensions.crossFade
import com.talvafen.commons.extensions.fadeIn
import com.talvafen.commons.extensions.memoryTreatment
import com.talvafen.commons.managers.BALSharedPreferencesManager
import com.talvafen.commons.ui.widget.BALCellContainerView
import com.talvafen.commons.utils.BALDensityUtils
import com.talvafen.panther.sdk.BALPlayer
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.commons.ui.fragment.BALBaseFragment
import com.talvafen.panther.sdk.databinding.FragmentLoginRegisterResultBinding
import com.talvafen.panther.sdk.extensions.safeNavigate
import com.talvafen.panther.sdk.extensions.visible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class LoginRegisterResultFragment : BALBaseFragment() {
    private lateinit var binding: FragmentLoginRegisterResultBinding

    private lateinit var loginViewModel: LoginViewModel

    companion object {


        /**
         * Lives in the companion and takes the fragment explicitly, so the click listener passes
         * this; it follows the register-process action in the navigation graph.
         */
        private fun navigateToRegisterProcess(fragment: LoginRegisterResultFragment) {
            fragment.findNavController().safeNavigate(R.id.action_to_loginRegisterProcessFragment)
        }

    }

    /**
     * Inflates without attaching to containerGroup and keeps the result in binding, so every later
     * use of binding depends on this call having run.
     */
    override fun binding(): ViewBinding = FragmentLoginRegisterResultBinding.inflate(layoutInflater, containerGroup, false).also { binding = it }

    override fun configureView() {
        super.configureView()

        loginViewModel = ViewModelProvider(requireActivity())[LoginViewModel::class.java]

        binding.container.visible()

        Glide.with(this)
            .load(BALPlayer.getLogoImage())
            .memoryTreatment()
            .crossFade()
            .listener(object : RequestListener<Drawable> {
                // Returning false lets Glide go on to place the drawable into binding.logo; the
                // container fade-in starts only once the logo is ready.
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    binding.container.fadeIn()
                    return false
                }

                // Returning false keeps Glide's default failure handling, and the container keeps
                // the visibility set above without a fade-in.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean,
                ): Boolean {
                    return false
                }
            })

            .into(binding.logo)

        binding.confirmBtn.setOnClickListener {
            navigateToRegisterProcess(this)
        }

        setupBenefitItems()

    }

    private fun setupBenefitItems() {
        // Nothing is added when the list is empty; the items are fetched from BALPlayer again for
        // the loop.
        if (BALPlayer.getBenefitItems().isNotEmpty()) {
            // Every item after the first gets a top margin
            val verticalParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            verticalParams.setMargins(
                verticalParams.leftMargin,
                verticalParams.topMargin + BALDensityUtils.dpToPx(16),
                verticalParams.rightMargin,
                verticalParams.bottomMargin
            )

            BALPlayer.getBenefitItems().forEachIndexed { index, item ->
                val benefitItem = BALCellContainerView(requireContext()).apply {
                    setLeftImage(ContextCompat.getDrawable(requireContext(), R.drawable.ic_check))
                    setText(item.text)

                    // Row 0 keeps its default params, so with three items only rows 1 and 2 get
                    // the 16 dp top margin, and those rows share one params object.
                    if(index > 0) layoutParams = verticalParams
                }
                binding.benefitElementsContainer.addView(benefitItem)
            }
        }

        // Runs on every setup, whether or not any rows were added, storing an empty string under
        // the voucher key.
        BALSharedPreferencesManager.getInstance().edit().putString("voucher_bottom_sheet_last_shown_voucher", "").apply()
    }

    override fun launchScreenEvent() {
        super.launchScreenEvent()
        BALAnalytics.getInstance().track("bal.register_success.open")
    }

    override fun androidAutoScreenEnabled(): Boolean = false
}
