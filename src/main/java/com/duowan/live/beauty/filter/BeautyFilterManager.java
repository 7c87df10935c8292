/*
 * Keeps the per-game list of downloadable beauty filters, downloads their files and chooses which
 * filter gets applied. requestBeautyFilter starts a round. It seeds the shared cache from the
 * saved list for the current game and cancels any earlier request. When needed it migrates old
 * filter files first (requestOldFilterInfo, then migrateOldResource), and then calls
 * fetchResource. handleReqSuccess merges the server list into the cache, starts downloads and
 * settles the last filter, and applyFilterAfterFetch applies it. Each finished download re-enters
 * through handlerDownFilter, and useFilter or useFilterNone save the choice in ChannelBeautyConfig
 * and post a BeautyStreamEvent.FilterConfigWeight.
 */
package com.duowan.live.beauty.filter;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.http.v2.HttpFunction;
import com.dallevex.mtp.utils.Config;
import com.duowan.auk.util.L;
import com.duowan.live.beauty.config.BeautyConfigManager;
import com.duowan.live.beauty.config.ChannelBeautyConfig;
import com.duowan.live.common.CallbackFun;
import com.duowan.networkmars.wup.KiwiWupFunction;
import com.dallevex.live.beauty.aiwidget.api.IAiWidgetControl;
import com.dallevex.live.beauty.aiwidget.bean.AiWidget;
import com.duowan.live.bean.LiveBeautyFilterConfigBean;
import com.dallevex.live.beauty.base.event.BeautyStreamEvent;
import com.dallevex.live.downloader.AbstractLoader;
import com.dallevex.live.ns.rxjava.WupObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.core.AiWidgetHolder;
import app.core.BeautyConfig;
import app.core.BeautyFilterDownloader;
import app.core.BeautyFilterPaths;
import app.core.BeautyFilterPaths2;
import app.core.ChannelUtil;
import app.core.FileUtil3;
import app.core.MagicsStateHolder;
import app.core.ServiceCenter;

public class BeautyFilterManager {
    private static final String TAG = "BeautyFilter/BeautyFilterManager";
    /**
     * Shared filter cache for the current game; it is copy-on-write because callers may iterate it
     * while a fetch replaces it through clear plus addAll.
     */
    public final CopyOnWriteArrayList<LiveBeautyFilterConfigBean> liveBeautyFilterConfigBeans = new CopyOnWriteArrayList();
    /**
     * Subscription of the fetch in flight, set in onSubscribe and nulled when it ends, so
     * requestBeautyFilter can dispose a stale fetch before starting another.
     */
    public Disposable disposable;
    /**
     * Handle of the old-config request made by requestOldFilterInfo, cancelled by the next
     * requestBeautyFilter.
     */
    public KiwiWupFunction wupFunction;
    /**
     * Game the current round belongs to; handleReqSuccess drops results whose gameId no longer
     * matches it.
     */
    public long currentGameId;
    /**
     * First entry of the latest server list, used as the default filter when no last filter is
     * saved; requestBeautyFilter resets it to null.
     */
    public LiveBeautyFilterConfigBean currentFilterBean;
    /**
     * Gate for migrating old files: while it is false, requestBeautyFilter for a game not yet
     * upgraded issues no request at all.
     */
    public boolean upgradeReady;

    /**
     * Holder idiom: INSTANCE is built only when this nested class is first used, so the JVM's
     * class initialization yields one instance with no locking.
     */
    public static class InstanceHolder {
        public static final BeautyFilterManager INSTANCE = new BeautyFilterManager();

        public static BeautyFilterManager getInstance() {
            return InstanceHolder.INSTANCE;
        }
    }

    public static BeautyFilterManager getInstance() {
        return BeautyFilterManager.InstanceHolder.getInstance();
    }

