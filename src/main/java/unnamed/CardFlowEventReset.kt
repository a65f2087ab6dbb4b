/*
 * Empty singleton object extending NonInstantiableHolder, declaring no members itself.
 */
package unnamed

object CardFlowEventReset : NonInstantiableHolder()
