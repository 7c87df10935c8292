/*
 * Supplies fragments to a ViewPager keyed by a long item id instead of by position, so saved state
 * follows an item when positions shift. instantiateItem and destroyItem queue adds and removes on
 * one shared pending transaction, which finishUpdate commits and executes at the end of each pager
 * update. Two maps share the item ids: mFragmentsMap holds live fragments, with null once an id is
 * removed, and mSavedStateMap holds the state captured at removal. saveState writes both into a
 * Bundle, states and ids as parallel arrays plus live fragments under "id&tag" keys, and
 * restoreState parses those keys back into ids.
 */
package com.duowan.kiwi.ui.widget;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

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
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.core.ArrayUtils2;
import app.core.AppUtils3;
import app.core.ListUtils;
import app.core.MapUtils;
import app.core.CollectionUtils;

public abstract class FragmentStatePagerAdapter extends PagerAdapter {
    public static final boolean DEBUG = false;
    public static final String TAG = "FragmentStatePagerAdapter";

    public final FragmentManager mFragmentManager;
    /**
     * Begun lazily by whichever method first needs it and cleared by finishUpdate, so every add
     * and remove of one pager update lands in a single transaction.
     */
    public FragmentTransaction mCurTransaction = null;

    /**
     * Entries outlive their fragments; instantiateItem applies one as initial state when the same
     * id is created again.
     */
    public HashMap<Long, Fragment.SavedState> mSavedStateMap = new HashMap<Long, Fragment.SavedState>();
    /**
     * A null value marks an id whose fragment was removed while the key stays, so every reader has
     * to skip null values.
     */
    public HashMap<Long, Fragment> mFragmentsMap = new HashMap<Long, Fragment>();

    public Fragment mCurrentPrimaryItem = null;

    public HashMap<Long, Fragment> getFragmentsMap() {
         return mFragmentsMap;
    }

    /**
     * Appended to every fragment tag and bundle key; adapters sharing one FragmentManager need
     * distinct values so their "id&tag" keys don't collide.
     */
    public abstract String getTag();

    // 保存所有 fragment 的状态并将其移除
    public void destroyAll()
    {
        final Set<Map.Entry<Long, Fragment>> entries = MapUtils.entrySet(mFragmentsMap);
        if (entries == null) {
            return;
        }

        for(Map.Entry<Long, Fragment> entry : entries)
        {
            if( entry == null || entry.getValue() == null)
            {
                continue;
            }

            long itemId = entry.getKey();
            Fragment fragment = entry.getValue();

            // Only queues the removals; nothing takes effect until finishUpdate commits the
            // transaction.
            if (mCurTransaction == null) {
                mCurTransaction = mFragmentManager.beginTransaction();
            }

            try {
                MapUtils.put(mSavedStateMap, itemId, mFragmentManager.saveFragmentInstanceState(fragment));
            } catch (Exception e) {
                KLog.error(TAG, "mSavedStateMap exception %e", e);
            }
            MapUtils.put(mFragmentsMap, itemId, null);
            mCurTransaction.remove(fragment);
        }
    }

    public HashMap<Long, Fragment.SavedState> getSavedStateMap() {
        return mSavedStateMap;
    }

    public String getKey( long itemId ) {

       // For example, item id 3 with tag "live" gives "3&live"; getItemId(String) reverses this.
       return   itemId + "&" + getTag();
    }

    /**
     * Returns the text before the first "&", so "3&live" gives "3"; keys without "&", such as
     * "states" and "keys", give null and restoreState skips them.
     */
    private String getItemId( String key )
    {
        if(FP.empty(key))
            return null;
        if(key.indexOf("&") != -1)
            return key.substring(0, key.indexOf("&"));

        return null;
    }

    // 是否需要保存
    public boolean needSaveState()
    {
        // When this returns false, saveState leaves out the saved-state arrays but still stores
        // the live fragments.
        return true;
    }

    public FragmentStatePagerAdapter(FragmentManager fm) {
        mFragmentManager = fm;
    }

    /**
     * Return the Fragment associated with a specified position.
     */
    public abstract Fragment getItem(int position);

    /**
     * Return item id for fragment of specified position.
     */
    public long getItemId(int position)
    {
        // By default ids equal positions; return stable ids instead when items can move, so state
        // and tags follow the item.
        return position;
    }

    @Override
    public void startUpdate(ViewGroup container) {
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // The fragment is looked up first in the map, then in the FragmentManager by tag, which
        // covers fragments the framework restored, and only then created with getItem.
        long itemId = getItemId(position);

        // If we already have this item instantiated, there is nothing
        // to do.  This can happen when we are restoring the entire pager
        // from its saved state, where the fragment manager has already
        // taken care of restoring the fragments we previously had instantiated.
        Fragment f = MapUtils.get(mFragmentsMap, itemId, null);
        if ( f != null && f.isAdded()){

            KLog.info(TAG, "111 get f not null position " + "position=%d,item id=%d", position, itemId);

            return f;
        }

        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }

        f = mFragmentManager.findFragmentByTag( getKey(itemId) );

        if (f != null  && f.isAdded()) {

            KLog.info(TAG,"222 get f not null position " + "position=%d,item id=%d", position, itemId);

            // it's initialize mFragmentsMap
            MapUtils.put(mFragmentsMap, itemId, f);
            return f;
        }

        // A tagged fragment that exists but is not added is reused rather than replaced by a new
        // one.
        if (f == null) {
            f = getItem(position);
            KLog.info(TAG, "Adding item #" + position + " itemId:" + itemId + ": f="
                    + f);
        } else {
            KLog.info(TAG, "get item #" + position + ": f="
                    + f);
        }

