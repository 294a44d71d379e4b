// Stand-in for the ad SDK's DownloadState (com.ad.core.podcast): the state of a podcast download.
package com.ad.core.podcast

enum class DownloadState { downloading }
