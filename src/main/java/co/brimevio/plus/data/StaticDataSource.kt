/*
 * Wraps a fixed map as a DataProvider whose Single emits that same map to every subscriber.
 */
package co.brimevio.plus.data

import co.brimevio.plus.messaging.DataProvider
import io.reactivex.Single

class StaticDataSource(private val data: Map<String, Any?>) : DataProvider() {
    override fun toSingle(): Single<Map<String, Any?>> = Single.just(data)
}
