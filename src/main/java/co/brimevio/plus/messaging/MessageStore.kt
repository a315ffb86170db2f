package co.brimevio.plus.messaging

import co.brimevio.plus.ApiClient
import co.brimevio.plus.internal.BrimevioConfig

/**
 * Keeps the upstream messages that are not sent yet.
 */
class MessageStore(val config: BrimevioConfig, val apiClient: ApiClient)