    /**
     * Runs on the main thread with a fresh server list. Missing files are queued for download
     * first, even for a stale game. Then, only if gameId is still current, the list is merged, the
     * last filter is settled, the callback runs and the list is saved. Last of all
     * applyFilterAfterFetch applies the result.
     */
    private void handleReqSuccess(final long gameId, List<LiveBeautyFilterConfigBean> data, final CallbackFun cbk) {
        Iterator configIterator = data.iterator();

        // Downloads start whether or not the result is stale; downBeautyFilter skips paths that
        // already have a loader, so repeats add no second download.
        while(configIterator.hasNext()) {
            LiveBeautyFilterConfigBean config = (LiveBeautyFilterConfigBean)configIterator.next();
            String rmFilterFilePath = BeautyFilterPaths.getRmFilterFilePath(config);
            if (!FileUtil3.exists(rmFilterFilePath)) {
                this.downBeautyFilter(config);
            }
        }

        // A newer requestBeautyFilter moved to another game, so nothing is merged or applied for
        // this one.
        if (gameId != this.currentGameId) {
            L.info(TAG, "handleReqSuccess gameId " + gameId + " != mCurrentGameId " + this.currentGameId);
        } else {
            if (!data.isEmpty()) {
                // The server's first entry becomes the default filter that applyFilterAfterFetch
                // and handlerDownFilter fall back to.
                this.currentFilterBean = data.get(0);

                // Old beans are indexed by id so each server bean finds its cached twin in one
                // lookup; cached ids absent from the new list are dropped by the merge.
                Map<String, LiveBeautyFilterConfigBean> oldBeans = new HashMap();
                Iterator oldIterator = this.liveBeautyFilterConfigBeans.iterator();

                while(oldIterator.hasNext()) {
                    LiveBeautyFilterConfigBean oldBean = (LiveBeautyFilterConfigBean)oldIterator.next();
                    oldBeans.put(oldBean.getId(), oldBean);
                }

                // Keep the cached bean unless the latest one is already downloaded
                List<LiveBeautyFilterConfigBean> newBeans = new ArrayList();
                Iterator latestIterator = data.iterator();

                while(latestIterator.hasNext()) {
                    LiveBeautyFilterConfigBean latestBean = (LiveBeautyFilterConfigBean)latestIterator.next();
                    LiveBeautyFilterConfigBean oldBean = oldBeans.get(latestBean.getId());
                    if (oldBean != null) {
                        String rmFilterFilePath = BeautyFilterPaths.getRmFilterFilePath(latestBean);
                        if (FileUtil3.exists(rmFilterFilePath)) {
                            newBeans.add(latestBean);
                        } else {
                            newBeans.add(oldBean);
                        }
                    } else {
                        newBeans.add(latestBean);
                    }
                }

                // The whole cache is swapped for the merged list, in server order.
                this.liveBeautyFilterConfigBeans.clear();
                this.liveBeautyFilterConfigBeans.addAll(newBeans);
                L.info(TAG, "handleReqSuccess data.size " + data.size() + ", mLiveBeautyFilterConfigBeans size: " + this.liveBeautyFilterConfigBeans.size());
                LiveBeautyFilterConfigBean lastFilter = ChannelBeautyConfig.getLastFilter();
                String id = "";
                String wantId = ChannelBeautyConfig.getSavedFilterBean();
                if (lastFilter != null) {
                    id = lastFilter.getId();
                    L.info(TAG, "handleReqSuccess setLastFilter wantId " + wantId + ",lastFilter id " + id);
                } else {
                    L.info(TAG, "handleReqSuccess setLastFilter wantId " + wantId + ",lastFilter id is null");
                }

                // The saved last filter wins unless it is empty or a "filter_none" that the user
                // did not explicitly want. Example: last "filter_none", wanted "f2" with its file
                // on disk, so canUseFilter("f2") is true and "f2" is chosen. With last "f1", "f1"
                // is kept whatever was wanted.
                if (!TextUtils.isEmpty(id) && (!id.equals("filter_none") || id.equals(wantId))) {
                    L.info(TAG, "handleReqSuccess setLastFilter lastFilter id " + id);
                    wantId = id;
                } else if (canUseFilter(wantId)) {
                    L.info(TAG, "handleReqSuccess setLastFilter wantId " + wantId);
                } else {
                    L.info(TAG, "handleReqSuccess setLastFilter wantId " + wantId + " but can not use");
                    // Neither candidate is usable, so the choice falls back to the last id, which
                    // may be "" or "filter_none".
                    wantId = id;
                }

                // Only a downloaded filter is in this map, so the last filter is replaced only
                // when the chosen one's file is on disk; otherwise it stays as it was.
                LiveBeautyFilterConfigBean selectBean = this.getBeautyFilterMap().get(wantId);
                if (selectBean != null) {
                    L.debug(TAG, "handleReqSuccess setLastFilter id " + wantId);
                    ChannelBeautyConfig.setLastFilter(selectBean);
                }

                if (cbk != null) {
                    cbk.onSuccess(newBeans);
                }

                L.debug(TAG, "handleReqSuccess setFilterList");
                // Persists the merged list so the next requestBeautyFilter can seed the cache from
                // it before the network answers.
                ChannelBeautyConfig.setFilterList(gameId, newBeans);
            } else {
                L.info(TAG, "handleReqSuccess data is null!");
            }

            // Runs even when the list was empty; currentFilterBean is then whatever it was, null
            // right after requestBeautyFilter.
            this.applyFilterAfterFetch(this.currentFilterBean, true);
        }
    }

