/*
 * Stand-in for androidx.databinding.DataBindingUtil of the data-binding runtime, which is not
 * served: inflates or sets a layout and hands its views to the app's registered mapper, the class
 * androidx.databinding.DataBinderMapperImpl in the app's sources.
 */
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {

    private static DataBinderMapper mapper;

    private DataBindingUtil() {
    }

    /** Inflates a layout and returns its binding; attached to parent when attachToParent is true. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        boolean added = parent != null && attachToParent;
        int start = added ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (added) {
            return bindToAddedViews(parent, start, layoutId);
        }
        return (T) mapper().getDataBinder(null, view, layoutId);
    }

    /** Sets the activity's content to a layout and returns its binding. */
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bindToAddedViews(content, 0, layoutId);
    }

    /**
     * The binding of an inflated layout's root view: the one it already has, or a new one for the
     * layout its "layout/name_0" tag names.
     */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root) {
        Object existing = root.getTag(androidx.databinding.library.R.id.dataBinding);
        if (existing instanceof ViewDataBinding) {
            return (T) existing;
        }
        Object tag = root.getTag();
        int layoutId = tag instanceof String ? mapper().getLayoutId((String) tag) : 0;
        if (layoutId == 0) {
            throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
        }
        return (T) mapper().getDataBinder(null, root, layoutId);
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bindToAddedViews(ViewGroup parent, int start, int layoutId) {
        int added = parent.getChildCount() - start;
        if (added == 1) {
            return (T) mapper().getDataBinder(null, parent.getChildAt(start), layoutId);
        }
        View[] views = new View[added];
        for (int i = 0; i < added; i++) {
            views[i] = parent.getChildAt(start + i);
        }
        return (T) mapper().getDataBinder(null, views, layoutId);
    }

    private static synchronized DataBinderMapper mapper() {
        if (mapper == null) {
            try {
                mapper = (DataBinderMapper) Class.forName("androidx.databinding.DataBinderMapperImpl")
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("The app registers no data-binding mapper", e);
            }
        }
        return mapper;
    }
}
