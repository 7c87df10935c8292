package com.dallevex.hybrid.react.utils;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.facebook.react.ReactInstanceManager;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 记录每个 ReactInstanceManager 当前承载的 Fragment，供 native module 用它 startActivityForResult，
 * 并把 Fragment 收到的结果交回该 ReactInstanceManager 的 ActivityEventListener。
 */
public final class ActivityResultHelper {

    private static final Map<ReactInstanceManager, WeakReference<Fragment>> sFragments = new WeakHashMap<>();

    private ActivityResultHelper() {
    }

    public static synchronized void register(ReactInstanceManager manager, Fragment fragment) {
        if (manager == null || fragment == null) {
            return;
        }
        sFragments.put(manager, new WeakReference<>(fragment));
    }

    /**
     * Removes the entry only if it still belongs to this fragment, so a newer fragment of the same
     * instance stays registered.
     */
    public static synchronized void unregister(ReactInstanceManager manager, Fragment fragment) {
        if (manager == null) {
            return;
        }
        WeakReference<Fragment> ref = sFragments.get(manager);
        if (ref == null || ref.get() == null || ref.get() == fragment) {
            sFragments.remove(manager);
        }
    }

    @Nullable
    public static synchronized Fragment get(ReactInstanceManager manager) {
        if (manager == null) {
            return null;
        }
        WeakReference<Fragment> ref = sFragments.get(manager);
        return ref == null ? null : ref.get();
    }

    public static void onActivityResult(ReactInstanceManager manager, @Nullable Activity activity,
                                        int requestCode, int resultCode, Intent data) {
        if (manager != null) {
            manager.onActivityResult(activity, requestCode, resultCode, data);
        }
    }
}