    /**
     * One-time move of filter files and settings from old ids to new ids for a game, driven by a
     * JSON map in BeautyConfig.beautyUrl. When it finishes it sets FILTER_IS_UPGRADE_<gameId>, so
     * requestBeautyFilter skips the migration afterwards. An empty map returns early without
     * setting the flag, so the migration is tried again next round.
     */
    private void migrateOldResource(List<LiveBeautyFilterConfigBean> oldList, long gameId) {
        String mapJson = BeautyConfig.beautyUrl.get();
        if (TextUtils.isEmpty(mapJson)) {
            L.error(TAG, "migrateOldResource: mapJson is empty");
        } else {
            // The JSON maps new ids to old ids; this map is keyed by the old id
            Map<String, String> replaceMap = new HashMap();

            try {
                JSONObject jo = new JSONObject(mapJson);
                JSONArray names = jo.names();
                if (names != null) {
                    for(int i = 0; i < names.length(); ++i) {
                        // Example: {"n1":"o1"} yields the entry "o1" to "n1".
                        replaceMap.put(jo.getString(names.getString(i)), names.getString(i));
                    }
                }
            } catch (JSONException e) {
                // On a parse error the entries read so far are still used, and the flag is still
                // set at the end.
                e.printStackTrace();
            }

            for(int i = 0; i < oldList.size(); ++i) {
                LiveBeautyFilterConfigBean config = oldList.get(i);
                String oldId = config.getId();
                String newId = replaceMap.get(oldId);
                if (!TextUtils.isEmpty(newId)) {
                    String oldPath = BeautyFilterPaths.getFilterFilePath(config);
                    File oldFile = new File(oldPath);
                    // The new path is computed while the bean carries the new id, and the old id
                    // is restored at once so the bean in oldList is left unchanged.
                    config.setId(newId);
                    String newPath = BeautyFilterPaths.getRmFilterFilePath(config);
                    File newFile = new File(newPath);
                    config.setId(oldId);
                    // The file is renamed only when the new one is absent, so a file already
                    // downloaded under the new id is never overwritten.
                    if (oldFile.exists() && !newFile.exists()) {
                        boolean result = oldFile.renameTo(newFile);
                        L.info(TAG, "migrateOldResource: renameTo = " + result);
                    }

                    // The strength saved under the old id for this game is copied to the new id.
                    ChannelBeautyConfig.setFilterPercent(newId, ChannelBeautyConfig.getFilterPercent(oldId, gameId));
                }
            }

            LiveBeautyFilterConfigBean bean = ChannelBeautyConfig.getLastFilter();
            String newFilterId = null;
            // "filter_none" is not in the map; any other last filter whose id has a mapping is
            // renamed in place and saved again.
            if (bean != null && !"filter_none".equals(bean.getId())) {
                newFilterId = replaceMap.get(bean.getId());
            }

            L.info(TAG, "migrateOldResource: bean " + bean + ",newId:" + newFilterId);
            if (bean != null && !TextUtils.isEmpty(newFilterId)) {
                bean.setId(newFilterId);
                ChannelBeautyConfig.setLastFilter(bean);
            }

            L.info(TAG, "migrateOldResource: finish, gameId = " + gameId);
            Config.getInstance(ArkValue.gContext).setBoolean("FILTER_IS_UPGRADE_" + gameId, true);
        }
    }

