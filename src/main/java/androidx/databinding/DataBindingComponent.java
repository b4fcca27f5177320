package androidx.databinding;

/**
 * The app's binding component. It is empty because no binding adapter of the app needs an
 * instance.
 */
public interface DataBindingComponent {
}
