/*
 * Builds a DialogActionJsonAdapter from a given Moshi instance; the Any return type means callers
 * cast the result.
 */
package co.brimevio.plus.notification.adapters

import co.brimevio.plus.notification.actions.DialogActionJsonAdapter
import com.squareup.moshi.Moshi

internal object DialogAdapterFactory: Function1<Moshi, Any> {
    override fun invoke(moshi: Moshi): Any =
        DialogActionJsonAdapter(moshi)
}
