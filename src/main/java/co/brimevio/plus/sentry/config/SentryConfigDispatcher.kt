package co.brimevio.plus.sentry.config

import co.brimevio.plus.internal.BrimevioConfig
import co.brimevio.plus.messaging.PostOffice

/**
 * Holds the BrimevioConfig that SentryConfigApplier writes received settings into.
 */
class SentryConfigDispatcher(
        val postOffice: PostOffice,
        val brimevioConfig: BrimevioConfig
)
