/*
 * Holds one object reference, set once in the constructor.
 */
package unnamed;

public final class ObjectWrapper {
    private Object wrapped;

    public ObjectWrapper(Object wrapped) {
        this.wrapped = wrapped;
    }
}
