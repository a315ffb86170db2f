/*
 * Builds a FallbackActionJsonAdapter from a given Moshi instance, returned as Any through the
 * Function1 interface.
 */
package co.brimevio.plus.notification.adapters

import co.brimevio.plus.notification.actions.FallbackActionJsonAdapter
import com.squareup.moshi.Moshi

internal object FallbackAdapterFactory: Function1<Moshi, Any> {
    override fun invoke(moshi: Moshi): Any =
        FallbackActionJsonAdapter(moshi)
}
