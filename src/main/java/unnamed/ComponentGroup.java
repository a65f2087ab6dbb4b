/*
 * Component over FileEntry that adds a descriptor and a collection of file filters for subclasses
 * to supply; the nested Builder holds no state.
 */
package unnamed;

import java.util.Collection;

public abstract class ComponentGroup extends ComponentBase<FileEntry> {

    public abstract ComponentDescriptor getDescriptor();

    public abstract Collection<FileFilter> getItems();

    public static class Builder {     
       
    }
}
