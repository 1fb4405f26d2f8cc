package lib.reader.core.base.events.bus

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** App-wide event bus: the reader, the download service and the articles talk through it. */
object EventBus {
    private val subject = PublishSubject.create<Any>().toSerialized()

    fun post(event: Any) = subject.onNext(event)

    fun <T> subscribe(type: Class<T>): Observable<T> = subject.ofType(type)
}
