// Stand-in for the InMobi CMP (com.inmobi.cmp, not served here, and the consent service is not rebuilt):
// the colours of the CMP screens, held by name.
package com.inmobi.cmp.data.model

class ChoiceColor {
    val colors = HashMap<String, Int>()

    fun setGlobalBackgroundColor(color: Int) { colors["globalBackground"] = color }
    fun setTabBackgroundColor(color: Int) { colors["tabBackground"] = color }
    fun setSearchBarBackgroundColor(color: Int) { colors["searchBarBackground"] = color }
    fun setDividerColor(color: Int) { colors["divider"] = color }
    fun setSearchBarForegroundColor(color: Int) { colors["searchBarForeground"] = color }
    fun setTitleTextColor(color: Int) { colors["titleText"] = color }
    fun setBodyTextColor(color: Int) { colors["bodyText"] = color }
    fun setTabTextColor(color: Int) { colors["tabText"] = color }
    fun setMenuTextColor(color: Int) { colors["menuText"] = color }
    fun setToggleActiveColor(color: Int) { colors["toggleActive"] = color }
    fun setLinkTextColor(color: Int) { colors["linkText"] = color }
    fun setButtonBackgroundColor(color: Int) { colors["buttonBackground"] = color }
    fun setToggleInactiveColor(color: Int) { colors["toggleInactive"] = color }
    fun setButtonDisabledBackgroundColor(color: Int) { colors["buttonDisabledBackground"] = color }
    fun setButtonTextColor(color: Int) { colors["buttonText"] = color }
    fun setButtonDisabledTextColor(color: Int) { colors["buttonDisabledText"] = color }
}
