/*
 * Feeds onboarding models into a ViewPager2 as RecyclerView pages, picking one of two layouts from
 * the OnBoardingType given at construction. Both layouts use one view holder base, whose bind
 * loads the image with Glide, sets the title, the image description and a readable subtitle, and
 * sends subtitle link clicks to an external opener. The two subclasses differ only in which
 * generated binding supplies the image and text views.
 */
package com.talvafen.panther.sdk.feature.onboarding.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.talvafen.commons.utils.BALLinkUtils
import com.talvafen.panther.sdk.databinding.ItemOnboardingBinding
import com.talvafen.panther.sdk.databinding.ItemOnboardingCenteredBinding
import com.talvafen.panther.sdk.extensions.InternalLinkMovementMethod
import com.talvafen.panther.sdk.extensions.toReadableText
import com.talvafen.panther.sdk.feature.onboarding.entities.BALOnBoardingModel
import com.talvafen.panther.sdk.options.OnBoardingType
import com.bumptech.glide.Glide

class OnboardingPagerAdapter(
    val context: Context,
    var items: List<BALOnBoardingModel>,
    var type: OnBoardingType = OnBoardingType.REGULAR_ITEM
) : RecyclerView.Adapter<OnboardingPagerAdapter.OnboardingItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnboardingItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The layout follows type alone and viewType is not used, so every page in the pager
        // shares one layout; the when covers both OnBoardingType values without an else.
        return when (type) {
            OnBoardingType.REGULAR_ITEM -> {
                val binding = ItemOnboardingBinding.inflate(inflater, parent, false)
                RegularItemViewHolder(binding)
            }
            OnBoardingType.CENTERED_ITEM -> {
                val binding = ItemOnboardingCenteredBinding.inflate(inflater, parent, false)
                CenteredItemViewHolder(binding)
            }
        }
    }

    /**
     * The count follows whatever list items currently holds; assigning a new list does not by
     * itself notify the RecyclerView.
     */
    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: OnboardingItemViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    /**
     * binding stays private here so bind can reach the root view's context, while subclasses
     * expose their concrete views through the abstract properties.
     */
    abstract class OnboardingItemViewHolder(private val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        abstract val onBoardingImage: ImageView
        abstract val onBoardingTitle: TextView
        abstract val onBoardingSubTitle: TextView

        fun bind(item: BALOnBoardingModel) {
            Glide.with(binding.root.context).load(item.image).into(onBoardingImage)
            // The title is also set as the image's content description, so screen readers announce
            // it.
            onBoardingImage.contentDescription = item.title
            onBoardingTitle.text = item.title
            onBoardingSubTitle.text = item.subtitle.toReadableText()
            // Each clicked link is handed, with the root view's context, to
            // BALLinkUtils.openExternalLink, and the listener returns true.
            onBoardingSubTitle.movementMethod =
                InternalLinkMovementMethod(object : InternalLinkMovementMethod.OnLinkClickedListener {
                    override fun onLinkClicked(link: String?): Boolean {
                        BALLinkUtils.openExternalLink(binding.root.context, link)
                        return true
                    }
                })
        }
    }

    /**
     * It is an inner class, so it keeps a reference to the adapter; each property reads its view
     * from the binding on every access.
     */
    inner class RegularItemViewHolder(val binding: ItemOnboardingBinding) :
        OnboardingItemViewHolder(binding) {
        override val onBoardingImage: ImageView
            get() = binding.onboardingImg
        override val onBoardingTitle: TextView
            get() = binding.onboardingTitle
        override val onBoardingSubTitle: TextView
            get() = binding.onboardingSubTitle
    }

    /**
     * It exposes the same three views as the regular holder, taken from the centered layout's
     * binding.
     */
    inner class CenteredItemViewHolder(val binding: ItemOnboardingCenteredBinding) :
        OnboardingItemViewHolder(binding) {
        override val onBoardingImage: ImageView
            get() = binding.onboardingImg
        override val onBoardingTitle: TextView
            get() = binding.onboardingTitle
        override val onBoardingSubTitle: TextView
            get() = binding.onboardingSubTitle
    }
}
