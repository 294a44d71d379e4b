package com.talvafen.panther.sdk.feature.question.answer.textanswer

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import com.talvafen.panther.sdk.databinding.TextAnswerViewBinding
import com.talvafen.panther.sdk.feature.question.answer.callback.AnswerViewInterface

/**
 * Suppressed because the view has no two-argument constructor, so it can only be built in code,
 * never inflated from layout XML.
 */
@SuppressLint("ViewConstructor")
class TextAnswerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    submitButtonColor: Int,
    answerViewInterface: AnswerViewInterface<String>
) : LinearLayout(context, attributeSet) {

    private lateinit var binding: TextAnswerViewBinding

    init {
        // Inflating with attachToRoot true adds the layout as this LinearLayout's child, so no
        // separate addView call is needed.
        binding = TextAnswerViewBinding.inflate(LayoutInflater.from(context), this, true)
        // Starts the input empty, the same state submitAnswer leaves after each submit.
        binding.inputTextAnswer.clearEditTextState()
        binding.inputTextAnswer.onRightButtonClickListener = {
            submitAnswer(answerViewInterface,this)
        }
        binding.inputTextAnswer.getEditTextView().isFocusable = true
        binding.inputTextAnswer.setDrawableRightColor(
            submitButtonColor
        )

        binding.inputTextAnswer.getEditTextView()

        // Show the soft keyboard as soon as the view is displayed
        showSoftKeyboard()

        // Add a global layout listener to adjust padding when the keyboard is shown/hidden
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            // Runs on every layout pass of the whole window, so the bottom padding follows the
            // keyboard as it opens and closes.
            adjustPaddingForKeyboard(this)
        }

    }

    private fun showSoftKeyboard() {
        // Explicitly request focus and show the keyboard
        binding.inputTextAnswer.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.inputTextAnswer, InputMethodManager.SHOW_IMPLICIT)
    }

    companion object {
        /**
         * Example: a 2000 px root with the visible frame ending at 1200 gives keypadHeight 800,
         * which is above 300 (15%), so the bottom padding becomes 900.
         */
        private fun adjustPaddingForKeyboard(view: TextAnswerView) {
            val r = Rect()
            view.rootView.getWindowVisibleDisplayFrame(r)

            val screenHeight = view.rootView.rootView.height

            // Calculate the height difference between the root view and the visible display frame
            val keypadHeight = screenHeight - r.bottom

            // If keypad height is significantly large (keyboard is shown), apply padding to prevent covering
            if (keypadHeight > screenHeight * 0.15) {
                // Add padding to ensure your button is not hidden by the keyboard
                view.rootView.setPadding(0, 0, 0, keypadHeight + 100)  // 100 is just an extra margin
            } else {
                // If the keyboard is hidden, reset the padding
                view.rootView.setPadding(0, 0, 0, 0)
            }
        }

        /**
         * The text is handed over before clearEditTextState, so the callback gets what was typed
         * and the field is emptied afterwards.
         */
        private fun submitAnswer(
            avi: AnswerViewInterface<String>,
            view: TextAnswerView
        ) {
            val text = view.binding.inputTextAnswer.text
            avi.onSubmitAnswer(text)
            view.binding.inputTextAnswer.clearEditTextState()
        }


    }


}
