/*
 * Base row view for one answer option. A subclass supplies its button through getAnswerButton and
 * calls initView once that button exists; after that, a click reports the option's answerType to
 * the listener. With equalWeight set, the row also stretches to share space equally inside a
 * LinearLayout parent.
 */
package com.talvafen.panther.sdk.feature.question.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.talvafen.commons.api.pojo.response.question.AnswerType
import com.talvafen.commons.extensions.setSafeOnClickListener
import com.talvafen.panther.sdk.feature.question.callback.AnswerOptionClickListener

@SuppressLint("ViewConstructor")
internal abstract class AnswerButtonAnswer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val equalWeight: Boolean,
    val answerType: AnswerType,
    val answerOptionClickListener: AnswerOptionClickListener
) : LinearLayout(context, attrs) {

    abstract fun getAnswerButton():  View



    open fun initView() {


        getAnswerButton().setSafeOnClickListener {
            answerOptionClickListener.onAnswerOptionClick(answerType)
        }
        if (equalWeight) {
            // Posted so it runs after the view has been added and given layout params by its
            // parent; rows in other parent types are left unchanged.
            post {
                applyFullWeight(this)
            }
        }
    }

    companion object{
        private fun applyFullWeight(answerButton: AnswerButtonAnswer) {
            //In case of parent LinearLayout
            (answerButton.layoutParams as? LinearLayout.LayoutParams)?.let { params ->
                answerButton.layoutParams = params.apply {
                    weight = 1f
                }
            }
        }
    }
}
