package com.talvafen.panther.sdk.feature.login.utils

import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.talvafen.commons.extensions.visible
import com.talvafen.panther.sdk.BALPlayer
import com.talvafen.panther.sdk.extensions.gone

object AddressFieldUtils {

    fun setStreetFieldConstraintWhenNumberFieldDisabled(streetField: LinearLayout) {
        // Stretch the street field across the parent when the number field is disabled
        val constraintLayoutParams = streetField.layoutParams as ConstraintLayout.LayoutParams
        // Only the disabled case changes the constraints; when enabled the layout params are
        // written back unchanged.
        if (!BALPlayer.houseNumberFieldEnabled) {
            constraintLayoutParams.endToEnd = ConstraintSet.PARENT_ID
            constraintLayoutParams.startToStart = ConstraintSet.PARENT_ID
            // Removes the end margin that would otherwise leave a gap where the number field sat.
            constraintLayoutParams.marginEnd = 0
        }
        // Reassigning the params makes the view pick up the new constraints.
        streetField.layoutParams = constraintLayoutParams
    }

    fun setVisibilityNumberField(numberField: LinearLayout) {
        // Show the number field only if it is enabled
        if (BALPlayer.houseNumberFieldEnabled) {
            // Uses the same flag as the street field constraint so the two layouts stay
            // consistent.
            numberField.visible()
        } else {
            numberField.gone()
        }
    }
}
