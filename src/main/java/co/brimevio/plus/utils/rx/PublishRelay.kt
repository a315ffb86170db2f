package co.brimevio.plus.utils.rx

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

/**
 * A subject that only takes values: it never completes or fails, so its subscribers stay.
 */
class PublishRelay<T : Any> private constructor() : Observable<T>(), Consumer<T> {
    private val subject = PublishSubject.create<T>().toSerialized()

    override fun accept(value: T) = subject.onNext(value)

    override fun subscribeActual(observer: Observer<in T>) = subject.subscribe(observer)

    companion object {
        @JvmStatic
        fun <T : Any> create() = PublishRelay<T>()
    }
}
