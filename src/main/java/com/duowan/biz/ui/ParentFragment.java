/*
 * Adds, removes and looks up child fragments by string tag inside a container of this fragment.
 * getCompatFragmentManager picks the child fragment manager when VersionUtil reports nested
 * fragments are supported, and the host's manager otherwise. It returns null until the fragment is
 * added, in which case each operation logs and stops. When nesting is unsupported, onViewCreated
 * also creates mSubFragments, a local tag-to-fragment map that addFragment fills,
 * findFragmentByTag consults first and onDestroy clears. Every change is committed through
 * commitTransaction.
 */
package com.duowan.biz.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.VersionUtil;

import java.util.HashMap;
import java.util.Map;

import app.core.AppUtils3;
import app.core.MapUtils;

public class ParentFragment extends KiwiBaseFragment {

    public static final String TAG = "ParentFragment";

    /**
     * Null unless onViewCreated ran while nested fragments are unsupported; each access is
     * null-checked, so with nesting supported, lookups rely on the fragment manager alone.
     */
    public Map<String, Fragment> mSubFragments;

    /**
     * Adds the fragment to the pending transaction under key and returns true. Any exception from
     * add is logged and returns false, so the caller skips the commit. The map entry is written
     * only after add succeeds.
     */
    private boolean addFragment(@NonNull FragmentTransaction transaction, int container, Fragment fragment, String key) {
        try {
            transaction.add(container, fragment, key);
            if(mSubFragments != null){
                MapUtils.put(mSubFragments, key, fragment);
            }
            return true;
        } catch (Exception ex) {
            KLog.error(TAG, "add fragment failure -> %s", key);
        }

        return false;
    }

    private boolean addFragment(@NonNull FragmentTransaction transaction, int container, Class<? extends Fragment> fragment, String key) {
        try {
            // newInstance needs an accessible no-argument constructor; if it throws, the catch
            // logs the class name and false is returned.
            final Fragment targetFrag = fragment.newInstance();
            transaction.add(container, targetFrag, key);
            if(mSubFragments != null){
                MapUtils.put(mSubFragments, key, targetFrag);
            }
            return true;
        } catch (Exception ex) {
            KLog.error(TAG, "add fragment failure -> %s", fragment.getSimpleName());
        }

        return false;
    }

    private boolean isSupportNestedFragment() {
        return VersionUtil.isSupportNestedFragment();
    }

    public final void addSubFragment(@IdRes int container, Fragment fragment, String key) {
        // An existing tag, whether in the map or in the fragment manager, makes the call a no-op
        // rather than adding a second fragment.
        if (isFragmentExist(key)) {
            return;
        }

        final FragmentManager spFragmentManager = getCompatFragmentManager();
        if (null == spFragmentManager) {
            KLog.error(TAG, "cannot find fragment manager");
            return;
        }
        final FragmentTransaction tran = spFragmentManager.beginTransaction();

        if (addFragment(tran, container, fragment, key))
            commitTransaction(spFragmentManager, tran);
    }

