/*
 * A stroke cap with no state of its own; toString reports a fixed label.
 */
package unnamed;

public final class ButtCap extends CapBase
{
    public final String toString()
    {
        return "[ButtCap]";
    }
}
