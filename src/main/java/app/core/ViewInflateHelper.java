package app.core;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

/**
 * An inflated list item and the views found in it, kept so that each id is looked up once.
 */
public class ViewInflateHelper {

    private final View view;
    private final SparseArray<View> views = new SparseArray<>();

    public ViewInflateHelper(View view) {
        this.view = view;
    }

    /**
     * Inflates layoutId for parent without attaching it (the list attaches it).
     */
    public static ViewInflateHelper inflate(Context context, ViewGroup parent, @LayoutRes int layoutId) {
        return new ViewInflateHelper(ViewInflater2.inflateView(context, layoutId, parent, false));
    }

    public View getView() {
        return view;
    }

    public Context getContext() {
        return view.getContext();
    }

    /**
     * The view with id in the item; null when there is none.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int id) {
        View child = views.get(id);
        if (child == null) {
            child = view.findViewById(id);
            if (child != null) {
                views.put(id, child);
            }
        }
        return (T) child;
    }
}