    public final void addSubFragment(@IdRes int container, Class<? extends Fragment> fragment, String key) {
        if (isFragmentExist(key)) {
            return;
        }

        final FragmentManager spFragmentManager = getCompatFragmentManager();
        if (null == spFragmentManager) {
            KLog.error(TAG, "cannot find fragment manager");
            return;
        }
        final FragmentTransaction tran = spFragmentManager.beginTransaction();

        if (addFragment(tran, container, fragment, key))
            commitTransaction(spFragmentManager, tran);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public final void addSubFragment(@IdRes int container, @NonNull Map<String, Class<? extends Fragment>> fragments) {
        final FragmentManager spFragmentManager = getCompatFragmentManager();
        if (null == spFragmentManager) {
            KLog.error(TAG, "cannot find fragment manager");
            return;
        }
        final FragmentTransaction tran = spFragmentManager.beginTransaction();
        // Keys already present are skipped, but the transaction is still committed when every key
        // was skipped or failed.
        for (String key : MapUtils.keySet(fragments)) {
            if (isFragmentExist(key)) {
                continue;
            }
            addFragment(tran, container, MapUtils.get(fragments, key, null), key);
        }
        commitTransaction(spFragmentManager, tran);
    }

    public final void addSubFragment(int container, Class<? extends Fragment>... fragments) {
        final FragmentManager spFragmentManager = getCompatFragmentManager();
        if (null == spFragmentManager) {
            KLog.error(TAG, "cannot find fragment manager");
            return;
        }
        FragmentTransaction tran = spFragmentManager.beginTransaction();
        // Each class uses its simple name as its tag, and unlike the other overloads no existence
        // check is made, so a repeated call adds another fragment under that tag.
        for (Class<? extends Fragment> fragment : fragments) {
            addFragment(tran, container, fragment, fragment.getSimpleName());
        }
        commitTransaction(spFragmentManager, tran);

    }

    /**
     * 如果存在则删除再添加
     */
    public final void forceAddSubFragment(@IdRes int container, Class<? extends Fragment> fragment, String key) {
        // Removal runs in its own transaction before the add transaction begins; if the key is
        // absent, removeSubFragment returns at once.
        removeSubFragment(key);

        final FragmentManager spFragmentManager = getCompatFragmentManager();
        if (null == spFragmentManager) {
            KLog.error(TAG, "cannot find fragment manager");
            return;
        }
        final FragmentTransaction tran = spFragmentManager.beginTransaction();
        if (addFragment(tran, container, fragment, key))
            commitTransaction(spFragmentManager, tran);

    }

    public void commitTransaction(FragmentManager spFragmentManager, FragmentTransaction tran) {
        // commitAllowingStateLoss lets the commit go ahead after the host state is saved instead
        // of throwing; with nested fragments the transaction is then passed to
        // AppUtils3.executePendingSafelyWithTransaction.
        tran.commitAllowingStateLoss();
        if (isSupportNestedFragment()) {
            AppUtils3.executePendingSafelyWithTransaction(TAG, spFragmentManager, tran);
        }
    }

    public final void removeSubFragment(String key) {
        // Lookup goes through findFragmentByTag, so a fragment that is known only to the local map
        // is also found and removed.
        Fragment fragment = findFragmentByTag(key);
        if (null == fragment) {
            return;
        }

        if(mSubFragments != null){
            MapUtils.remove(mSubFragments, key);
        }

        final FragmentManager spFragmentManager = getCompatFragmentManager();
        if (null == spFragmentManager) {
            KLog.error(TAG, "cannot find fragment manager");
            return;
        }
        final FragmentTransaction tran = spFragmentManager.beginTransaction();

        tran.remove(fragment);

        commitTransaction(spFragmentManager, tran);
    }

    public FragmentManager getCompatFragmentManager() {
        // Before attachment there is no manager to use, so null is returned and callers log and
        // return.
        if (!isAdded()) {
            return null;
        }
        if (isSupportNestedFragment()) {
            return getChildFragmentManager();
        } else {
            return getFragmentManager();
        }
    }

    public boolean isFragmentExist(String key) {
        return findFragmentByTag(key) != null;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public final <T> T findFragmentByTag(String key) {
        // The local map takes priority; on a miss, or when the map is null, the manager's tag
        // lookup is used. The unchecked cast means a wrong T surfaces as a ClassCastException at
        // the caller.
        if(mSubFragments != null){
            final Fragment fragment = MapUtils.get(mSubFragments, key, null);
            if(fragment != null){
                return (T)fragment;
            }
        }

        final FragmentManager fm = getCompatFragmentManager();
        if(fm!= null){
            return (T)fm.findFragmentByTag(key);
        }
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mSubFragments != null){
            // Clearing and then nulling the map drops its references to child fragments when this
            // fragment is destroyed.
            MapUtils.clear(mSubFragments);
        }
        mSubFragments = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The map is recreated on each view creation, so entries from an earlier view are
        // discarded.
        if(!isSupportNestedFragment()){
            mSubFragments = new HashMap<>(6);
        }
    }
}
