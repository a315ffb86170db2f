/*
 * Builds a DownloadAppActionJsonAdapter from a given Moshi instance, returned as Any through the
 * Function1 interface.
 */
package co.brimevio.plus.notification.adapters

import co.brimevio.plus.notification.actions.DownloadAppActionJsonAdapter
import com.squareup.moshi.Moshi

internal object DownloadAppAdapterFactory : Function1<Moshi, Any> {
    override fun invoke(moshi: Moshi): Any =
        DownloadAppActionJsonAdapter(moshi)
}
