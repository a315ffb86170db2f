/*
 * Maps a fragment-info pair to a completable that updates the second fragment's duration. Success
 * and failure are logged, and errors are converted into completion.
 */
package co.brimevio.plus.analytics.session

import co.brimevio.plus.analytics.FragmentInfo
import io.reactivex.functions.Function

internal class FragmentUpdateMapper(@JvmField internal val flow: SessionManager): Function<Pair<FragmentInfo, FragmentInfo>, Any> {
    override fun apply(fragment: Pair<FragmentInfo, FragmentInfo>): Any = fragment.second.let {
        flow.updateFragmentDuration(it).doOnComplete(FragmentDurationLogger(this, it)).doOnError(FragmentUpdateErrorHandler(this, it)).onErrorComplete()
    }

}
