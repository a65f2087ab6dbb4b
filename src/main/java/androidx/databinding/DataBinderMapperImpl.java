/*
 * Gives data binding a mapper under the fixed class name it loads, and sends every lookup to the
 * app's mapper registered in the constructor.
 */
package androidx.databinding;

import unnamed.DefaultBindingComponent;

/**
 * The mapper that the library's DataBindingUtil instantiates by this name. The tree holds the
 * app's generated mapper as DefaultBindingComponent (it registers the app module's
 * LayoutDataBinderMapper, which brings in the other modules' mappers through its dependencies);
 * this class only gives it the name the library looks for.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new DefaultBindingComponent());
    }
}
