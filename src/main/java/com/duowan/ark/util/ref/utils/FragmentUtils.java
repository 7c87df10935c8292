/*
 * Matches views and fragments against a caller-held list of weak fragment references and turns the
 * matched fragment into a path through RefLocationUtils. The list is only read, except in
 * getWeakReference, which prunes cleared entries.
 */
package com.duowan.ark.util.ref.utils;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

public class FragmentUtils {

    /**
     * Scans the whole list and keeps the last entry whose fragment's root view contains view, so
     * with nested fragments the list order decides the winner; returns null when nothing matches.
     */
    public static WeakReference<Fragment> getFragmentFromView(View view, List<WeakReference<Fragment>> list) {
        WeakReference<Fragment> fragmentNode = null;
        for (WeakReference<Fragment> fragmentWeakReference : list) {
            if (RefLocationUtils.isViewExistIn(fragmentWeakReference.get(), view)) {
                fragmentNode = fragmentWeakReference;
            }
        }
        return fragmentNode;
    }

    /**
     * An entry matches when its fragment is fragment itself or one of its ancestors; the last
     * match in list order is returned.
     */
    public static WeakReference<Fragment> getFragmentFromFragment(Fragment fragment, List<WeakReference<Fragment>> list) {
        WeakReference<Fragment> fragmentNode = null;
        for (WeakReference<Fragment> fragmentWeakReference : list) {
            if (RefLocationUtils.isFragmentExistIn(fragmentWeakReference.get(), fragment)) {
                fragmentNode = fragmentWeakReference;
            }
        }
        return fragmentNode;
    }

    /**
     * Yields "" when no fragment matches or when getPath gives null or an empty string.
     */
    public static String getFragmentLocation(View view, List<WeakReference<Fragment>> list) {
        String location = "";
        WeakReference<Fragment> fragmentNode = getFragmentFromView(view, list);
        if (fragmentNode != null) {
            String path = RefLocationUtils.getPath(fragmentNode.get());
            if (!TextUtils.isEmpty(path)) {
                location = path;
            }
        }
        return location;
    }

    /**
     * Removes cleared references while searching and returns the existing reference to fragment by
     * identity; otherwise it returns a new reference that is not added to list.
     */
    public static WeakReference<Fragment> getWeakReference(Fragment fragment, List<WeakReference<Fragment>> list) {
        Iterator<WeakReference<Fragment>> iterator = list.iterator();
        while (iterator.hasNext()) {
            WeakReference<Fragment> weakReference = iterator.next();
            if (weakReference.get() != null) {
                if (weakReference.get() == fragment) {
                    return weakReference;
                }
            } else {
                iterator.remove();
            }
        }
        return new WeakReference<>(fragment);
    }

}
