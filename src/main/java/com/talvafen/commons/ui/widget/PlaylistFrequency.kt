/*
 * Inflates its layout into itself and keeps the three buttons in Mode order. A button's list
 * index, a mode's ordinal and the stored frequency are therefore the same number. setMode only
 * restyles the buttons, while initClickListener wires each button to restyle and then report its
 * mode.
 */
package com.talvafen.commons.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.talvafen.commons.databinding.PlaylistFrequencyBinding

/**
 * Picker for how often a playlist plays within a mix: three buttons (low, default, high), one of
 * them selected. The mode's ordinal is the frequency value stored on the playlist.
 */
class PlaylistFrequency @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** Ordinals are the stored frequency values, in the order the buttons are laid out. */
    enum class Mode { LOW, DEFAULT, HIGH }

    val binding = PlaylistFrequencyBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Rebuilt from the binding on each read; the order must stay LOW, DEFAULT, HIGH to match the
     * Mode ordinals.
     */
    private val buttons
        get() = listOf(binding.lowFrequency, binding.defaultFrequency, binding.highFrequency)

    /**
     * Selects the button of the mode with this ordinal; a value outside the modes selects none.
     */
    fun setMode(frequency: Int) {
        buttons.forEachIndexed { index, button ->
            button.isSelected = index == frequency
            // For example, setMode(2) leaves HIGH at full opacity and the others at 0.4, while
            // setMode(3) leaves all three at 0.4.
            button.alpha = if (index == frequency) 1f else UNSELECTED_ALPHA
        }
    }

    /**
     * A tap on a button selects it at once and reports its mode.
     */
    fun initClickListener(listener: (mode: Mode) -> Unit) {
        Mode.values().forEach { mode ->
            buttons[mode.ordinal].setOnClickListener {
                // Restyles before calling back, so the listener already sees the new selection.
                setMode(mode.ordinal)
                listener(mode)
            }
        }
    }

    private companion object {
        const val UNSELECTED_ALPHA = 0.4f
    }
}
