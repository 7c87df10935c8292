/*
 * Keeps web fragments in one process-wide map keyed by long values, so one component can hand a
 * fragment to another by key. putFragment stores a fragment, and getFragment hands it out once.
 */
package com.dallevex.hybrid.webview.router;

import android.util.LongSparseArray;

import com.dallevex.hybrid.webview.fragment.HYWebFragment;

/**
 *  Fragment 集合管理类
 */
public class HYWebMapManager {
    public static class Holder {
        public static final HYWebMapManager INSTANCE = new HYWebMapManager();
    }

    public static HYWebMapManager get() {
        return Holder.INSTANCE;
    }

    private HYWebMapManager(){
        mFragmentSparseArray = new LongSparseArray<>();
    }

    public LongSparseArray<HYWebFragment> mFragmentSparseArray;

    // 取出后即从集合中移除
    public synchronized HYWebFragment getFragment(long fragmentKey){
        // An unknown key, or one already taken, yields null.
        HYWebFragment fragment = mFragmentSparseArray.get(fragmentKey);
        mFragmentSparseArray.remove(fragmentKey);
        return fragment;
    }

    public synchronized void putFragment(long fragmentKey, HYWebFragment fragment){
        mFragmentSparseArray.put(fragmentKey, fragment);
    }
}
