package co.brimevio.plus.messaging.parcels

import io.reactivex.functions.Predicate

internal object NonEmptyStampFilter : Predicate<StampedParcel> {
    /**
     * Drops parcels that have no items, whatever their stamps contain.
     */
    override fun test(t: StampedParcel): Boolean = t.items.isNotEmpty()
}
