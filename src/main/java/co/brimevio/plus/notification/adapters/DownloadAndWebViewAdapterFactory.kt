/*
 * Builds a DownloadAndWebViewActionJsonAdapter from a given Moshi instance; this factory is
 * public, unlike the internal factories beside it.
 */
package co.brimevio.plus.notification.adapters

import co.brimevio.plus.notification.actions.DownloadAndWebViewActionJsonAdapter
import com.squareup.moshi.Moshi

object DownloadAndWebViewAdapterFactory : Function1<Moshi, Any> {
    override fun invoke(moshi: Moshi): Any =
            DownloadAndWebViewActionJsonAdapter(moshi)
}
