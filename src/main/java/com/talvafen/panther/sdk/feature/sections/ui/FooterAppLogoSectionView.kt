/*
 * Shows a logo that matches the theme in a footer section, and opens a fixed external link when
 * the logo is tapped. setup runs the base setup, then loads the logo through Glide and sets the
 * click listener. Each setup call reloads the image and replaces the previous listener.
 */
package com.talvafen.panther.sdk.feature.sections.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.talvafen.commons.BALTheme
import com.talvafen.commons.api.pojo.response.timeline.Section
import com.talvafen.commons.utils.BALLinkUtils
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.commons.ui.widget.BALSectionsView
import com.talvafen.panther.sdk.databinding.LayoutFooterAppLogoBinding
import com.bumptech.glide.Glide

class FooterAppLogoSectionView(context: Context) : BALSectionsView(context) {
    private val binding = LayoutFooterAppLogoBinding.inflate(LayoutInflater.from(context), this)

    private fun loadLogo() {
        // Light themes get the light logo drawable; any other theme gets the dark one.
        val resId = if (BALTheme.isLight()) {
            R.drawable.audiospace_logo_light
        } else {
            R.drawable.audiospace_logo_dark
        }
        Glide.with(context).load(resId).into(binding.imgLogo)
    }

    private fun bindClickListener() {
        binding.imgLogo.setOnClickListener { openFooterLink(it) }
    }

    override fun setup(section: Section) {
        super.setup(section)
        loadLogo()
        bindClickListener()
    }

    companion object {
        /**
         * Opens the footer link as an external link.
         */
        fun FooterAppLogoSectionView.openFooterLink(clickedView: View?) {
            val url = "https://www.footer-site.example"
            BALLinkUtils.openExternalLink(context, url)
        }
    }
}
