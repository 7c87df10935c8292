/*
 * A ViewPager adapter that keeps each page as a Fragment keyed by a long item id, caching live
 * fragments in mFragmentsMap and their saved states in mSavedStateMap. instantiateItem,
 * destroyItem and destroyAll queue adds and removes on one shared FragmentTransaction that is
 * opened lazily. Only finishUpdate commits that transaction, so each pager update cycle must end
 * with finishUpdate for the changes to take effect. Each fragment is tagged "itemId&tag", which
 * lets instantiateItem find fragments the manager still holds and lets restoreState recover item
 * ids from bundle keys. saveState writes the saved states as parallel "states"/"keys" arrays, plus
 * one fragment reference per live fragment.
 */
package com.duowan.kiwi.ui;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.DecimalUtils;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import app.core.AppUtils3;
import app.core.ArrayUtils2;
import app.core.ListUtils;
import app.core.MapUtils;
import app.core.SafeSetOps;

/**
 * Implementation of {@link androidx.viewpager.widget.PagerAdapter} that
 * uses a {@link androidx.fragment.app.Fragment} to manage each page. This class also handles
 * saving and restoring of fragment's state.
 * <p>
 * <p>When pages are not visible to the user, their entire fragment may be
 * destroyed, only keeping the saved state of that fragment.
 */
public abstract class FragmentStatePagerAdapter extends PagerAdapter {

    public static final String TAG = "FragmentStatePagerAdapter";
    public static final boolean DEBUG = false;

    /**
     * 保存Fragment状态
     */
    public HashMap<Long, Fragment.SavedState> mSavedStateMap;
    public HashMap<Long, Fragment> mFragmentsMap; // key为getItemId返回的itemId
    public FragmentTransaction mCurTransaction = null;

    @SuppressWarnings("CanBeFinal")
    public final FragmentManager mFragmentManager;
    /**
     * The page last passed to setPrimaryItem, and the one left with its menu and user-visible hint
     * turned on.
     */
    public Fragment mCurrentPrimaryItem = null;
    public boolean mNeedAdd = false;

    public FragmentStatePagerAdapter(@NonNull FragmentManager fm) {
        mSavedStateMap = new HashMap<Long, Fragment.SavedState>();
        mFragmentsMap = new HashMap<Long, Fragment>();
        mFragmentManager = fm;
    }

    /**
     * Both maps and the fragment tags key on this id. If a subclass returns the same id for two
     * positions, those positions share one fragment and one saved state.
     */
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        long itemId = getItemId(position);

