package co.brimevio.plus.analytics.core

import co.brimevio.plus.analytics.AppLifecycleListener

/**
 * The analytics module as its session manager knows it: the app's lifecycle it follows.
 */
class AnalyticsManager(val lifecycle: AppLifecycleListener)
