package unnamed

/**
 * Interface responsible for taking in charge person dialog fragment results.
 */
interface PersonDialogListener {

    /**
     * Callback called when the user clicks on "validate" button
     *
     * @param nbPerson the number of persons selected by the user
     */
    fun onPersonDialogResult(nbPerson: Int)
}
