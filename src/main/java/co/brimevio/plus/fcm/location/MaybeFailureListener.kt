/*
 * Forwards a failed task's exception to a Maybe as its error, for any element type.
 */
package co.brimevio.plus.fcm.location

import com.google.android.gms.tasks.OnFailureListener
import io.reactivex.MaybeEmitter

internal class MaybeFailureListener(private val emitter: MaybeEmitter<*>) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        emitter.onError(exception)
    }
}
