/*
 * Checks how the two buffer sources group integers, each weighing its own value, against a limit
 * of 10.
 */
package co.brimevio.plus.utils.rx

import io.reactivex.Observable
import org.junit.Test
import kotlin.jvm.internal.Ref

class BufferSourceTest {
    private fun buffer() = Ref.ObjectRef<MutableList<Int>>().apply { element = mutableListOf() }

    @Test
    fun thresholdSourceReleasesItemsBeforeTheWeightReachesTheThreshold() {
        // 4+5=9 and adding 3 would make 12, so [4, 5] goes out; then 3+8=11 releases [3], and [8]
        // is flushed on completion.
        Observable.create(ThresholdBufferSource(Observable.just(4, 5, 3, 8), { it }, 10, Ref.IntRef(), buffer()))
                .test()
                .assertValues(listOf(4, 5), listOf(3), listOf(8))
                .assertComplete()
    }

    @Test
    fun weightedSourceReleasesItemsOnceTheWeightIsReached() {
        // 4+7=11 reaches 10 and releases [4, 7]; 5 alone is flushed on completion.
        Observable.create(WeightedBufferSource(Observable.just(4, 7, 5), Ref.IntRef(), 10, buffer()) { it })
                .test()
                .assertValues(listOf(4, 7), listOf(5))
                .assertComplete()
    }
}
