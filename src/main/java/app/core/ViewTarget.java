/*
 * Each factory sets one kind of lookup key: view id, index, tag with weak reference, or data. The
 * other fields keep their defaults of null for references and -1 for numbers, so a consumer can
 * tell which key was set.
 */
package app.core;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * view对象的容器，用于包装不同类型的view查找条件，机制与findviewById一致
 */
public class ViewTarget {

    public String tag = null;

    /**
     * The reference is weak, so the target does not keep the view alive, and get() may return null
     * later.
     */
    public WeakReference<View> viewRef = null;

    public int viewId = -1;

    public int index = -1;

    /**
     * any data to indicate the view
     */
    public Object data = null;

    public static ViewTarget ofViewId(int viewId) {
        ViewTarget target = new ViewTarget();
        target.viewId = viewId;
        return target;
    }

    public static ViewTarget ofIndex(int index) {
        ViewTarget target = new ViewTarget();
        target.index = index;
        return target;
    }

    /**
     * The tag and reference are stored as given, and a null reference is not rejected.
     */
    public static ViewTarget byWeakReference(String tag, WeakReference<View> viewRef) {

        ViewTarget target = new ViewTarget();
        target.tag = tag;
        target.viewRef = viewRef;
        return target;
    }

    public static ViewTarget ofData(Object data) {
        ViewTarget target = new ViewTarget();
        target.data = data;
        return target;
    }

    /**
     * No key is set here, so every field keeps its default.
     */
    public static ViewTarget empty() {
        return new ViewTarget();
    }

    public int getViewId() {
        return viewId;
    }

    public int getIndex() {
        return index;
    }

    /**
     * may return the target view associated object(indicates the view target)
     */
    public Object getData() {
        return data;
    }

    public WeakReference<View> getReference() {
        return viewRef;
    }

    public String getTag() {
        return tag;
    }
}
