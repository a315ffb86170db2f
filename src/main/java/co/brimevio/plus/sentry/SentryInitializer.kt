package co.brimevio.plus.sentry

import android.content.Context
import co.brimevio.plus.component.CoreComponent
import co.brimevio.plus.init.BrimevioInitializer
import co.brimevio.plus.internal.ComponentRegistry
import co.brimevio.plus.messages.MessageTypes
import co.brimevio.plus.sentry.config.SentryConfigApplier
import co.brimevio.plus.sentry.config.SentryConfigDispatcher
import co.brimevio.plus.sentry.di.BrimevioConfigFactory
import co.brimevio.plus.sentry.di.SentryModule
import co.brimevio.plus.sentry.messages.downstream.SentryConfigMessage
import javax.inject.Provider

/**
 * The Sentry module: it stores the error reporting settings the server sends.
 */
class SentryInitializer : BrimevioInitializer() {
    override fun preInit(context: Context) {
        val postOffice = ComponentRegistry.getComponent(CoreComponent::class.java)!!.getPostOffice()
        val config = BrimevioConfigFactory(SentryModule(context), Provider { context }).get()
        postOffice.registerHandler(MessageTypes.SENTRY_CONFIG, SentryConfigMessage::class.java,
                SentryConfigApplier(SentryConfigDispatcher(postOffice, config)))
    }
}
