/*
 * Holds a lazily created singleton with no state; getInstance creates it on the first call.
 */
package unnamed;

public final class InstanceHolder {


    public static InstanceHolder instance;


    public static InstanceHolder getInstance() {
        if (instance == null) {
            instance = new InstanceHolder();
        }
        return instance;
    }
}
