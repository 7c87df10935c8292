/*
 * Saves the list's current items into a persistent bundle keyed by the fragment tag when state is
 * saved, and restores them into the list when the view is re-created. onViewCreated finds the
 * scrollable view by id, and getListDataSourceCopy later reads the items from its adapter for
 * saving. finishRefresh records when the last full or header refresh happened, and that time is
 * stored with the data together with mValidTime. When there is no saved state, persistence is off,
 * or the restored data is missing or rejected, a REPLACE_ALL refresh is queued instead, unless
 * mNeedRefreshOnViewCreated has been cleared.
 */
package com.duowan.kiwi.listframe.feature;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.listframe.RefreshListener;
import com.duowan.kiwi.listframe.adapter.ListLineListViewAdapter;
import com.duowan.kiwi.listframe.adapter.ListLineRecyclerViewAdapter;
import com.duowan.kiwi.listframe.annotation.Feature;
import com.duowan.persistent.Bundle.KBundle;
import com.duowan.persistent.ViewDataPersistentManager;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.core.CustomFeature;
import app.core.ListUtils;

@Feature
public class PersistentFeature extends CustomFeature {

    public static final String TAG = PersistentFeature.class.getSimpleName();

    public PersistentListener mPersistentListener;
    /**
     * Passed unchanged to saveData alongside mLastRefreshTime.
     */
    public long mValidTime;
    @IdRes
    public int mScrollableViewId;
    /**
     * Public and true by default; clearing it stops every creation-time refresh made through
     * refreshOnViewCreatedIfNecessary.
     */
    public boolean mNeedRefreshOnViewCreated = true;

    public PersistentFeature(PersistentListener persistentListener,long validTime, @IdRes int viewId, boolean enablePersistent){
        mPersistentListener = persistentListener;
        mValidTime = validTime;
        mScrollableViewId = viewId;
        mEnablePersistent = enablePersistent;
    }

    public interface PersistentListener{
        boolean isPersistEnabled();

        void onSaveState(KBundle kBundle);

        boolean endRefresh(List list);

        boolean isCacheDataValidate(ArrayList<Object> cacheData);

        void onRestoreState(KBundle kBundle);

        void startRefresh(RefreshListener.RefreshMode refreshMode, RefreshListener.RefreshOrigin refreshOrigin);
    }

    /**
     * Stays 0 until finishRefresh sees a qualifying mode, and is stored with the saved bundle.
     */
    public long mLastRefreshTime = 0;
    /**
     * Set only in onViewCreated, so a save before that finds no items.
     */
    public View mScrollableView;
    /**
     * Gates both saving and restoring; when false, onViewCreated always falls back to a refresh.
     */
    public boolean mEnablePersistent;

    @Override
    public void onSaveInstanceState(@Nullable final Bundle outState, final String tag) {
        super.onSaveInstanceState(outState, tag);
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onSaveInstanceState %s", tag);
        }

