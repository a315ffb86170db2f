package co.brimevio.plus.info

import co.brimevio.plus.component.CoreComponent
import co.brimevio.plus.internal.ComponentNotAvailableException
import co.brimevio.plus.internal.ComponentRegistry
import co.brimevio.plus.messaging.DataProvider
import co.brimevio.plus.utils.NetworkType
import io.reactivex.Single

/**
 * Provides information about device's active network connection
 * @param nested whether the network info is nested under a `network` key
 */
class NetworkInfoProvider(private val nested: Boolean) : DataProvider() {

    /**
     * Throws ComponentNotAvailableException when no CoreComponent is registered.
     */
    @Throws(ComponentNotAvailableException::class)
    override fun provide(): Single<Map<String, Any?>> {
        val core = ComponentRegistry.getComponent(CoreComponent::class.java)
                ?: throw ComponentNotAvailableException("core")
        // Network type is read now, when provide() runs, not when the Single is subscribed. Any
        // type other than Mobile or Wifi gives an empty map, and Wifi's name is null without
        // details.
        val data: Map<String, Any?> = when (val networkType = core.getNetworkInfo().getType()) {
            is NetworkType.Mobile -> mapOf("type" to "mobile", "name" to networkType.name, "operator" to networkType.operator)
            is NetworkType.Wifi -> mapOf("type" to "wifi", "name" to networkType.details?.name)
            else -> emptyMap()
        }
        // Nested, a Wifi result becomes {"network": {"type": "wifi", "name": ...}}; an empty
        // result still yields {"network": {}}.
        return Single.just(if (nested) mapOf<String, Any?>("network" to data) else data)
    }
}
