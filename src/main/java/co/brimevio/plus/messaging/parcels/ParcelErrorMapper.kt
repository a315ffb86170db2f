package co.brimevio.plus.messaging.parcels

import co.brimevio.plus.messaging.ParcelTooBigException
import io.reactivex.Single
import io.reactivex.functions.Function
import java.util.concurrent.TimeoutException

/**
 * Maps possible exceptions into SendErrors
 */
internal object ParcelErrorMapper : Function<Throwable, Single<out Any>> {
    /**
     * Every throwable becomes a successful Single holding a failure value, so downstream receives
     * a result instead of an error.
     */
    override fun apply(it: Throwable): Single<out Any> {
        return when(it) {
            is TimeoutException -> Single.just(SendErrors.Failure.Timeout)
            is ParcelTooBigException -> Single.just(SendErrors.Failure.ParcelTooBig)
            else -> Single.just(SendErrors.Failure.GenericFailure(it))
        }
    }
}
