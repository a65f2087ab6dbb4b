/*
 * Holds a single public, mutable static slot, which starts out null.
 */
package unnamed;

public final class SingletonHolder {
    public static SingletonHolder instance = null;
}
