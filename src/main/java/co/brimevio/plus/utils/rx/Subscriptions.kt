package co.brimevio.plus.utils.rx

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * Subscribe helpers: errors are logged under the given tags instead of reaching RxJava's
 * undeliverable-error handler.
 */
fun <T> subscribe(source: Observable<T>, onError: (Throwable) -> Unit, onComplete: () -> Unit,
                  onEvent: (T) -> Unit): Disposable =
        source.subscribe(Consumer { onEvent(it) }, Consumer { onError(it) }, Function0Action(onComplete))

fun <T> Maybe<T>.justDo(onSuccess: (T) -> Unit): Disposable =
        subscribe(Consumer { onSuccess(it) }, ErrorLogConsumer<T>(emptyArray()))

fun Completable.subscribeTagged(vararg tags: String): Disposable =
        subscribe(Function0Action {}, TaggedErrorLogConsumer<Unit>(tags))

fun Completable.subscribeWithTags(vararg tags: String): Disposable =
        subscribe(Function0Action {}, TagsErrorConsumer<Unit>(tags))

fun Completable.subscribeSafely(tag: String): Disposable =
        subscribe(Function0Action {}, LogTagsErrorConsumer<Unit>(arrayOf(tag)))

fun Completable.subscribeAndLog(tag: String): Disposable =
        subscribe(Function0Action {}, ArrayTagErrorConsumer<Unit>(arrayOf(tag)))
