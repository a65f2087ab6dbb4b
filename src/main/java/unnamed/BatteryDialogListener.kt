package unnamed

/**
 * Interface responsible for taking in charge battery dialog fragment results.
 */
interface BatteryDialogListener {

    /**
     * Callback called when the user clicks on "validate" button
     *
     * @param value new battery value selected
     */
    fun onBatteryDialogResult(value: Int)
}
