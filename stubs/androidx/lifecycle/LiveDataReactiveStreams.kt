// Stand-in for androidx.lifecycle:lifecycle-reactivestreams (LiveDataReactiveStreams), which the
// registry does not serve. Only fromPublisher, the member the app calls: the LiveData subscribes to
// the publisher while it has active observers, posts each item, and cancels when it goes inactive.
package androidx.lifecycle

import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription
import java.util.concurrent.atomic.AtomicReference

object LiveDataReactiveStreams {

    @JvmStatic
    fun <T> fromPublisher(publisher: Publisher<T>): LiveData<T> = PublisherLiveData(publisher)

    private class PublisherLiveData<T>(private val publisher: Publisher<T>) : LiveData<T>() {

        private val subscriber = AtomicReference<LiveDataSubscriber?>()

        override fun onActive() {
            super.onActive()
            val s = LiveDataSubscriber()
            subscriber.set(s)
            publisher.subscribe(s)
        }

        override fun onInactive() {
            super.onInactive()
            subscriber.getAndSet(null)?.cancel()
        }

        inner class LiveDataSubscriber : AtomicReference<Subscription?>(), Subscriber<T> {

            override fun onSubscribe(s: Subscription) {
                if (compareAndSet(null, s)) s.request(Long.MAX_VALUE) else s.cancel()
            }

            override fun onNext(item: T) {
                postValue(item)
            }

            override fun onError(t: Throwable) {
                subscriber.compareAndSet(this, null)
                throw RuntimeException("LiveData does not handle errors. Errors from publishers should be handled upstream and propagated as state", t)
            }

            override fun onComplete() {
                subscriber.compareAndSet(this, null)
            }

            fun cancel() {
                get()?.cancel()
            }
        }
    }
}
