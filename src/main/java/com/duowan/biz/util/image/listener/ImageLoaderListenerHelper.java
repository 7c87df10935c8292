/*
 * Turns an image-load listener into a ViewTarget handle and later recovers it. createHandle picks
 * one storage place by priority: the view's tag map keyed by url, then the activity holder, then
 * the fragment holder, then the handle itself. getListener checks each slot the handle may carry
 * and returns the listener. Holder-backed listeners are removed as they are read, while view-tag
 * entries stay until overwritten.
 */
package com.duowan.biz.util.image.listener;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.duowan.ark.ui.BaseActivity;
import com.duowan.biz.util.R;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import app.core.MapUtils;
import app.core.ViewTarget;

public class ImageLoaderListenerHelper {

    public static ViewTarget createHandle(String url, View view, BaseActivity activity, Fragment fragment, Object listener) {
        if (listener == null) {
            return ViewTarget.empty();
        } else {
            if (view != null) {
                // One map per view, keyed by url: different urls on a view keep separate
                // listeners, and the same url replaces the earlier one.
                StringObjectMap map;
                if (view.getTag(R.id.tag_image_loader_listener_map) instanceof StringObjectMap) {
                    map = (StringObjectMap) view.getTag(R.id.tag_image_loader_listener_map);
                } else {
                    map = new StringObjectMap();
                    view.setTag(R.id.tag_image_loader_listener_map, map);
                }

                MapUtils.put(map, url, listener);
                // The handle keeps the url and only a weak reference, so it does not keep the view
                // alive; the listener lives as long as the view's tag.
                return ViewTarget.byWeakReference(url, new WeakReference<View>(view));
            } else if (activity != null) {
                // When the holder refuses the listener it returns -1, which getListener skips.
                return ViewTarget.ofViewId(BaseActivityLifeCycleObjectHolder.add(activity, listener));
            } else if (fragment != null) {
                return ViewTarget.ofIndex(FragmentLifeCycleObjectHolder.add(fragment, listener));
            } else {
                // With no owner at all, the handle holds the listener directly.
                return ViewTarget.ofData(listener);
            }
        }
    }

    @Nullable
    public static <T> T getListener(ViewTarget viewTarget) {
        Object listener = null;

        if (viewTarget.getReference() != null) {
            View registView = viewTarget.getReference().get();

            // 仅在 view 未被回收时从其 tag 中查找监听
            if (registView != null) {
                if (registView.getTag(R.id.tag_image_loader_listener_map) instanceof StringObjectMap) {
                    StringObjectMap tagObject = (StringObjectMap) (registView.getTag(R.id.tag_image_loader_listener_map));
                    // Returns null when the url has no entry.
                    listener = MapUtils.get(tagObject, viewTarget.getTag(), null);
                }
            }
        }

        // Removal means a second getListener on the same handle gets no listener from the holders.
        if (viewTarget.getViewId() != BaseActivityLifeCycleObjectHolder.DUMMY_ID) {
            listener = BaseActivityLifeCycleObjectHolder.remove(viewTarget.getViewId());
        }


        if (viewTarget.getIndex() != FragmentLifeCycleObjectHolder.DUMMY_ID) {
            listener = FragmentLifeCycleObjectHolder.remove(viewTarget.getIndex());
        }

        if (viewTarget.getData() != null) {
            listener = viewTarget.getData();
        }

        return (T) listener;
    }

    /**
     * A dedicated type, so the instanceof check tells this map apart from any other value stored
     * under the same tag key.
     */
    public static class StringObjectMap extends HashMap<String, Object> {

    }
}
