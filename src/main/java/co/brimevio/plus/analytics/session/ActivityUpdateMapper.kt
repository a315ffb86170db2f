/*
 * Maps a fragment-info pair to a completable that marks the second fragment resumed, logs the
 * outcome and turns errors into completion.
 */
package co.brimevio.plus.analytics.session

import co.brimevio.plus.analytics.FragmentInfo
import io.reactivex.functions.Function

internal class ActivityUpdateMapper(@JvmField internal val flow: SessionManager) : Function<Pair<FragmentInfo, FragmentInfo>, Any> {
    /**
     * Only the second element is used; the first is ignored.
     */
    override fun apply(fragment: Pair<FragmentInfo, FragmentInfo>): Any = fragment.second.let {
        flow.fragmentResumed(it)
            .doOnComplete(FragmentResumeLogger(this, it))
            .doOnError(FragmentSessionErrorLogger(this, it))
            .onErrorComplete()
    }
}
