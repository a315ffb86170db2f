/*
 * Builds a WebViewActionJsonAdapter from a given Moshi instance, returned as Any through the
 * Function1 interface.
 */
package co.brimevio.plus.notification.adapters

import co.brimevio.plus.notification.actions.WebViewActionJsonAdapter
import com.squareup.moshi.Moshi

internal object WebViewAdapterFactory: Function1<Moshi, Any> {
    override fun invoke(moshi: Moshi): Any =
        WebViewActionJsonAdapter(moshi)
}
