/*
 * Holds an engine on/off flag with its status text and button caption.
 */
package unnamed

data class EngineCompositeStatus (var isOn: Boolean, var statusLabel: String, var engineButtonLabel: String)
