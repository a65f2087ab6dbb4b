package unnamed

import io.reactivex.Observable

/** Repository that provides access to remote files */
class RemoteFileRepository(private val dynamicAPIService: ContentLengthFetcher) {

    /**
     * getRemoteFile runs at subscription, not at assembly time, so the fetch happens on the
     * subscribing scheduler.
     */
    fun getRemoteFile(url: String?): Observable<Int> =
            Observable.fromCallable { ContentLengthFetcher.fetchContentLength(url) }
}
