/*
 * Merged binder mapper that registers a LayoutDataBinderMapper when constructed.
 */
package unnamed;

import androidx.databinding.MergedDataBinderMapper;

public final class DefaultBindingComponent extends MergedDataBinderMapper {
    public DefaultBindingComponent() {
        this.addMapper(new LayoutDataBinderMapper());
    }
}
