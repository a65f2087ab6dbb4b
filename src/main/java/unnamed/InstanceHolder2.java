/*
 * Holds one public static slot for an instance of this type, never filled here.
 */
package unnamed;

public final class InstanceHolder2 {
    public static InstanceHolder2 instance;
}
