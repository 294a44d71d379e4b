/*
 * Supplies the base fragment with a view inflated from the Android Auto layout.
 */
package com.talvafen.panther.sdk.feature.auto

import androidx.viewbinding.ViewBinding
import com.talvafen.panther.sdk.commons.ui.fragment.BALBaseFragment
import com.talvafen.panther.sdk.databinding.FragmentAndroidAutoBinding

class AndroidAutoFragment : BALBaseFragment() {

    lateinit var binding: FragmentAndroidAutoBinding

    override fun binding(): ViewBinding {
        // False uses containerGroup only for layout parameters without attaching the view; each
        // call replaces binding.
        binding = FragmentAndroidAutoBinding.inflate(layoutInflater, containerGroup, false)
        return binding
    }

}
