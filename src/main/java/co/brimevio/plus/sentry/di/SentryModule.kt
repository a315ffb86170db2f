package co.brimevio.plus.sentry.di

import android.content.Context

/**
 * Dagger module of the Sentry component
 */
class SentryModule(val context: Context) {

}
