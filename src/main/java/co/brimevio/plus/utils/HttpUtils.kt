package co.brimevio.plus.utils

import dagger.internal.Factory

/**
 * The SDK's HTTP client.
 */
class HttpUtils

object HttpClientFactory {
    fun create(): Factory<HttpUtils> = Factory { HttpUtils() }
}
