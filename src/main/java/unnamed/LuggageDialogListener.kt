package unnamed

/**
 * Interface responsible for taking in charge luggage dialog fragment results.
 */
interface LuggageDialogListener {

    /**
     * Callback called when the user clicks on "validate" button
     *
     * @param nbLuggage the number of luggage selected by the user
     */
    fun onLuggageDialogResult(nbLuggage: Int)
}
