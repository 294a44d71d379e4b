// Stand-in for the InMobi CMP (com.inmobi.cmp, not served here, and the consent service is not rebuilt):
// the look of the CMP screens, held as given.
package com.inmobi.cmp.data.model

class ChoiceStyle private constructor(
    val themeMode: ThemeMode?,
    val darkModeColors: ChoiceColor?,
    val lightModeColors: ChoiceColor?,
    val boldFont: Int?,
    val regularFont: Int?,
) {
    class Builder {
        private var themeMode: ThemeMode? = null
        private var darkModeColors: ChoiceColor? = null
        private var lightModeColors: ChoiceColor? = null
        private var boldFont: Int? = null
        private var regularFont: Int? = null

        fun setThemeMode(themeMode: ThemeMode) = apply { this.themeMode = themeMode }
        fun setDarkModeColors(colors: ChoiceColor) = apply { darkModeColors = colors }
        fun setLightModeColors(colors: ChoiceColor) = apply { lightModeColors = colors }
        fun setBoldFont(font: Int) = apply { boldFont = font }
        fun setRegularFont(font: Int) = apply { regularFont = font }
        fun build() = ChoiceStyle(themeMode, darkModeColors, lightModeColors, boldFont, regularFont)
    }
}
