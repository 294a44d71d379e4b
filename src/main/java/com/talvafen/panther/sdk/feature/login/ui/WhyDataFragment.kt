/*
 * Shows an explanatory title and description in a sliding panel with an empty toolbar title.
 * Callers set whyDataTitle and whyDataDescription before configureView, because the text is copied
 * into the views only there.
 */
package com.talvafen.panther.sdk.feature.login.ui

import androidx.viewbinding.ViewBinding

import com.talvafen.panther.sdk.commons.ui.fragment.BALSlidingFragment
import com.talvafen.panther.sdk.databinding.FragmentWhyDataBinding

class WhyDataFragment : BALSlidingFragment() {

    lateinit var binding: FragmentWhyDataBinding

    override fun binding(): ViewBinding {
        binding = FragmentWhyDataBinding.inflate(layoutInflater, containerGroup, false)
        return binding
    }

    override fun toolbarTitle(): String {
        return ""
    }

    override fun configureView() {
        super.configureView()
        // Relies on binding() having run first, since reading the lateinit binding earlier throws.
        binding.whyTitle.text = whyDataTitle
        binding.whySubtitle.text = whyDataDescription
    }

    var whyDataTitle = ""
    var whyDataDescription = ""

    override fun androidAutoScreenEnabled() = false
}