    /**
     * Starts a download only when the shared loader registry has none for this bean's file path,
     * which keeps a filter from being fetched twice. When it finishes, onFinish hands the
     * downloader's config to handlerDownFilter.
     */
    public final void downBeautyFilter(final LiveBeautyFilterConfigBean bean) {
        L.info(TAG, "downBeautyFilter id:%s", new Object[]{bean.getId()});
        AbstractLoader filterLoader = app.core.InstanceHolder.getInstance().getLoader(bean.getFilePath());
        if (filterLoader == null) {
            filterLoader = new BeautyFilterDownloader(bean);
            filterLoader.setLoaderListener(new AbstractLoader.LoaderListener() {
                public void onStart(AbstractLoader loader) {
                }

                public void onCancel(AbstractLoader loader) {
                    L.info(BeautyFilterManager.TAG, "downBeautyFilter onCancel id:%s", new Object[]{bean.getId()});
                }

                public void onFinish(AbstractLoader loader) {
                    L.info(BeautyFilterManager.TAG, "downBeautyFilter onFinish id:%s", new Object[]{bean.getId()});
                    BeautyFilterDownloader beautyFilterDownloader = (BeautyFilterDownloader)loader;
                    BeautyFilterManager.this.handlerDownFilter(beautyFilterDownloader.config);
                }

                public void onQueue(AbstractLoader loader) {
                }

                public void onProgressUpdate(float progress) {
                }
            });
            app.core.InstanceHolder.getInstance().addLoader(filterLoader);
        }

    }

    /**
     * Returns a new list holding only the cached beans whose file is on disk. As a side effect it
     * points each such bean's filePath at that file; missing ones are logged and left out.
     */
    public List<LiveBeautyFilterConfigBean> getLiveBeautyFilterConfigBeans() {
        List<LiveBeautyFilterConfigBean> list = new ArrayList();
        Iterator beanIterator = this.liveBeautyFilterConfigBeans.iterator();

        while(beanIterator.hasNext()) {
            LiveBeautyFilterConfigBean bean = (LiveBeautyFilterConfigBean)beanIterator.next();
            String rmFilterFilePath = BeautyFilterPaths.getRmFilterFilePath(bean);
            if (FileUtil3.exists(rmFilterFilePath)) {
                bean.setFilePath(rmFilterFilePath);
                list.add(bean);
            } else {
                L.error(TAG, "getLiveBeautyFilterConfigBeans 未下载完成：" + bean.getId() + ":" + rmFilterFilePath);
            }
        }

        return list;
    }

    /**
     * Builds an id map of the downloaded beans, updating their filePath as
     * getLiveBeautyFilterConfigBeans does; for duplicate ids the later bean wins. Both
     * canUseFilter and the filter choice in handleReqSuccess read it.
     */
    public Map<String, LiveBeautyFilterConfigBean> getBeautyFilterMap() {
        Map<String, LiveBeautyFilterConfigBean> map = new HashMap();
        Iterator beanIterator = this.liveBeautyFilterConfigBeans.iterator();

        while(beanIterator.hasNext()) {
            LiveBeautyFilterConfigBean bean = (LiveBeautyFilterConfigBean)beanIterator.next();
            String rmFilterFilePath = BeautyFilterPaths.getRmFilterFilePath(bean);
            if (FileUtil3.exists(rmFilterFilePath)) {
                bean.setFilePath(rmFilterFilePath);
                map.put(bean.getId(), bean);
            }
        }

        return map;
    }

    /**
     * Looks up a cached filter by id and returns one of four results: the cached bean if its file
     * exists, a new placeholder with id "listEmpty" if the cache is empty, a new placeholder with
     * id "downloading" if the id is cached but its file is missing, or null if the id is unknown.
     */
    public LiveBeautyFilterConfigBean getBeautyFilterById(@NonNull String id) {
        if (this.liveBeautyFilterConfigBeans.isEmpty()) {
            LiveBeautyFilterConfigBean bean = new LiveBeautyFilterConfigBean();
            bean.setId("listEmpty");
            L.info(TAG, "getBeautyFilterById mLiveBeautyFilterConfigBeans isEmpty");
            return bean;
        } else {
            Iterator beanIterator = this.liveBeautyFilterConfigBeans.iterator();

            while(beanIterator.hasNext()) {
                LiveBeautyFilterConfigBean configBean = (LiveBeautyFilterConfigBean)beanIterator.next();
                // Only the first bean with the id is checked; a later duplicate is never reached.
                if (id.equals(configBean.getId())) {
                    String rmFilterFilePath = BeautyFilterPaths.getRmFilterFilePath(configBean);
                    if (FileUtil3.exists(rmFilterFilePath)) {
                        return configBean;
                    }

                    L.info(TAG, "getBeautyFilterById 未下载完成：" + id);
                    LiveBeautyFilterConfigBean bean = new LiveBeautyFilterConfigBean();
                    bean.setId("downloading");
                    return bean;
                }
            }

            return null;
        }
    }

