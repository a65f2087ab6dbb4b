package unnamed

/**
 * Interface responsible for taking in charge itinerary dialog fragment results.
 */
interface ItineraryDialogListener {

    /**
     * Callback called when the user clicks on "validate" button
     *
     * @param avoidHighway indicates if highways should be avoided
     * @param avoidToll indicates if tolls should be avoided
     */
    fun onItineraryDialogResult(avoidHighway: Boolean, avoidToll: Boolean)
}
