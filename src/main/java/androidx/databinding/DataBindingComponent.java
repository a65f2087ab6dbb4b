package androidx.databinding;

/**
 * The app's binding component. The data binding compiler generates this interface with one getter
 * per class that holds instance binding adapters; the app's adapters (BindingAdapters,
 * BindingTextAdapter, ...) are all static, so it declares none.
 */
public interface DataBindingComponent {
}
