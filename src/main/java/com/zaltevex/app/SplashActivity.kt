package com.zaltevex.app

/**
 * Launcher activity: the app's splash on the SDK start.
 */
class SplashActivity : BaseSplashActivity()
