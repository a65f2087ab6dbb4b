/*
 * Pairs an air-conditioning on/off flag with the label to display for it.
 */
package unnamed

data class AirConditionerCompositeStatus (var isOn : Boolean, var statusLabel: String )
