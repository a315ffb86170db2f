package co.brimevio.plus.messaging

import io.reactivex.Single

/**
 * Data the SDK adds to what it sends; a provider gives it in [provide] or in [toSingle].
 */
abstract class DataProvider {
    open fun provide(): Single<Map<String, Any?>> = toSingle()

    open fun toSingle(): Single<Map<String, Any?>> = Single.just(emptyMap())
}
