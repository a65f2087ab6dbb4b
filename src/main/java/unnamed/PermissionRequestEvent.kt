/*
 * A LocationEvent subtype for a permission request, carrying the dontAskAgain flag.
 */
package unnamed

class PermissionRequestEvent(val dontAskAgain: Boolean) : LocationEvent()
