package co.brimevio.plus.downstream

import co.brimevio.plus.DownstreamAdapter
import co.brimevio.plus.NetworkStatsWrapper
import co.brimevio.plus.RegistrationManager
import co.brimevio.plus.internal.BrimevioConfig
import co.brimevio.plus.messaging.MessageSender2
import co.brimevio.plus.utils.AppInfoUtils

/**
 * What the handlers of downstream messages work with: [context] is the message sender they answer
 * through, [appContext] the app's facts.
 */
class DownstreamHub(
        val context: MessageSender2,
        val adapter: DownstreamAdapter,
        val registrationManager: RegistrationManager,
        val networkStats: NetworkStatsWrapper,
        val config: BrimevioConfig,
        val appContext: AppInfoUtils
)
