/*
 * Shows the onboarding slides in a pager with a round page indicator, and sends an analytics event
 * whenever a slide is selected and another when the continue button is pressed. Then it records
 * that onboarding was shown and routes the user onward. configureView builds the adapter from
 * BALPlayer's onboarding items and type. The page callback keeps slidePosition current, so the
 * continue handler reports the slide last selected. completeOnboarding posts a home event when the
 * login repository reports a valid session, and otherwise navigates to login.
 */
package com.talvafen.panther.sdk.feature.onboarding.ui

import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.talvafen.analytics.sdk.BALAnalytics
import com.talvafen.commons.managers.BALSharedPreferencesManager
import com.talvafen.panther.sdk.BALPlayer
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.analytics.entities.AnalyticsGenericModel
import com.talvafen.panther.sdk.analytics.entities.AnalyticsOnBoardingModel
import com.talvafen.panther.sdk.commons.entities.TabBarOptions
import com.talvafen.panther.sdk.commons.ui.fragment.BALBaseFragment
import com.talvafen.panther.sdk.databinding.FragmentOnboardingBinding
import com.talvafen.panther.sdk.extensions.safeNavigate
import com.talvafen.panther.sdk.feature.login.rest.LoginRepository
import com.talvafen.panther.sdk.ui.fragment.homefragment.Navigate2HomeEvent
import org.greenrobot.eventbus.EventBus

class OnboardingFragment : BALBaseFragment() {

    private lateinit var binding: FragmentOnboardingBinding
    private val loginRepository = LoginRepository.instance

    /**
     * Index of the page last reported by onPageSelected; it stays 0 until the first callback
     * arrives.
     */
    var slidePosition = 0

    override fun binding(): ViewBinding {
        binding = FragmentOnboardingBinding.inflate(layoutInflater, containerGroup, false)
        return binding
    }

    override fun configureView() {
        super.configureView()
        // toMutableList copies the items, so the adapter does not hold the same list object as
        // BALPlayer.
        val onboardingItems = BALPlayer.onboardingItems.toMutableList()
        binding.indicatorRound.setCount(onboardingItems.size)
        val adapter = OnboardingPagerAdapter(
            context = requireContext(),
            items = onboardingItems,
            type = BALPlayer.onBoardingType
        )
        binding.onboardingPager.adapter = adapter
        // Each selection updates slidePosition before tracking, so the event and a later continue
        // press both use the new page.
        binding.onboardingPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                slidePosition = position
                trackOnboardingEvent("onboarding_screen_viewed", adapter, slidePosition)
                binding.indicatorRound.setSelected(position)
            }
        })
        binding.continueBtn.setOnClickListener {
            trackOnboardingEvent("onboarding_completed", adapter, slidePosition)
            completeOnboarding()
        }
    }

    /**
     * Sends the title of the item at slidePosition with a one-based step number, so position 0 is
     * reported as step 1.
     */
    private fun trackOnboardingEvent(trackEvent: String, adapter: OnboardingPagerAdapter, slidePosition: Int){
        BALAnalytics.getInstance().track(
            trackEvent,
            AnalyticsGenericModel(
                onboarding = AnalyticsOnBoardingModel(
                    onboardingTitle = adapter.items[slidePosition].title,
                    stepNumber = slidePosition + 1,
                )
            )
        )
    }

    private fun completeOnboarding() {
        val sharedPref = BALSharedPreferencesManager.getInstance()
        // The flag is written with apply, which stores it in memory at once and saves it to disk
        // asynchronously before navigation starts.
        sharedPref.edit().putBoolean("ONBOARDING_SHOWED", true).apply()

        // With a valid session, login is skipped by posting Navigate2HomeEvent on the default
        // EventBus, and any subscriber handles the move home.
        if (loginRepository.hasValidSession()) {
            EventBus.getDefault().post(Navigate2HomeEvent())
        } else {
            findNavController().safeNavigate(R.id.action_onboardingFragment_to_loginFragment)
        }
    }

    /**
     * NONE is returned so the base fragment shows no tab bar on this screen.
     */
    override fun tabBarOption(): TabBarOptions {
        return TabBarOptions.NONE
    }

    override fun androidAutoScreenEnabled(): Boolean {
        return false
    }

    override fun launchInternetVerification(): Boolean {
        return false
    }
}
