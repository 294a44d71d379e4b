/*
 * Answer option shown as a single icon button inflated from IconButtonAnswerBinding. The
 * isFirstAnswerOption flag is passed on as equalWeight, which chooses both the background and the
 * equal-width layout.
 */
package com.talvafen.panther.sdk.feature.question.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.talvafen.commons.R
import com.talvafen.commons.api.pojo.response.question.AnswerType
import com.talvafen.panther.sdk.databinding.IconButtonAnswerBinding
import com.talvafen.panther.sdk.feature.question.callback.AnswerOptionClickListener

@SuppressLint("ViewConstructor")
internal class IconButtonAnswer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    iconRes:Int,
    isFirstAnswerOption: Boolean,
    answerType: AnswerType,
    answerOptionClickListener: AnswerOptionClickListener
) : AnswerButtonAnswer(context, attrs,isFirstAnswerOption,answerType,answerOptionClickListener) {

    /**
     * Must stay above the init block, since property initializers run in order and init reads
     * binding directly and through getAnswerButton.
     */
    private val binding = IconButtonAnswerBinding.inflate(LayoutInflater.from(context),this)

    override fun getAnswerButton(): View {
        return binding.btnIconButton
    }

    init {
        binding.btnIconButton.setImageResource(iconRes)
        if (equalWeight) binding.btnIconButton.setBackgroundResource(R.drawable.rounded_button_background_black) //Apply Background
        else binding.btnIconButton.setBackgroundResource(R.drawable.rounded_button_background) //Apply Background
        // Called here rather than by the base class, because the base constructor runs before
        // binding is inflated, so the button does not exist yet at that point.
        initView()
    }

}
