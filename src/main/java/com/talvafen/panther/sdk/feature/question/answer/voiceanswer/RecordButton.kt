/*
 * Inflates a record-button layout into itself; callers attach a click callback and report
 * recording state, which selects the icon shown.
 */
package com.talvafen.panther.sdk.feature.question.answer.voiceanswer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.databinding.RecordButtonBinding

class RecordButton @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) :
    LinearLayout(context, attributeSet)  {

    private lateinit var binding: RecordButtonBinding

    init {
        binding = RecordButtonBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Registers on the inner btnRecording view, not on this layout; each call replaces the earlier
     * callback.
     */
    fun setOnClickListener(onClick : () -> Unit) {

        binding.btnRecording.setOnClickListener {
            onClick()
        }

    }


    /**
     * Keeps no state of its own: the caller's flag only picks the icon.
     */
    fun toggleRecording( isRecording : Boolean) {


        if( isRecording ) {
            binding.btnRecording.setImageResource(R.drawable.ic_record_stop)
        } else {
            binding.btnRecording.setImageResource(R.drawable.ic_record_start)
        }



    }

}
