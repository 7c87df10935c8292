package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

/**
 * Layout inflation for views that name their layouts with @KXml: the layout is inflated from XML
 * (there is no generated code for it), attached to the parent when one is given.
 */
public final class ViewInflater2 {

    private ViewInflater2() {
    }

    /**
     * Inflates layoutId into parent (attached) and returns parent, or the new root when parent is null.
     */
    public static View inflate(Context context, @LayoutRes int layoutId, @Nullable ViewGroup parent) {
        return inflateView(context, layoutId, parent, parent != null);
    }

    public static View inflateView(Context context, @LayoutRes int layoutId, @Nullable ViewGroup root,
                                   boolean attachToRoot) {
        return LayoutInflater.from(context).inflate(layoutId, root, attachToRoot);
    }
}
