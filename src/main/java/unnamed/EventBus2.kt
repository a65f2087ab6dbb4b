/*
 * A single shared bus where publish pushes any object and listen filters by class, delivering only
 * events published after subscribing.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

object EventBus2 {
    private val subject : PublishSubject<Any> = PublishSubject.create()

    fun publish(event: Any) {
        subject.onNext(event)
    }

    fun <T> listen(eventType: Class<T>): Observable<T> {
        val publisher = subject.ofType(eventType)
        return publisher
    }
}
