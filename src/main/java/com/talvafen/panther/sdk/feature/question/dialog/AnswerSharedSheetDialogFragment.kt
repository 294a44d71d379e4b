/*
 * Shows a bottom sheet whose close button is tinted with a color handed in through the arguments
 * bundle and dismisses the sheet when tapped. newInstance stores the color, and configureView
 * reads it back once the binding exists.
 */
package com.talvafen.panther.sdk.feature.question.dialog

import android.content.res.ColorStateList
import android.os.Bundle
import androidx.annotation.ColorInt
import androidx.viewbinding.ViewBinding
import com.talvafen.panther.sdk.commons.ui.fragment.BALBaseBottomSheetDialogFragment
import com.talvafen.panther.sdk.databinding.FragmentAnswerSharedSheetDialogBinding

class AnswerSharedSheetDialogFragment : BALBaseBottomSheetDialogFragment() {
    /**
     * Read on first access only; without arguments or without the key it yields 0, which as a
     * color int is fully transparent.
     */
    private val colorLazy = lazy { arguments?.getInt(colorArgKey) ?: 0 }

    private lateinit var binding: FragmentAnswerSharedSheetDialogBinding

    override fun binding(): ViewBinding {
        binding =
            FragmentAnswerSharedSheetDialogBinding.inflate(
                layoutInflater,
                containerGroup,
                false,
            )
        return binding
    }

    override fun configureView() {
        super.configureView()

        with(binding.btnClose) {
            setOnClickListener { dismiss() }
            backgroundTintList = ColorStateList.valueOf(colorLazy.value)
        }
    }

    companion object {
        const val colorArgKey = "color"

        /**
         * Putting the color in the arguments bundle lets it survive when the system recreates the
         * fragment.
         */
        fun newInstance(@ColorInt backgroundColor: Int): AnswerSharedSheetDialogFragment = AnswerSharedSheetDialogFragment().apply {
            arguments =
                Bundle().apply {
                    putInt(colorArgKey, backgroundColor)
                }
        }
    }
}
