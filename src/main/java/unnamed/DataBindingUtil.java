/*
 * Inflates or looks up views and binds them to generated ViewDataBinding classes through one
 * static mapper. inflate and setContentView decide whether the layout produced one root view or
 * new children of a parent, then route to bindView or bindRange, which pass the views and layout
 * id to the mapper. getBinding first asks for a binding already on the view and only then resolves
 * the layout from the view's String tag. defaultComponent is never assigned in this class, so the
 * methods that use it pass null to the mapper.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

public final class DataBindingUtil {
    /**
     * The single mapper every binding call goes through, built once when the class loads.
     */
    private static DataBinderMapper mapper = new DefaultBindingComponent();
    private static DataBindingComponent defaultComponent = null;

    public static DataBindingComponent getDefaultComponent() {
        return defaultComponent;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, defaultComponent);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent, DataBindingComponent component) {
        boolean useChildren;
        int startChildren = 0;
        int attached;
        // When attaching, LayoutInflater.inflate returns the parent rather than the new root, so
        // the child count taken beforehand marks where the new views start. Example: a parent with
        // 2 children gives startChildren 2.
        if(parent != null && attachToParent) {
            attached = 1;
        } else {
            attached = 0;
        }

        if(attached != 0) {
            startChildren = parent.getChildCount();
        }

        View view = inflater.inflate(layoutId, parent, attachToParent);
        if(attached != 0) {
            useChildren = true;
        } else {
            useChildren = false;
        }

        // Attached layouts are bound from the parent's new children; detached ones are bound from
        // the returned root view.
        return useChildren?bindRange(component, parent, startChildren, layoutId):bindView(component, view, layoutId);
    }

    public static <T extends ViewDataBinding> T getBinding(View view) {
        DataBindingComponent component = defaultComponent;
        ViewDataBinding binding;
        if((binding = ViewDataBinding.getBinding(view)) != null) {
            return (T)binding;
        } else {
            Object tag;
            // Only a String tag can name a layout. A layout id of 0 from the mapper means it knows
            // no layout for that tag.
            if(!((tag = view.getTag()) instanceof String)) {
                throw new IllegalArgumentException("View is not a binding layout");
            } else {
                String tagString = (String)tag;
                int layoutId;
                if((layoutId = mapper.getLayoutId(tagString)) == 0) {
                    throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
                } else {
                    return (T)mapper.getDataBinder(component, view, layoutId);
                }
            }
        }
    }

    public static <T extends ViewDataBinding> T bindViews(DataBindingComponent component, View[] views, int layoutId) {
        return (T)mapper.getDataBinder(component, views, layoutId);
    }

    public static <T extends ViewDataBinding> T bindView(DataBindingComponent component, View view, int layoutId) {
        return (T)mapper.getDataBinder(component, view, layoutId);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        DataBindingComponent component = defaultComponent;
        activity.setContentView(layoutId);
        // setContentView puts the layout under the window's content frame, android.R.id.content,
        // whose children are bound from index 0.
        return bindRange(component, (ViewGroup)activity.getWindow().getDecorView().findViewById(android.R.id.content), 0, layoutId);
    }

    private static <T extends ViewDataBinding> T bindRange(DataBindingComponent component, ViewGroup parent, int startChildren, int layoutId) {
        // One new child goes to bindView. Otherwise the added children are copied in order.
        // Example: startChildren 2 with 5 children now gives addedCount 3 and views from indices
        // 2, 3 and 4.
        int addedCount = parent.getChildCount() - startChildren;
        if(addedCount == 1) {
            return bindView(component, parent.getChildAt(parent.getChildCount() - 1), layoutId);
        } else {
            View[] views = new View[addedCount];

            for(int index = 0; index < addedCount; ++index) {
                views[index] = parent.getChildAt(index + startChildren);
            }

            return bindViews(component, views, layoutId);
        }
    }
}
