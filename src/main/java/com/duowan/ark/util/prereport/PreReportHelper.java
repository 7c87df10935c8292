/*
 * Process-wide singleton that delays report callbacks until the fragment around a view is shown.
 * reportWhenVisible finds the tracked fragment whose root view is an ancestor of the view. It
 * reports at once if that fragment is flagged visible, and always stores the callback under a weak
 * view reference. visibleAction later runs the stored callbacks under a fragment and flags it
 * visible. destroyAction drops the fragment and prunes views that no tracked fragment contains.
 * The search stores are integer-keyed maps that are replayed whole when a page becomes visible and
 * cleared when it is destroyed.
 */
package com.duowan.ark.util.prereport;

import android.view.View;
import android.view.ViewParent;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PreReportHelper implements IPreReportHelper {
    public static final String TAG = "PreReportHelperTag";
    /**
     * WeakReference compares by identity, so getWeakReference reuses the existing key to keep one
     * entry per fragment.
     */
    public final Map<WeakReference<Fragment>, Boolean> mVisibleFragmentMap
            = new ConcurrentHashMap<>();
    /**
     * Entries stay after reporting, so a callback fires again on each later visibleAction of its
     * fragment.
     */
    public final Map<WeakReference<View>, RealReportCallback> mPreReportItemMap
            = new ConcurrentHashMap<>();
    public final Map<Integer, RealReportCallback> mPreReportSearchAllItemMap
            = new ConcurrentHashMap<>();
    public final Map<Integer, RealReportCallback> mPreReportSearchMomentItemMap
            = new ConcurrentHashMap<>();
    public static volatile PreReportHelper mPreReportHelper;

    /**
     * Double-checked locking; the volatile field ensures other threads see a fully built instance.
     */
    public static PreReportHelper getInstance() {
        if (null == mPreReportHelper) {
            synchronized (PreReportHelper.class) {
                if (null == mPreReportHelper) {
                    mPreReportHelper = new PreReportHelper();
                }
            }
        }
        return mPreReportHelper;
    }

    /**
     * Matches by reference identity, so only key objects taken from mVisibleFragmentMap can be
     * found.
     */
    private boolean isViewVisible(WeakReference<Fragment> fragment) {
        for (WeakReference keyElem : mVisibleFragmentMap.keySet()) {
            if (fragment == keyElem && mVisibleFragmentMap.get(keyElem)) {
                return true;
            }
        }
        return false;
    }

    private void realReport(RealReportCallback callback) {
        if (null != callback) {
            callback.onRealReport();
        }
    }

    /**
     * True when the fragment's root view is childView itself or one of its ancestors. A null root
     * view, or reaching a non-View parent, ends the walk with false.
     */
    private boolean isViewExistIn(Fragment parentFragment, View childView) {
        if (null == parentFragment || null == childView) {
            return false;
        }
        View parentView = parentFragment.getView();
        View tmp = childView;
        do {
            if (tmp == parentView) {
                return true;
            }
            ViewParent parent = tmp.getParent();
            if (parent instanceof View) {
                tmp = (View) parent;
            } else {
                tmp = null;
            }
        } while (null != tmp);
        return false;
    }

    private void saveReportData(View view, RealReportCallback callback) {
        mPreReportItemMap.put(getWeakReference(view), callback);
    }

    /**
     * Returns the stored key for this fragment, or a fresh reference that is not yet in the map.
     */
    private WeakReference<Fragment> getWeakReference(Fragment fragment) {
        for (WeakReference<Fragment> keyElem : mVisibleFragmentMap.keySet()) {
            if (null != keyElem.get() && keyElem.get() == fragment) {
                return keyElem;
            }
        }
        return new WeakReference<>(fragment);
    }

    private WeakReference<View> getWeakReference(View view) {
        for (WeakReference<View> keyElem : mPreReportItemMap.keySet()) {
            if (null != keyElem.get() && keyElem.get() == view) {
                return keyElem;
            }
        }
        return new WeakReference<>(view);
    }

    /**
     * Returns the first tracked fragment whose view tree holds the view. Returns null if none does
     * or if the view was collected.
     */
    private WeakReference<Fragment> getFragmentFromView(View viewInFragment) {
        for (WeakReference<Fragment> keyElem : mVisibleFragmentMap.keySet()) {
            if (isViewExistIn(keyElem.get(), viewInFragment)){
                return keyElem;
            }
        }
        return null;
    }

    @Override
    public void visibleAction(Fragment fragment) {
        // Runs the callbacks of views under this fragment before flagging it, whatever its
        // previous flag was.
        for (WeakReference<View> keyElem : mPreReportItemMap.keySet()) {
            if (null != keyElem && isViewExistIn(fragment, keyElem.get())) {
                realReport(mPreReportItemMap.get(keyElem));
            }
        }
        mVisibleFragmentMap.put(getWeakReference(fragment), true);
    }
    @Override
    public void invisibleAction(Fragment fragment) {
        mVisibleFragmentMap.put(getWeakReference(fragment), false);
    }
    @Override
    public void destroyAction(Fragment fragment) {
        // ConcurrentHashMap iterators allow removal inside the loop without
        // ConcurrentModificationException.
        for (WeakReference<Fragment> keyElem : mVisibleFragmentMap.keySet()) {
            if (fragment == keyElem.get()) {
                mVisibleFragmentMap.remove(keyElem);
            }
        }
        //keep only views that still belong to a tracked fragment
        Map<WeakReference<View>, RealReportCallback> newMap = new ConcurrentHashMap<>();
        // Views whose referent is gone, or whose only fragment was just removed, fail the search
        // and are dropped. Example: view A is in F1 and view B is in F2; destroyAction(F2) keeps
        // only A.
        for (WeakReference<View> view : mPreReportItemMap.keySet()) {
            WeakReference<Fragment> realFragment = getFragmentFromView(view.get());
            if (null != realFragment) {
                newMap.put(view, mPreReportItemMap.get(view));
            }
        }
        mPreReportItemMap.clear();
        mPreReportItemMap.putAll(newMap);
    }

    @Override
    public void reportWhenVisibleSearchAll(Fragment fragment,int key, RealReportCallback callback) {
        // Reports at once when visible and still stores the callback, so it repeats on each
        // visibleActionSearchAll. Reusing a key replaces the older callback.
        if (fragment.isVisible()) {
            realReport(callback);
        }
        mPreReportSearchAllItemMap.put(key, callback);
    }
    @Override
    public void visibleActionSearchAll(Fragment fragment) {
        // Replays every stored search-all callback whatever fragment is passed, then runs the
        // view-based handling.
        for (Integer key : mPreReportSearchAllItemMap.keySet()) {
            realReport(mPreReportSearchAllItemMap.get(key));
        }
        visibleAction(fragment);
    }
    @Override
    public void invisibleActionSearchAll(Fragment fragment) {
        invisibleAction(fragment);
    }
    @Override
    public void destroyActionSearchAll(Fragment fragment) {
        // Clears only the search-all entries; the fragment argument and the visibility map are
        // left untouched.
        mPreReportSearchAllItemMap.clear();
    }

    @Override
    public void reportWhenVisibleSearchMoment(Fragment fragment,int key, RealReportCallback callback) {
        if (fragment.isVisible()) {
            realReport(callback);
        }
        mPreReportSearchMomentItemMap.put(key, callback);
    }
    @Override
    public void visibleActionSearchMoment(Fragment fragment) {
        // Same replay as the search-all variant, over the moment store.
        for (Integer key : mPreReportSearchMomentItemMap.keySet()) {
            realReport(mPreReportSearchMomentItemMap.get(key));
        }
        visibleAction(fragment);
    }

    @Override
    public void invisibleActionSearchMoment(Fragment fragment) {
        invisibleAction(fragment);
    }

    @Override
    public void destroyActionSearchMoment(Fragment fragment) {
        mPreReportSearchMomentItemMap.clear()  ;
    }

    @Override
    public void reportWhenVisible(final View view, final  RealReportCallback callback) {
        // Posting moves the lookup onto the view's UI-thread queue, so it runs once the view is
        // attached.
        view.post(new Runnable() {
            @Override
            public void run() {
                // Example: view V is in fragment F. If F is flagged visible, the callback runs
                // now. If F is hidden or untracked, it waits for visibleAction(F). Either way the
                // callback is saved.
                WeakReference<Fragment> realFragment = getFragmentFromView(view);
                if (null != realFragment && isViewVisible(realFragment)) {
                    realReport(callback);
                }
                saveReportData(view, callback);
            }
        });
    }
}
