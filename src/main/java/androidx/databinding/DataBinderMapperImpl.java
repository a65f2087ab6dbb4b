package androidx.databinding;

import unnamed.LayoutDataBinderMapper;

/**
 * The mapper that the library's DataBindingUtil instantiates by this name. The data binding
 * compiler generates it in the app; it registers the app module's mapper, which brings in the
 * mappers of the other modules through its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new LayoutDataBinderMapper());
    }
}
