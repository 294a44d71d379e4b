// Stand-in for the ad SDK's DownloadCondition (com.ad.core.podcast): a device condition a podcast
// download waits for.
package com.ad.core.podcast

enum class DownloadCondition { BatteryNotLow, OnlyWhenCharging, StorageNotLow, NotRoaming }
