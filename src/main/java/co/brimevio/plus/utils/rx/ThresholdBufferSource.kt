/*
 * Splits a source stream into lists whose summed weights stay below a threshold. Each weight comes
 * from transform, truncated to Int. The running sum and the current list live in the Ref holders
 * passed in, so they outlive a single subscription. On completion a non-empty remainder is emitted
 * as a copy before completing.
 */
package co.brimevio.plus.utils.rx

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import kotlin.jvm.internal.Ref

class ThresholdBufferSource<T>(
    val source: Observable<T>,
    val transform: (T) -> Number,
    val threshold: Int,
    val weightSum: Ref.IntRef,
    val buffer: Ref.ObjectRef<MutableList<T>>
) : ObservableOnSubscribe<List<T>> {

    override fun subscribe(emitter: ObservableEmitter<List<T>>) {

        subscribe(source,
            onError = emitter::onError,
            onComplete = {
                if (buffer.element.isNotEmpty()) {
                    emitter.onNext(buffer.element.toList())
                }

                emitter.onComplete()
            },
            onEvent = {
                val weight = transform(it).toInt()

                // Emit the current buffer before the new item would reach the threshold
                if (weight + weightSum.element >= threshold && weightSum.element != 0) {
                    // Example with threshold 10 and weights 4, 5, 3: 4 and 5 are buffered with sum
                    // 9, then 3 would make 12, so [4, 5] is emitted and 3 starts the next list.
                    emitter.onNext(buffer.element)
                    weightSum.element = 0
                    buffer.element = mutableListOf()
                }

                if (weight < threshold) {
                    // An item whose own weight reaches the threshold is not added to any list; it
                    // only causes the pending list to be emitted first.
                    weightSum.element += weight
                    buffer.element.add(it)
                }
            })
    }
}
