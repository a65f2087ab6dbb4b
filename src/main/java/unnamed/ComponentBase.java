/*
 * Abstract base for components parameterised by a Tagged type, each exposing a specification
 * object.
 */
package unnamed;

public abstract class ComponentBase<T extends Tagged<?>> {

    public abstract com.instabug.library.l.b.i.a getSpecification();
}
