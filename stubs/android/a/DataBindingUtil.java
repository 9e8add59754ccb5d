package android.a;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the data-binding runtime's DataBindingUtil (the runtime is not served in this
 * form): it inflates a layout and returns the binding that the generated mapper c makes for it.
 */
public class DataBindingUtil {

    private static final c MAPPER = new c();

    @SuppressWarnings("unchecked")
    public static <T extends g> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (T) MAPPER.a(null, content.getChildAt(content.getChildCount() - 1), layoutId);
    }

    @SuppressWarnings("unchecked")
    public static <T extends g> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                          boolean attachToParent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        View root = attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : view;
        return (T) MAPPER.a(null, root, layoutId);
    }
}
