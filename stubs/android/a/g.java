package android.a;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the data-binding runtime's binding base class (the runtime is not served in this
 * form): it maps a layout's view tree to the slots of a generated binding and runs its bindings.
 */
public abstract class g {

    /** Stand-in for the table of included layouts; the app's layouts include none. */
    public static class b {
    }

    private final View root;

    protected g(d component, View root, int localFieldCount) {
        this.root = root;
    }

    /**
     * Returns numBindings slots: the root in slot 0 and each view whose id is in viewsWithIds in
     * the slot it maps to.
     */
    protected static Object[] a(d component, View root, int numBindings, b includes,
                                SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        mapViews(root, bindings, viewsWithIds);
        return bindings;
    }

    private static void mapViews(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        int slot = viewsWithIds.get(view.getId(), -1);
        if (slot > 0 && bindings[slot] == null) {
            bindings[slot] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapViews(group.getChildAt(i), bindings, viewsWithIds);
            }
        }
    }

    /** Marks the root as bound to this binding. */
    protected void a(View root) {
        root.setTag(this);
    }

    /** Whether bindings are waiting to run. */
    public abstract boolean c();

    /** Runs the pending bindings. */
    protected abstract void b();

    /** Runs the bindings again; with no frame scheduling here, at once. */
    protected void e() {
        b();
    }

    public View getRoot() {
        return root;
    }
}
