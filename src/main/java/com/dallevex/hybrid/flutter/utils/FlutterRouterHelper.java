/*
 * Hands Fragment instances between callers through a static table keyed by long ids, where each
 * stored fragment can be taken out only once.
 */
package com.dallevex.hybrid.flutter.utils;

import android.util.LongSparseArray;

import androidx.fragment.app.Fragment;

public class FlutterRouterHelper {
    public static final LongSparseArray<Fragment> mFragmentSparseArray = new LongSparseArray<Fragment>();

    /**
     * Returns the fragment stored under the key and removes it.
     */
    static synchronized public Fragment getFragment(long key) {
        Fragment fragment = mFragmentSparseArray.get(key);
        // Removal makes the lookup one-shot: a second get with the same key returns null.
        mFragmentSparseArray.remove(key);

        return fragment;
    }

    static public void putFragment(long key, Fragment fragment) {
        mFragmentSparseArray.put(key, fragment);
    }
}