        // Restores the state captured when this id was last destroyed, before the fragment is
        // queued for adding.
        Fragment.SavedState fss = MapUtils.get(mSavedStateMap, itemId, null);
        if (fss != null) {
            f.setInitialSavedState(fss);
        }
        // New pages start hidden; setPrimaryItem turns these on only for the current page.
        f.setMenuVisibility(false);
        f.setUserVisibleHint(false);

        MapUtils.put(mFragmentsMap, itemId, f);
		if (!f.isAdded()) { // getItem 可能已经添加过该 fragment，无需再次添加
            mCurTransaction.add(container.getId(), f, getKey(itemId));
        }

        return f;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment f = (Fragment) object;
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        KLog.info(TAG, "Removing item #" + position + ": f=" + object
                + " v=" + ((Fragment) object).getView());

        try {
            // Stored under the item id, not the position, so the state is found again even if the
            // item comes back at another position.
            MapUtils.put(mSavedStateMap, getItemId(position), mFragmentManager.saveFragmentInstanceState(f));
        } catch (Exception e) {
            KLog.error(TAG, "mSavedStateMap exceptrion %e", e);
        }
        MapUtils.put(mFragmentsMap, getItemId(position), null);

        mCurTransaction.remove(f);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        // At most one fragment has menu visibility and the visible hint set; switching clears them
        // on the previous primary before setting them on the new one.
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

    @Override
    public void finishUpdate(ViewGroup container) {
        if (mCurTransaction != null) {
            // Allows committing after the host has saved its state, at the cost of this change not
            // being in that saved state.
            mCurTransaction.commitAllowingStateLoss();
            final FragmentTransaction transaction = mCurTransaction;
            // Cleared before the pending work runs, so any later update begins a fresh
            // transaction.
            mCurTransaction = null;
            // 安全地执行挂起的事务
            AppUtils3.executePendingSafelyWithTransaction(TAG, mFragmentManager, transaction);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page matches a view only when that view is the fragment's own root view.
        return ((Fragment) object).getView() == view;
    }

    @Override
    @SuppressLint("AvoidExMethodDefaultNull")
    public void restoreState(Parcelable state, ClassLoader loader) {
        if (state != null) {
            Bundle bundle = (Bundle) state;
            bundle.setClassLoader(loader);
            Parcelable[] fss = bundle.getParcelableArray("states");

            // Parallel to "states"; a missing id array makes ArrayUtils2.getLong fall back to id 0
            // for each entry.
            long[] fssKeys = bundle.getLongArray("keys");
            if (fss != null) {
                for (int i = 0; i < fss.length; i++) {
                    MapUtils.put(mSavedStateMap, ArrayUtils2.getLong(fssKeys, i, 0), (Fragment.SavedState) ArrayUtils2.get(fss, i, null));
                }
            }
            // Besides "states" and "keys", the bundle holds the fragment references saveState
            // stored under "id&tag" keys.
            Iterable<String> keys = bundle.keySet();
            String itemId = null;
            for( String key : keys) {
                itemId = getItemId(key);
                if(FP.empty(itemId))
                    continue;
                // An id that does not parse becomes -1.
                long index = DecimalUtils.safelyParseLong(itemId, -1);
                Fragment f = null;

                try {
                    f = mFragmentManager.getFragment(bundle, key);
                } catch (Exception e) {
                    KLog.error(TAG, e);
                }

                if (f != null) {
                    MapUtils.put(mFragmentsMap, index, f);
                    f.setMenuVisibility(false);
                }
            }
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public Parcelable saveState() {
        Bundle state = null;
        // With no saved states the arrays are skipped, and state stays null unless a live fragment
        // needs storing below.
        if (needSaveState() && mSavedStateMap.size() > 0) {
            state = new Bundle();
            Set<Long> keyset = MapUtils.keySet(mSavedStateMap);
            if (keyset == null) {
                return state;
            }
            Iterator<Long> iterator = CollectionUtils.iterator(keyset);
            List<Long> keyList = new ArrayList<>();
            List<Fragment.SavedState> fssValueList = new ArrayList<Fragment.SavedState>();
            while (iterator.hasNext()) {
                Long key = iterator.next();
                ListUtils.add(keyList, key);
                ListUtils.add(fssValueList, MapUtils.get(mSavedStateMap, key, null));
            }
            Fragment.SavedState[] fss = new Fragment.SavedState[fssValueList.size()];
            long[] keys = new long[keyList.size()];
            for (int i = 0; i < keyList.size(); i++) {
                // The keys and states lists are filled in the same iteration, so index i of both
                // arrays refers to the same item id.
                ArrayUtils2.setLong(keys, i, ListUtils.get(keyList, i, null));
            }
            ListUtils.toArray(fssValueList, fss, new Fragment.SavedState[fssValueList.size()]);
            state.putParcelableArray("states", (Parcelable[]) fss);
            state.putLongArray("keys", keys);
        }
        // Only live fragments are stored; null entries for removed ids are skipped.
        Set<Long> keyset = MapUtils.keySet(mFragmentsMap);
        if (keyset == null) {
            return state;
        }
        // keyset may be null
        Iterator<Long> itrKey = CollectionUtils.iterator(keyset);
        while (itrKey.hasNext()) {
            long itemId = itrKey.next();
            Fragment f = MapUtils.get(mFragmentsMap, itemId, null);
            if (f != null) {
                if (state == null) {
                    state = new Bundle();
                }
                String key = getKey(itemId);
                // Failures are ignored so one failing fragment does not stop the rest from being
                // saved.
                try {
                    mFragmentManager.putFragment(state, key, f);
                } catch (Exception e) {
                }
            }
        }
        return state;
    }
}
