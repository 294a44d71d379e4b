package com.talvafen.panther.sdk.options

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

/**
 * Left or right navigation bar button set through BALOptions.setupNavigationBarButtonItems: the
 * drawable shown and the handler run on click.
 */
@Parcelize
data class BALBarButtonItem(
    @DrawableRes val icon: Int,
    val actionHandler: BarButtonItemActionHandler
) : Parcelable
