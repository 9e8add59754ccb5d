package android.a;

/**
 * Stand-in for the data-binding runtime's binding component (the runtime is not served in this
 * form). The bindings pass it on; this app supplies none.
 */
public interface d {
}
