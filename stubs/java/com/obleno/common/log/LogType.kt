// Stand-in for the ad SDK's LogType (com.obleno.common.log): android.util.Log levels.
package com.obleno.common.log

@Suppress("EnumEntryName")
enum class LogType { d, e, i, v, w }
