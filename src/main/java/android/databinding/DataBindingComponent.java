package android.databinding;

/**
 * The binding component that the data-binding build generates for the app; the library's
 * DataBindingUtil and ViewDataBinding name it. The app's layouts use no binding adapters, so it
 * has no members, and the bindings are handed none.
 */
public interface DataBindingComponent {
}
