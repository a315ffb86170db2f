package co.brimevio.plus.messaging.parcels

import co.brimevio.plus.internal.ConfigPreferences
import co.brimevio.plus.messaging.MessageSender2
import co.brimevio.plus.messaging.MessageStore

/**
 * Sends the stored upstream messages as parcels.
 */
class UpstreamSender(val messageSender: MessageSender2, val messageStore: MessageStore, val moshi: ConfigPreferences)
