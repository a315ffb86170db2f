/*
 * Forwards a failed task's exception to a Single as its error, for any element type.
 */
package co.brimevio.plus.fcm.location

import com.google.android.gms.tasks.OnFailureListener
import io.reactivex.SingleEmitter

internal class SingleFailureListener(private val emitter: SingleEmitter<*>) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        emitter.onError(exception)
    }
}
