package unnamed;

public final class DefaultBindingComponent extends MergedDataBinderMapper {
    /**
     * Registers the layout mapper that DataBindingUtil's static mapper delegates to.
     */
    DefaultBindingComponent() {
        this.addMapper(new LayoutDataBinderMapper());
    }
}
