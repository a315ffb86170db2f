/*
 * Builds an AppActionJsonAdapter from a given Moshi instance; the result is typed Any, so callers
 * must cast it.
 */
package co.brimevio.plus.notification.adapters

import co.brimevio.plus.notification.actions.AppActionJsonAdapter
import com.squareup.moshi.Moshi

internal object AppAdapterFactory : Function1<Moshi, Any> {
    override fun invoke(moshi: Moshi): Any =
        AppActionJsonAdapter(moshi)
}
