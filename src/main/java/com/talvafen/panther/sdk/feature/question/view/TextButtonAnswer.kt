/*
 * A text-labelled answer button: it inflates its layout into itself, sets the label, and leaves
 * the rest of the setup to the base class through initView.
 */
package com.talvafen.panther.sdk.feature.question.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.talvafen.commons.api.pojo.response.question.AnswerType
import com.talvafen.panther.sdk.databinding.TextButtonAnswerBinding
import com.talvafen.panther.sdk.feature.question.callback.AnswerOptionClickListener

@SuppressLint("ViewConstructor")
internal class TextButtonAnswer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    text: String,
    isFirstAnswerOption: Boolean,
    answerType: AnswerType,
    answerOptionClickListener: AnswerOptionClickListener
) : AnswerButtonAnswer(context, attrs, isFirstAnswerOption, answerType, answerOptionClickListener) {

    private var binding = TextButtonAnswerBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Exposes the inflated text button as the view the base class treats as the clickable answer
     * button.
     */
    override fun getAnswerButton(): View = binding.btnTextButton

    init {
        // Set text
        binding.btnTextButton.text = text

        // Runs after binding is assigned and the label is set, because property initializers and
        // init blocks execute in declaration order.
        initView()
    }

}
