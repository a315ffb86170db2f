package co.brimevio.plus.messaging.parcels

import io.reactivex.functions.Function

internal object NegateBooleanFunction : Function<Any, Boolean> {
    override fun apply(t: Any): Boolean {
        // Throws if the input is not a Boolean.
        return !(t as Boolean)
    }
}