        if(!mEnablePersistent) return;
        // The stored bundle for this tag is loaded first so the list is added to it under the tag
        // key, keeping its other entries; a missing bundle is replaced by a new one.
        ViewDataPersistentManager.getInstance().restoreDataAsync(tag, false, new ViewDataPersistentManager.GetKBundleCallBack() {
            @Override
            public void onBundleLoaded(KBundle kBundle) {
                KBundle tempKBundle = kBundle == null ? new KBundle() : kBundle;
                List listCopy = getListDataSourceCopy();
                if(!FP.empty(listCopy)){
                    ArrayList<Parcelable> cacheData = new ArrayList<Parcelable>();
                    for(Object obj : listCopy){
                        // Saving is all or nothing: for items [A, B, x] where x is not Parcelable,
                        // the collected items are cleared and the loop stops, so cacheData is
                        // empty and saveData is skipped.
                        if (!(obj instanceof Parcelable)) {
                            KLog.warn(TAG, "saveInstanceState fail because obj is not parcelable %s", obj.getClass());
                            ListUtils.clear(cacheData);
                            break;
                        }
                        ListUtils.add(cacheData,(Parcelable) obj);
                    }
                    try {
                        if(!FP.empty(cacheData)){
                            tempKBundle.putParcelableArrayList(tag, cacheData);
                            ViewDataPersistentManager.getInstance().saveData(tempKBundle,tag,mLastRefreshTime, mValidTime);
                            if (ArkValue.debuggable()) {
                                KLog.debug(TAG, "restoreDataSync onSaveInstanceState %s,%s", tag,cacheData.size());
                            }
                        }
                    } catch (Exception e) {
                        KLog.error(TAG, "onSaveInstanceState error",e);
                    }
                }
                // Called whether or not the list was saved, with the loaded or newly created
                // bundle.
                mPersistentListener.onSaveState(tempKBundle);
            }

            @Override
            public void statMap(HashMap<String, Long> statMap) {

            }
        });
    }

    public void finishRefresh(RefreshListener.RefreshMode refreshMode){
        // Only modes that replace or prepend data move the timestamp; any other mode keeps the old
        // time.
        if (refreshMode == RefreshListener.RefreshMode.REPLACE_ALL || refreshMode == RefreshListener.RefreshMode.ADD_TO_HEADER) {
            setLastRefreshTime(System.currentTimeMillis());
        }
    }

    private boolean isNeedRefreshOnViewCreated() {
        return mNeedRefreshOnViewCreated;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState,final String tag) {
        super.onViewCreated(view, savedInstanceState,tag);
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onViewCreated %s", tag);
        }

        // If the id is not found this is null, and getListDataSourceCopy then returns an empty
        // list.
        mScrollableView = view.findViewById(mScrollableViewId);

        // A fresh creation never reads persisted data and goes straight to the refresh check.
        if (null != savedInstanceState) {
            if (!mEnablePersistent) {
                refreshOnViewCreatedIfNecessary();
            } else {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "onCreateView %s,%s", tag,getIListViewListener().isVisibleToUser());
                }
                ViewDataPersistentManager.getInstance().restoreDataAsync(tag, mPersistentListener.isPersistEnabled(), new ViewDataPersistentManager.GetKBundleCallBack() {

                    @Override
                    public void onBundleLoaded(KBundle kBundle) {
                        if (ArkValue.debuggable()) {
                            KLog.debug(TAG, "PullAbsListFragment key:%s", tag);
                        }
                        if (null != kBundle) {
                            ArrayList<Object> cacheData = null;
                            try {
                                // A failed read or cast leaves cacheData null, which falls through
                                // to a refresh below.
                                cacheData = (ArrayList) kBundle.getParcelableArrayList(tag);
                            } catch (Exception e) {
                                ArkUtils.crashIfDebug("savedInstanceState", e);
                            }
                            // Restoring needs both a non-empty list and the listener's approval of
                            // it; otherwise the list is reloaded.
                            if (!FP.empty(cacheData) && mPersistentListener.isCacheDataValidate(cacheData)) {
                                // The listener restores its own state from the bundle before the
                                // cached items are delivered.
                                mPersistentListener.onRestoreState(kBundle);
                                final long costStart = System.currentTimeMillis();
                                final ArrayList<Object> finalCacheData = cacheData;
                                // Posting at the front of the queue delivers the cached items
                                // ahead of other pending main-thread work; costStart measures that
                                // wait for the debug log.
                                BaseApp.gMainHandler.postAtFrontOfQueue(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (ArkValue.debuggable()) {
                                            KLog.debug(TAG, "BaseApp.gMainHandler.postAtFrontOfQueue key:%s,costs : %s", tag, (System.currentTimeMillis() - costStart));
                                        }
                                        mPersistentListener.endRefresh(finalCacheData);
                                    }
                                });
                            } else {
                                refreshOnViewCreatedIfNecessary();
                            }
                        } else {
                            refreshOnViewCreatedIfNecessary();
                        }
                    }

                    @Override
                    public void statMap(final HashMap<String, Long> statMap) {
                        if (ArkValue.debuggable()) {
                            KLog.debug(TAG, "key:%s,costs : %s", tag, statMap);
                        }
                    }
                });
            }
        } else {
            refreshOnViewCreatedIfNecessary();
        }
    }

    /**
     * Queued at the front of the main handler so the initial load starts before other pending
     * main-thread work.
     */
    public void refreshOnViewCreatedIfNecessary(){
        if(isNeedRefreshOnViewCreated()){
            BaseApp.gMainHandler.postAtFrontOfQueue(new Runnable() {
                @Override
                public void run() {
                    mPersistentListener.startRefresh(RefreshListener.RefreshMode.REPLACE_ALL, RefreshListener.RefreshOrigin.REFRESH_BY_CREATED);
                }
            });
        }

    }

    /**
     * Only a ListView with a ListLineListViewAdapter or a RecyclerView with a
     * ListLineRecyclerViewAdapter supplies items; a null view or any other view or adapter gives
     * an empty list, so nothing is saved.
     */
    private List getListDataSourceCopy() {
        if(null == mScrollableView) return new ArrayList<>();
        if(mScrollableView instanceof ListView && ((ListView)mScrollableView).getAdapter() instanceof ListLineListViewAdapter){
            return ((ListLineListViewAdapter)((ListView)mScrollableView).getAdapter()).getDataSourceCopy();
        } else if(mScrollableView instanceof RecyclerView && ((RecyclerView)mScrollableView).getAdapter() instanceof ListLineRecyclerViewAdapter){
            return ((ListLineRecyclerViewAdapter)((RecyclerView)mScrollableView).getAdapter()).getDataSourceCopy();
        }
        return new ArrayList<>();
    }

    public void setLastRefreshTime(long lastRefreshTime) {
        mLastRefreshTime = lastRefreshTime;
    }

    @Override
    public int getMessageLifeCycle() {
        return 1000;
    }
}