        // Fast path: a cached fragment that is still added is returned as is, without opening a
        // transaction.
        Fragment fragment = MapUtils.get(mFragmentsMap, itemId, null);
        if (fragment != null) {
            if (fragment.isAdded()) {
                KLog.info(TAG, "get f not null position position=%d,item id=%d", position, itemId);
                return fragment;
            }
        }

        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }

        //Fragment Add后，可能已经不在缓存Map中，可以用Tag再找一遍
        fragment = mFragmentManager.findFragmentByTag(getKey(itemId));
        if (fragment != null && fragment.isAdded()) {
            KLog.info(TAG, "get f not null position position=%d,item id=%d", position, itemId);
            MapUtils.put(mFragmentsMap, itemId, fragment);
            return fragment;
        }

        // getItem is asked for a new fragment only when the manager holds none under this tag. A
        // tagged fragment that is not added is reused instead.
        if (fragment == null) {
            fragment = getItem(position);
            KLog.info(TAG, "Adding item #" + position + " itemId:" + itemId + ": f=" + fragment);
        } else {
            KLog.info(TAG, "get item #" + position + ": f=" + fragment);
        }

        // A state saved for this id by destroyItem or destroyAll is applied before the add is
        // queued, so the page comes back in that state.
        Fragment.SavedState fss = MapUtils.get(mSavedStateMap, itemId, null);
        if (fss != null) {
            fragment.setInitialSavedState(fss);
        }

        // New pages start hidden; setPrimaryItem later turns the menu and hint on for the current
        // page.
        fragment.setMenuVisibility(false);
        fragment.setUserVisibleHint(false);

        MapUtils.put(mFragmentsMap, itemId, fragment);
        // The add is only queued here and takes effect when finishUpdate commits the transaction.
        if (!fragment.isAdded()) {
            mCurTransaction.add(container.getId(), fragment, getKey(itemId));
        }

        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = (Fragment) object;

        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        KLog.info(TAG, "Removing item #" + position + ": f=" + object
            + " v=" + fragment.getView());
        try {

            // The state is captured before the remove is queued, while the fragment is still
            // attached. If this fails, only that page's state is lost, and the error is logged.
            MapUtils.put(mSavedStateMap, getItemId(position), mFragmentManager.saveFragmentInstanceState(fragment));
        } catch (Exception e) {
            KLog.error(TAG, "mSavedStateMap exceptrion %e", e);
        }
        // Storing null keeps the key but marks the page as gone. saveState and destroyAll skip
        // entries whose value is null.
        MapUtils.put(mFragmentsMap, getItemId(position), null);
        mCurTransaction.remove(fragment);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = (Fragment) object;
        // Visibility flags change only when the primary page actually changes. Repeated calls for
        // the same page do nothing.
        if (fragment != mCurrentPrimaryItem) {
            if (mCurrentPrimaryItem != null) {
                mCurrentPrimaryItem.setMenuVisibility(false);
                mCurrentPrimaryItem.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            mCurrentPrimaryItem = fragment;
        }
    }

    public abstract Fragment getItem(int position);

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        if (mCurTransaction != null) {
            mCurTransaction.commitAllowingStateLoss();
            // The field is cleared before pending operations run. Any instantiateItem or
            // destroyItem triggered while they execute therefore opens a fresh transaction instead
            // of adding to the committed one.
            FragmentTransaction tempList = mCurTransaction;
            mCurTransaction = null;
            AppUtils3.executePendingSafelyWithTransaction(TAG, mFragmentManager, tempList);
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return ((Fragment) object).getView() == view;
    }

    @Override
    public Parcelable saveState() {
        Bundle state = null;
        // Saved states are written as two parallel arrays, where index i of "keys" belongs to
        // index i of "states". For example, {3→s3, 7→s7} becomes keys [3,7] and states [s3,s7], in
        // the map's iteration order.
        if (needSaveState() && mSavedStateMap.size() > 0) {
            state = new Bundle();
            Set<Long> keys = MapUtils.keySet(mSavedStateMap);
            if (keys == null) {
                return state;
            }
            Iterator<Long> itor = SafeSetOps.iterator(keys);

            ArrayList<Long> saveStateKeys = new ArrayList<>();
            ArrayList<Fragment.SavedState> saveStateSaved = new ArrayList<>();

            while (itor.hasNext()) {
                Long key = itor.next();
                ListUtils.add(saveStateKeys, key);
                ListUtils.add(saveStateSaved, MapUtils.get(mSavedStateMap, key, null));
            }

            Fragment.SavedState[] fss = new Fragment.SavedState[saveStateSaved.size()];
            long[] ss = new long[saveStateKeys.size()];

            for (int i = 0; i < saveStateKeys.size(); i++) {
                ArrayUtils2.setLong(ss, i, ListUtils.get(saveStateKeys, i, null));
            }
            ListUtils.toArray(saveStateSaved, fss, new Fragment.SavedState[saveStateSaved.size()]);

            state.putParcelableArray("states", fss);
            state.putLongArray("keys", ss);
        }

        // Each live fragment is stored under its "itemId&tag" key. If putFragment fails for one
        // fragment, that failure is ignored and the rest are still stored. The Bundle is created
        // only when something is written, so with nothing to save the result is null.
        Set<Long> keyFragment = MapUtils.keySet(mFragmentsMap);
        if (keyFragment == null) {
            return state;
        }

        Iterator<Long> fragmentItor = SafeSetOps.iterator(keyFragment);
        while (fragmentItor.hasNext()) {
            Long i = fragmentItor.next();
            Fragment f = MapUtils.get(mFragmentsMap, i, null);
            if (f != null) {
                if (state == null) {
                    state = new Bundle();
                }

                String key = getKey(i);
                try {

                    mFragmentManager.putFragment(state, key, f);
                } catch (Exception e) {
                }
            }
        }

        return state;
    }

    public boolean needSaveState() {
        return true;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        if (state != null) {
            Bundle bundle = (Bundle) state;
            bundle.setClassLoader(loader);
            Parcelable[] fss = bundle.getParcelableArray("states");
            long[] ss = bundle.getLongArray("keys");
            // Saved states are restored by pairing each entry of "states" with the key at the same
            // index of "keys".
            if (fss != null) {
                for (int i = 0; i < fss.length; i++) {
                    MapUtils.put(mSavedStateMap, ArrayUtils2.getLong(ss, i, 0L), (Fragment.SavedState) ArrayUtils2.get(fss, i, 0));
                }
            }
            // Every bundle key is tried as a fragment key. "states" and "keys" contain no "&", so
            // getItemId returns null for them and they are skipped. A key like "5&tab" yields item
            // id 5.
            for (String key : bundle.keySet()) {

                String itemId = getItemId(key);
                if (FP.empty(itemId)) {
                    continue;
                }
                // If the id part does not parse as a number, the fragment is filed under -1.
                long longItemId = DecimalUtils.safelyParseLong(itemId, -1);
                Fragment f = null;

                try {

                    f = mFragmentManager.getFragment(bundle, key);
                } catch (Exception e) {
                    KLog.error(TAG, e);
                }
                if (f != null) {
                    MapUtils.put(mFragmentsMap, longItemId, f);
                    // Restored fragments stay hidden until setPrimaryItem picks the current one.
                    f.setMenuVisibility(false);
                }
            }
        }
    }

    /**
     * Returns the text before the first "&". Returns null when the key is empty or has no "&".
     */
    private String getItemId(String key) {
        if (FP.empty(key)) {
            return null;
        }

        if (key.indexOf("&") != -1) {
            return key.substring(0, key.indexOf("&"));
        }

        return null;
    }

    public abstract String getTag();

    /**
     * For example, item id 5 with tag "tab" gives "5&tab", which getItemId(String) splits back to
     * "5".
     */
    public String getKey(long itemId) {
        return itemId + "&" + getTag();
    }

    public HashMap<Long, Fragment.SavedState> getSavedStateMap() {
        return mSavedStateMap;
    }

    public HashMap<Long, Fragment> getFragmentsMap() {
        return mFragmentsMap;
    }

    public void setNeedAdd(boolean add) {
        mNeedAdd = add;
    }

    /**
     * Does what destroyItem does for every live fragment: saves its state, marks its entry null
     * and queues its removal. Nothing is committed until finishUpdate runs. Replacing values while
     * iterating is allowed here because no keys are added or removed.
     */
    public void destroyAll() {
        Set<Map.Entry<Long, Fragment>> set = MapUtils.entrySet(mFragmentsMap);
        if (set == null) {
            return;
        }
        for (Map.Entry<Long, Fragment> instance : set) {
            if (instance != null) {
                if (instance.getValue() != null) {
                    long itemId = instance.getKey();
                    Fragment f = instance.getValue();
                    if (mCurTransaction == null) {
                        mCurTransaction = mFragmentManager.beginTransaction();
                    }
                    try {

                        MapUtils.put(mSavedStateMap, itemId, mFragmentManager.saveFragmentInstanceState(f));
                    } catch (Exception e) {
                        KLog.error(TAG, "mSavedStateMap exception %e", e);
                    }
                    MapUtils.put(mFragmentsMap, itemId, null);
                    mCurTransaction.remove(f);
                }
            }
        }
    }
}
