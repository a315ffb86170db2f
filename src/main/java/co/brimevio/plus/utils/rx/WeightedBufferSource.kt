/*
 * Groups a source stream into lists, emitting each list once its summed weight reaches the
 * threshold. Each weight comes from weigher, truncated to Int. The total and the list sit in the
 * Ref holders passed in, and any remainder is emitted on completion.
 */
package co.brimevio.plus.utils.rx

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import kotlin.jvm.internal.Ref

class WeightedBufferSource<T>(
    val source: Observable<T>,
    val total: Ref.IntRef,
    val threshold: Int,
    val buffer: Ref.ObjectRef<MutableList<T>>,
    val weigher: (T) -> Number
) : ObservableOnSubscribe<List<T>> {

    override fun subscribe(emitter: ObservableEmitter<List<T>>) {

        fun checkBuffer() {
            // Example with threshold 10 and weights 4, 5, 3: [4, 5, 3] is emitted with a total of
            // 12, so a list can exceed the threshold.
            if (total.element >= threshold) {
                emitter.onNext(buffer.element)
                total.element = 0
                buffer.element = mutableListOf()
            }
        }

        subscribe(source,
            onError = emitter::onError,
            onComplete = {
                if (buffer.element.isNotEmpty()) emitter.onNext(buffer.element)
                emitter.onComplete()
            },
            onEvent = {
                total.element += weigher(it).toInt()
                buffer.element.add(it)
                checkBuffer()
            })
    }
}
