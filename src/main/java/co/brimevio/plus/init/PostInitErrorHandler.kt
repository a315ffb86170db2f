/*
 * RxJava Consumer that treats exceptions and the linkage errors NoSuchMethodError,
 * NoSuchFieldError and NoClassDefFoundError as a failed module initialization, logging it with the
 * module name to both Logger and Android's Log.
 */
package co.brimevio.plus.init

import android.util.Log
import co.brimevio.plus.utils.log.Logger
import io.reactivex.functions.Consumer

class PostInitErrorHandler<T>(val moduleName: String): Consumer<T> {
    override fun accept(t: T) {
        if (t is Exception || t is NoSuchMethodError || t is NoSuchFieldError
                || t is NoClassDefFoundError) {
            Logger.error("Initialization", "Brimevio $moduleName module could not initialize")
            Log.e("Brimevio", "Calling postInit of $moduleName FAILED")
        } else {
            // Only exceptions and linkage errors are suppressed; anything else is rethrown
            throw t as Throwable
        }
    }
}
