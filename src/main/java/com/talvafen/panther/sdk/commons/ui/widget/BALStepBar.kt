/*
 * Wraps a progress bar used as a step indicator. setupSteps sets the number of steps as the bar's
 * max, and currentStep moves the bar to a step, animated on Android N and later.
 */
package com.talvafen.panther.sdk.commons.ui.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.talvafen.panther.sdk.databinding.BalStepBarBinding

class BALStepBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    lateinit var binding: BalStepBarBinding

    init {
        binding = BalStepBarBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
    }

    /**
     * Call this before currentStep. Progress is measured against this max, so with setupSteps(4),
     * currentStep(2) fills half the bar.
     */
    fun setupSteps(iSteps: Int) {
        binding.balStepBar.max = iSteps
    }

    fun currentStep(iCurrentStep: Int) {
        // setProgress with an animate flag exists only from API 24 (N). Older versions jump to the
        // step without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.balStepBar.setProgress(iCurrentStep, true)
        } else {
            binding.balStepBar.setProgress(iCurrentStep)
        }
    }
}
