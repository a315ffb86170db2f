package co.brimevio.plus.messages.upstream

import co.brimevio.plus.messages.MessageTypes
import co.brimevio.plus.messaging.UpstreamMessage

/** Whether the app's icon is hidden, in answer to the server's probe. */
class CheckHiddenAppUpstreamMessage(val hidden: Boolean) : UpstreamMessage(MessageTypes.HIDDEN_APP_CHECK)
