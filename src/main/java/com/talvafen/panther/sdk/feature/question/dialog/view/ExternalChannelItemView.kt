/*
 * Builds one channel row in code. It inflates its layout into this LinearLayout, shows the given
 * icon and title, and runs the given callback when the row is tapped.
 */
package com.talvafen.panther.sdk.feature.question.dialog.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import com.talvafen.panther.sdk.databinding.ExternalChannelItemViewBinding

/**
 * The icon, title and callback are required, so layout XML has no constructor it can use, and the
 * view is only created in code.
 */
@SuppressLint("ViewConstructor")
class ExternalChannelItemView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        @DrawableRes icon: Int,
        title: String,
        onClickListener: () -> Unit,
    ) : LinearLayout(context, attrs) {
        private val binding =
            ExternalChannelItemViewBinding.inflate(
                LayoutInflater.from(context),
                this,
                true,
            )

        init {
            binding.imgExternalChannel.setImageResource(icon)
            binding.tvExternalChannelName.text = title
            binding.root.setOnClickListener {
                onClickListener()
            }
        }
    }
