/*
 * A LinearLayout subclass with an empty body: it inflates no layout and adds nothing to its
 * parent's behaviour.
 */
package com.talvafen.panther.sdk.feature.question.answer.voiceanswer

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class PlayButton @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) :
    LinearLayout(context, attributeSet) {

}