    public LiveBeautyFilterConfigBean getCurrentFilter() {
        return this.currentFilterBean;
    }

    /**
     * True when the id has a downloaded file or is "filter_none". Example: "f2" not yet on disk
     * gives false, and "filter_none" gives true even though it is never in the map.
     */
    public boolean canUseFilter(String id) {
        LiveBeautyFilterConfigBean oldbean = this.getBeautyFilterMap().get(id);
        boolean oldCan = oldbean == null;
        oldCan = oldCan && !"filter_none".equals(id);
        return !oldCan;
    }

    /**
     * The placeholder entries ("listEmpty", "downloading") carry no strength to adjust.
     */
    public boolean isUnadjustable(String filterId) {
        return "listEmpty".equals(filterId) || "downloading".equals(filterId);
    }

    /**
     * A null config counts as no placeholder.
     */
    public boolean isPlaceholderFilter(LiveBeautyFilterConfigBean config) {
        if (config == null) {
            return false;
        } else {
            return "listEmpty".equals(config.getId()) || "downloading".equals(config.getId());
        }
    }

    /**
     * Requests the filter list for the game, narrowed to an int, and delivers it on the main
     * thread. The subscription is held in disposable until onNext or onError clears it.
     */
    public final void fetchResource(final long gameId, final CallbackFun cbk) {
        FilterRepositoryCenter.requestFilterInfo((int)gameId).observeOn(AndroidSchedulers.mainThread()).subscribe(new WupObserver<List<LiveBeautyFilterConfigBean>>() {
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                BeautyFilterManager.this.disposable = d;
            }

            public void onNext(List<LiveBeautyFilterConfigBean> data) {
                L.info(BeautyFilterManager.TAG, "fetchResource success...");
                BeautyFilterManager.this.handleReqSuccess(gameId, data, cbk);
                BeautyFilterManager.this.disposable = null;
            }

            public void onError(Throwable e) {
                L.error(BeautyFilterManager.TAG, "fetchResource onError: " + Log.getStackTraceString(e));
                // On failure the saved or default filter is still applied, so the stream keeps a
                // filter even without fresh data.
                BeautyFilterManager.this.applyFilterAfterFetch(BeautyFilterManager.this.currentFilterBean, false);
                if (cbk != null) {
                    cbk.onFail(0, e.getMessage());
                }

                BeautyFilterManager.this.disposable = null;
            }
        });
    }

    /**
     * Fetches the old filter config and migrates its files before the normal fetch. Success always
     * goes on to fetchResource, even if migrateOldResource returned early. Failure applies the
     * current filter and reports the error without fetching.
     */
    public final void requestOldFilterInfo(final CallbackFun cbk, final long gameId) {
        this.wupFunction = FilterRepositoryCenter.requestFilterConfig(new CallbackFun() {
            public void onSuccess(Object data) {
                L.info(BeautyFilterManager.TAG, "requestOldFilterInfo onSuccess: ");
                BeautyFilterManager.this.migrateOldResource((List) data, gameId);
                BeautyFilterManager.this.fetchResource(gameId, cbk);
            }

            public void onFail(int error, String message) {
                BeautyFilterManager.this.applyFilterAfterFetch(BeautyFilterManager.this.currentFilterBean, false);
                if (cbk != null) {
                    cbk.onFail(error, message);
                }

                L.error(BeautyFilterManager.TAG, "requestOldFilterInfo onFail: ");
            }
        });
    }

    /**
     * Download-finished hook. If the user saved a wanted filter, only that filter's download can
     * switch to it. Otherwise only the server default's download can apply the default, and only
     * while no last filter exists.
     */
    public final void handlerDownFilter(LiveBeautyFilterConfigBean bean) {
        String wantId = ChannelBeautyConfig.getSavedFilterBean();
        if (!TextUtils.isEmpty(wantId)) {
            if (wantId.equals(bean.getId())) {
                if (this.canUseFilter(wantId)) {
                    LiveBeautyFilterConfigBean lastFilter = ChannelBeautyConfig.getLastFilter();
                    if (lastFilter != null) {
                        L.info(TAG, "handlerDownFilter wantId " + wantId + ",lastFilter id is " + lastFilter.getId());
                    }

                    // A real filter chosen earlier is never replaced; only an empty choice or
                    // "filter_none" gives way to the newly downloaded wanted filter.
                    if (lastFilter == null || lastFilter.getId().equals("filter_none") && !lastFilter.getId().equals(wantId)) {
                        L.info("handlerDownFilter use wantId:" + wantId + ",lastFilter:" + lastFilter);
                        this.useFilter(bean);
                    }
                } else {
                    L.info("handlerDownFilter can not UseFilter wantId:" + wantId);
                }
            }
        } else if (this.currentFilterBean != null && bean != null && this.currentFilterBean.getId().equals(bean.getId())) {
            // The default is used only if this game is not set to use no filter and its file
            // exists; otherwise the game is set to no filter.
            LiveBeautyFilterConfigBean lastFilter = ChannelBeautyConfig.getLastFilter();
            if (lastFilter == null) {
                if (!ChannelUtil.isUseFilterNone(this.currentGameId) && FileUtil3.exists(BeautyFilterPaths.getRmFilterFilePath(this.currentFilterBean))) {
                    this.useFilter(this.currentFilterBean);
                } else {
                    this.useFilterNone();
                }
            }
        }

        // For logging only: shows whether the downloaded file is now at its expected path.
        if (bean != null) {
            String filterFilePath = BeautyFilterPaths.getRmFilterFilePath(bean);
            boolean isExist = FileUtil3.exists(filterFilePath);
            L.info(TAG, "handlerDownFilter " + bean.getId() + ",isExist:" + isExist + "," + filterFilePath);
        }

    }

    /**
     * Applies a filter after a fetch, whether it worked or not. A saved last filter is always
     * reapplied, in both branches. Without one, the game's no-filter setting wins, then the
     * downloaded default `first`, then no filter. isFetchSuccess only reaches the log.
     */
    public void applyFilterAfterFetch(LiveBeautyFilterConfigBean first, boolean isFetchSuccess) {
        long gameId = MagicsStateHolder.getInstance().getValue();
        LiveBeautyFilterConfigBean lastFilter = ChannelBeautyConfig.getLastFilter();
        String rmFilterFilePath;
        L.info(TAG, "isFetchSuccess is true");
        // No filter was ever chosen for this game, so a starting one is picked.
        if (lastFilter == null) {
            if (ChannelUtil.isUseFilterNone(gameId)) {
                this.useFilterNone();
                L.info(TAG, "the gameid is using filter none");
            } else if (first != null && FileUtil3.exists(BeautyFilterPaths.getRmFilterFilePath(first))) {
                rmFilterFilePath = BeautyFilterPaths.getRmFilterFilePath(first);
                first.setFilePath(rmFilterFilePath);
                this.useFilter(first);
                L.info(TAG, "the gameid is using default");
            } else {
                this.useFilterNone();
            }
        } else if (this.isCanUseLastFilter(lastFilter.getId())) {
            this.useFilter(lastFilter);
            L.info(TAG, "the gameid is using last filter");
        } else {
            // isCanUseLastFilter always returns true, so this branch is never taken.
            this.useFilter(lastFilter);
            L.info(TAG, "isCanUseLastFilter is false,but not change befor last select ");
        }

        L.info(TAG, "isFetchSuccess = " + isFetchSuccess);
    }

    /**
     * Constant true, so applyFilterAfterFetch always keeps the saved last filter.
     */
    public boolean isCanUseLastFilter(String filterId) {
        return true;
    }

    /**
     * Starts a new load round for the game in MagicsStateHolder. The path it takes: a game set to
     * no filter fetches directly. A game not yet upgraded migrates first, or waits while
     * upgradeReady is false. An upgraded game fetches directly.
     */
    public void requestBeautyFilter(final CallbackFun cbk) {
        L.info(TAG, "requestBeautyFilter start");
        // The cache is reset, then seeded from the saved list, so readers see the last known
        // filters while the request runs.
        liveBeautyFilterConfigBeans.clear();
        currentFilterBean = null;
        currentGameId = MagicsStateHolder.getInstance().getValue();
        List<LiveBeautyFilterConfigBean> savedBeans = ChannelBeautyConfig.getFilterList(currentGameId);
        if (savedBeans != null && !savedBeans.isEmpty()) {
            liveBeautyFilterConfigBeans.addAll(savedBeans);
        }

        // Any earlier request is stopped so its late answer cannot reach the callback;
        // handleReqSuccess also guards by gameId.
        HttpFunction _wupFunction = wupFunction;
        if (_wupFunction != null) {
            _wupFunction.cancel();
            L.info(TAG, "requestBeautyFilter KiwiWupFunction cancel");
        }

        Disposable _disposable = disposable;
        if (_disposable != null && !_disposable.isDisposed()) {
            disposable.dispose();
            L.info(TAG, "requestBeautyFilter: mDisposable.dispose()");
        }

        boolean u = Config.getInstance(ArkValue.gContext).getBoolean("FILTER_IS_UPGRADE_" + currentGameId, false);
        L.info(TAG, "requestBeautyFilter: isUpgrade = " + u + ", mCurrentGameId = " + currentGameId);
        if (ChannelUtil.isUseFilterNone(MagicsStateHolder.getInstance().getValue())) {
            fetchResource(currentGameId, cbk);
            L.info(TAG, "requestBeautyFilter: isUseFilterNone");
        } else if (!u) {
            // Nothing is requested here, and the caller's callback is not called until another
            // requestBeautyFilter runs with upgradeReady set.
            if (!upgradeReady) {
                L.info(TAG, "requestBeautyFilter: WaitForUpgradeMap");
            } else {
                L.info(TAG, "requestBeautyFilter: handleUpgrade");
                requestOldFilterInfo(cbk, currentGameId);
            }
        } else {
            fetchResource(currentGameId, cbk);
        }

    }

    /**
     * Re-posts the saved last filter with its stored strength, converted by toFloatPercent,
     * without changing any state.
     */
    public void sendFilterEvent() {
        LiveBeautyFilterConfigBean lastFilter = ChannelBeautyConfig.getLastFilter();
        if (lastFilter != null && lastFilter.getId() != null) {
            int savedPercent = ChannelBeautyConfig.getDefaultFilterPercent(lastFilter.getId());
            float percent = BeautyConfigManager.getInstance().toFloatPercent(savedPercent);
            ArkUtils.send(new BeautyStreamEvent.FilterConfigWeight(lastFilter, percent));
        }

    }

    /**
     * Applies a filter and saves it as the last filter. A null config or one without fileUrl is
     * ignored and nothing is saved.
     */
    public final void useFilter(LiveBeautyFilterConfigBean config) {
        if (config != null && config.getFileUrl() != null) {
            // The on-disk path is used when the file exists; otherwise the bean keeps the filePath
            // it already had.
            if (FileUtil3.exists(BeautyFilterPaths.getRmFilterFilePath(config))) {
                config.setFilePath(BeautyFilterPaths.getRmFilterFilePath(config));
            }

            AiWidget ai = null;
            IAiWidgetControl control = ServiceCenter.getInstance().getService(IAiWidgetControl.class);
            if (control != null) {
                ai = control.getUsingAIWidget();
            }

            // True when an AI widget is active whose file the widget type marks as using the
            // effect beauty filter.
            boolean aiWidgetUsingLutFilter = ai != null && AiWidgetHolder.getInstance().getWidgetType().isUseEffectBeautyFilter(ai.filePath);
            // The choice is saved before the branch, so it is stored even when no event is sent.
            ChannelBeautyConfig.setLastFilter(config);
            // While such a widget is active no weight event is posted for the filter.
            if (aiWidgetUsingLutFilter) {
                L.info(TAG, "Using Filter AiWidget");
            } else {
                int percent = ChannelBeautyConfig.getDefaultFilterPercent(config.getId());
                float weight = BeautyConfigManager.getInstance().toFloatPercent(percent);
                ArkUtils.send(new BeautyStreamEvent.FilterConfigWeight(config, weight));
                L.info(TAG, "useFilter");
            }
        }
    }

    /**
     * Saves a new "filter_none" bean as the last filter and posts its weight. Unlike useFilter, it
     * needs no fileUrl and does not check for an AI widget.
     */
    public void useFilterNone() {
        LiveBeautyFilterConfigBean config = new LiveBeautyFilterConfigBean();
        config.setId("filter_none");
        config.setFilePath(BeautyFilterPaths2.mapFilterKeyToPath("filter_none"));
        ChannelBeautyConfig.setLastFilter(config);
        int percent = ChannelBeautyConfig.getDefaultFilterPercent(config.getId());
        float weight = BeautyConfigManager.getInstance().toFloatPercent(percent);
        ArkUtils.send(new BeautyStreamEvent.FilterConfigWeight(config, weight));
        L.info(TAG, "useFilterNone");
    }
}
