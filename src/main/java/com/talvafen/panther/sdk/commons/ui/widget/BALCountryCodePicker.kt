/*
 * A CountryCodePicker subclass that supplies its own dialog title, search hint and no-result text,
 * and applies the app's fonts, colours and text size. None of this happens in the constructor:
 * init must be called to style the picker, select the device-locale country and register itself as
 * the dialog text provider. The device's locale country is read once when the picker is built. The
 * country stored in preferences is read again each time it is accessed.
 */
package com.talvafen.panther.sdk.commons.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.talvafen.commons.R
import com.talvafen.commons.managers.BALSharedPreferencesManager
import com.talvafen.commons.utils.BALDeviceUtils
import com.talvafen.panther.sdk.BALPlayer
import com.hbb20.CountryCodePicker
import com.rd.utils.DensityUtils

class BALCountryCodePicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : CountryCodePicker(context, attrs),
    CountryCodePicker.CustomDialogTextProvider {
    /**
     * This is evaluated once at construction, and init uses it as the default and selected
     * country.
     */
    val localeCountry: String = BALDeviceUtils.getLocaleCountry(context)
    /**
     * The getter reads preferences on every access and falls back to "ch" when the stored value is
     * empty.
     */
    private val defaultAddressCountry: String get() {
        val country = BALSharedPreferencesManager.getInstance().getString("defaultAddressCountry")
        return country.ifEmpty { "ch" }
    }

    /**
     * All three provider callbacks ignore the language and default value and return fixed string
     * resources instead.
     */
    override fun getCCPDialogNoResultACK(language: Language?, defaultValue: String?): String {
        return context.getString(R.string.country_not_found)
    }

    override fun getCCPDialogSearchHintText(language: Language?, defaultValue: String?): String {
        return context.getString(R.string.countryPicker_description)
    }

    override fun getCCPDialogTitle(language: Language?, defaultValue: String?): String {
        return context.getString(R.string.countryPicker_button)
    }

    fun init(editText: EditText? = null) {
        setHintExampleNumberEnabled(true)
        changeDefaultLanguage(Language.forCountryNameCode(BALPlayer.languageCode))
        setTypeFace(ResourcesCompat.getFont(context, R.font.regular_font))
        setDialogTypeFace(ResourcesCompat.getFont(context, R.font.regular_font))
        setContentColor(ContextCompat.getColor(context, com.talvafen.panther.sdk.R.color.balTextColor))
        setDialogTextColor(ContextCompat.getColor(context, com.talvafen.panther.sdk.R.color.balTextColor))
        setDialogBackgroundColor(ContextCompat.getColor(context, R.color.balBgPrimary))
        setTextSize(DensityUtils.dpToPx(13))
        gravity = Gravity.CENTER
        showCloseIcon(true)
        setDefaultCountryUsingNameCode(localeCountry)
        // Resetting after the default is changed moves the current selection to that new default.
        resetToDefaultCountry()
        setCustomDialogTextProvider(this)
        // A number field is linked to the picker only when one is passed.
        if (editText != null) registerCarrierNumberEditText(editText)
    }
}
