package co.brimevio.plus.messaging.parcels

import io.reactivex.functions.Predicate

internal object IdentityPredicate : Predicate<Any> {
    override fun test(t: Any): Boolean {
        // Passes a Boolean through unchanged; any other input makes the cast throw.
        return t as Boolean
    }
}
