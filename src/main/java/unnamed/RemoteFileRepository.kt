package unnamed

import io.reactivex.Observable

/** Repository that provides access to remote files */
class RemoteFileRepository(private val dynamicAPIService: ContentLengthFetcher) {

    /**
     * getRemoteFile runs at assembly time, not at subscription, so the fetch happens on the
     * calling thread.
     */
    fun getRemoteFile(url: String?): Observable<Int> =
            Observable.just(ContentLengthFetcher.fetchContentLength(url))
}
