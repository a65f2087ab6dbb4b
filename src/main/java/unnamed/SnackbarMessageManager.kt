package unnamed

import androidx.lifecycle.MutableLiveData
import com.pelderio.myrui.snackbar.SnackbarMessage

/**
 * Snackbars manager, allows to display one snackbar at a time duplicating only one time a duplicated snackbar
 *
 * [addMessage] Add a new snackbar to be displayed (if this is possible)
 * [loadNextMessage] Automatically loads next snackbar
 * [observeNextMessage] Returns the live data holding the next snackbar to display
 */
class SnackbarMessageManager {
    companion object {
        /**
         * [MAX_ITEMS] Maximum number of snackbars kept in the history
         */
        const val MAX_ITEMS = 10
    }

    private val messages: MutableList<Event<SnackbarMessage>> = mutableListOf()

    private val nextMessageLiveData = MutableLiveData<Event<SnackbarMessage>>()

    fun addMessage(msg: SnackbarMessage) {
        // delete previous unhandled snackbars with the same requestChangeId
        val requestsToRemove = messages.filter {
            //check same id and not handled
            ( it.peekContent().requestChangeId == msg.requestChangeId) && (!it.hasBeenHandled)
        }
        // remove duplicates if found
        if(requestsToRemove.isNotEmpty()) {
            // An unhandled message with the same requestChangeId is replaced, so only the newest
            // one is shown.
            messages.removeAll(requestsToRemove)
        }

        //add only the msg if there is no another handled msg with same requestChangeId
        val alreadyHandledSnakeExists = messages.filter {
            (it.peekContent().requestChangeId == msg.requestChangeId) && it.hasBeenHandled
        }
        // Once a message for this requestChangeId has been handled, later ones are dropped and
        // nothing is posted.
        if(alreadyHandledSnakeExists.isEmpty()) {
            messages.add(Event(msg))

            // Posts the first unhandled message, which may be an older one still waiting rather
            // than the one just added.
            loadNextMessage()
        }

        //keep only the last 10 elements in the history
        if (messages.size > MAX_ITEMS) {
            // Keeps the newest MAX_ITEMS entries; e.g. with 12 entries the first 2 are removed.
            // Handled entries count toward the limit.
            messages.retainAll(messages.drop(messages.size - MAX_ITEMS))
        }
    }

    fun loadNextMessage() {
        // postValue is safe off the main thread; null is posted when every message has been
        // handled.
        nextMessageLiveData.postValue(messages.firstOrNull { !it.hasBeenHandled })
    }

    fun observeNextMessage(): MutableLiveData<Event<SnackbarMessage>> = nextMessageLiveData
}
