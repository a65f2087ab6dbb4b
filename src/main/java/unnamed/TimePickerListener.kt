package unnamed

/**
 * The listener for timepicker
 */
interface TimePickerListener {
    /**
     * On info click in the timepicker
     */
    fun onInfo()

    /**
     * On cancel in the timepicker
     */
    fun onCancel()

    /**
     * On validation in the timepicker
     * @param hour the hour of the day
     * @param minute the minute in the hour
     */
    fun onSuccess(hour: Int, minute: Int)
}
