/*
 * Fetches the extension list for the current presenter and holds it in a shared list that other
 * code can query. requestExtList first waits for a nonzero presenter uid and then for a game type,
 * fills the request from live info, and sends it over the network only. A response for a presenter
 * who is no longer current is dropped with UID_ERROR. Otherwise handleExtList stores the list
 * directly, strips its non-type-3 entries, or asks the user through a test-authorization dialog.
 * The user's consent and refusal are remembered per uuid so later requests can skip the dialog.
 */
package com.dallevex.kiwi.hyext;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseArray;

import com.duowan.HUYA.ExtMain;
import com.duowan.HUYA.GetProfileExtListReq;
import com.duowan.HUYA.GetProfileExtListResp;
import com.duowan.ark.app.BaseApp;
import com.dallevex.mtp.data.exception.DataException;
import com.duowan.ark.http.v2.CacheType;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.dallevex.kiwi.hyext.adapter.ExtMainAdapter;
import com.dallevex.kiwi.hyext.callback.OnRequestExtListCallback;
import com.dallevex.kiwi.hyext.ui.HyExtTestAuthDialogFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.annotation.Nonnull;

import common.AppInstallChecker;
import common.ExtMainFilter;
import common.HyExtFunction;
import common.LifeCycleCallback;
import app.core.ListUtils;
import common.LogUtil;
import app.core.ServiceCenter2;
import app.core.CollectionUtils;

public final class HyExtManager {

    private static final String TAG = "HyExtManager";

    /**
     * Latest accepted list. Every read and replacement synchronizes on this list itself, and
     * replacement clears and re-adds instead of reassigning, so the lock object never changes.
     */
    private final List<ExtMain> extMainList = new ArrayList<>();

    /**
     * Uuids the user consented to, kept in memory for the singleton's lifetime. handleExtList
     * skips these, so they never trigger the dialog again.
     */
    private final Set<String> authorizedUuids = new HashSet<>();
    /**
     * Uuids from refused dialogs. If any entry still needing authorization is in here,
     * handleExtList drops every non-type-3 entry without asking again.
     */
    private final Set<String> rejectedUuids = new HashSet<>();

    /**
     * Extensions keyed by an int type through putExtMain and getExtMain, separate from extMainList
     * and not synchronized.
     */
    private SparseArray<ExtMain> extMainSparse = new SparseArray<>(3);

    /**
     * Holder idiom: INSTANCE is created when InstanceHolder is first initialized, on the first
     * call here.
     */
    public static HyExtManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The same req object travels through both waits and is only filled once the uid and game type
     * are known.
     */
    public void requestExtList(final OnRequestExtListCallback callback) {
        final GetProfileExtListReq req = new GetProfileExtListReq();
        awaitPresenterUid(pid -> requestWithPid(req, callback, pid));
    }

    private void requestWithPid(final GetProfileExtListReq req, final OnRequestExtListCallback callback,
                                Long pid) {
        // awaitPresenterUid never forwards zero, so this check only logs.
        if (pid == 0L) {
            LogUtil.log(TAG, "[WARNING]pid=0 ???");
        }

        awaitGameType(gameType -> fillLiveInfoAndRequest(req, callback, gameType));
    }

    private void fillLiveInfoAndRequest(final GetProfileExtListReq req, final OnRequestExtListCallback callback,
                                        Integer gameType) {
        // Zero can arrive here, because awaitGameType's listener forwards the first change
        // whatever its value.
        if (gameType == 0) {
            LogUtil.log(TAG, "[WARNING]gameType=0 ???");
        }

        // These fields are read fresh from live info rather than taken from the awaited values.
        // The uid stored here is what the response handlers compare against the current presenter.
        req.uid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        req.gameId = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getGameId();
        req.gameType = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getGameType();

        sendExtListRequest(req, callback);
    }

    private void awaitPresenterUid(@NonNull final CheckValueCallback<Long> callback) {
        long pid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        // If the uid is unknown, a listener keyed by this manager waits for it and unbinds itself
        // after the first nonzero value.
        if (pid == 0) {
            ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().bindingPresenterUid(this, new LifeCycleCallback<HyExtManager, Long>() {
                @Override
                public boolean onChanged(HyExtManager holder, Long uid) {
                    // Zero updates are ignored, so the binding stays active until a real uid
                    // appears.
                    if (uid == 0) {
                        return false;
                    }
                    callback.onCall(uid);
                    ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().unbindingPresenterUid(holder);
                    return false;
                }
            });
        } else {
            callback.onCall(pid);
        }
    }

    private void awaitGameType(@NonNull final CheckValueCallback<Integer> callback) {
        int gameType = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getGameType();
        if (gameType == 0) {
            // Unlike the uid wait, the first change is passed on even when it is zero.
            ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().bindingGameType(this, new LifeCycleCallback<HyExtManager, Integer>() {
                @Override
                public boolean onChanged(HyExtManager holder, Integer gameType) {
                    callback.onCall(gameType);
                    ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().unbindingGameType(holder);
                    return false;
                }
            });
        } else {
            callback.onCall(gameType);
        }
    }

    private void sendExtListRequest(@Nonnull final GetProfileExtListReq req,
                                    final OnRequestExtListCallback callback) {
        // Executed with CacheType.NetOnly, so fromCache results are not expected and each call
        // reaches the network.
        new HyExtFunction.Request<GetProfileExtListReq, GetProfileExtListResp>(req) {
            @Override
            public void onResponse(GetProfileExtListResp response, boolean fromCache) {
                // Drops responses from a presenter switch. For example, a reply to a request built
                // for uid 100 that arrives after live info moved to uid 200 reports UID_ERROR and
                // leaves extMainList unchanged.
                if (((GetProfileExtListReq) getRequest()).getUid() != ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()) {
                    if (callback != null) {
                        callback.onResult("uid not equal", "UID_ERROR");
                    }
                    return;
                }

                // Any of the four failure conditions passes the whole response, possibly null, as
                // the detail.
                if (response == null
                        || response.response == null
                        || response.response.res != 0
                        || response.extMainList == null) {
                    if (callback != null) {
                        callback.onResult("request ext not success", response);
                    }
                    return;
                }
                handleExtList(response.extMainList, callback);
            }

            @Override
            public void onError(DataException e, boolean fromCache) {
                // The same stale-presenter check runs first, so a failure from an old presenter
                // reports UID_ERROR instead of the exception.
                if (((GetProfileExtListReq) getRequest()).getUid() != ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()) {
                    if (callback != null) {
                        callback.onResult("uid not equal", "UID_ERROR");
                    }
                    return;
                }
                if (callback != null) {
                    callback.onResult("request ext failed", e);
                }
            }
        }.execute(CacheType.NetOnly);
    }

    private void handleExtList(@NonNull final ArrayList<ExtMain> extMains,
                               final OnRequestExtListCallback callback) {
        // With no activity, no dialog can be shown, so the list is stored as received and finish
        // is reported.
        Activity topActivity = AppInstallChecker.getActivity(BaseApp.gStack.getCurrentActivity());
        if (topActivity == null) {
            LogUtil.log(TAG, "topActivity is null");
            synchronized (extMainList) {
                ListUtils.clear(extMainList);
                ListUtils.addAll(extMainList, extMains, false);
            }
            if (callback != null) {
                callback.onFinish();
            }
            return;
        }
        // Extensions of version type 3 never need the test authorization
        boolean needsAuth = false;
        boolean hasRejection = false;
        // Example: for A of type 3, B already authorized and C new, only C sets needsAuth.
        // hasRejection stays false unless C's uuid was refused before.
        for (ExtMain extMain : extMains) {
            if (extMain.extVersionType == 3) {
                continue;
            }
            if (CollectionUtils.contains(authorizedUuids, extMain.extUuid, false)) {
                continue;
            }
            needsAuth = true;
            if (CollectionUtils.contains(rejectedUuids, extMain.extUuid, false)) {
                hasRejection = true;
            }
        }
        // This covers an empty list and lists where every entry is type 3 or already authorized.
        if (!needsAuth) {
            synchronized (extMainList) {
                ListUtils.clear(extMainList);
                ListUtils.addAll(extMainList, extMains, false);
            }
            if (callback != null) {
                callback.onFinish();
            }
            return;
        }
        // One previously refused pending uuid removes every non-type-3 entry, including authorized
        // ones. The response list is changed in place.
        if (hasRejection) {
            for (Iterator<ExtMain> it = ListUtils.iterator(extMains); it.hasNext(); ) {
                if (it.next().extVersionType != 3) it.remove();
            }
            synchronized (extMainList) {
                ListUtils.clear(extMainList);
                ListUtils.addAll(extMainList, extMains, false);
            }
            if (callback != null) {
                callback.onFinish();
            }
            return;
        }
        // The listener is attached before show is called, and both branches store the list and
        // report finish.
        final HyExtTestAuthDialogFragment authDialog = HyExtTestAuthDialogFragment.get(topActivity);
        authDialog.setOnAuthListener(new HyExtTestAuthDialogFragment.OnAuthListener() {
            @Override
            public void onConsent() {
                // Consent stores the full list and authorizes every uuid in it, type-3 ones
                // included.
                synchronized (extMainList) {
                    ListUtils.clear(extMainList);
                    ListUtils.addAll(extMainList, extMains, false);
                }
                synchronized (authorizedUuids) {
                    for (ExtMain extMain : extMains) {
                        CollectionUtils.add(authorizedUuids, extMain.extUuid);
                    }
                }
                if (callback != null) {
                    callback.onFinish();
                }
            }

            @Override
            public void onRefuse() {
                // A uuid authorized earlier can also land in rejectedUuids here. Because the scan
                // checks authorized uuids first, such a uuid never sets hasRejection.
                for (Iterator<ExtMain> it = ListUtils.iterator(extMains); it.hasNext(); ) {
                    ExtMain extMain = it.next();
                    if (extMain.extVersionType != 3) {
                        it.remove();
                        synchronized (rejectedUuids) {
                            CollectionUtils.add(rejectedUuids, extMain.extUuid);
                        }
                    }
                }
                synchronized (extMainList) {
                    ListUtils.clear(extMainList);
                    ListUtils.addAll(extMainList, extMains, false);
                }
                if (callback != null) {
                    callback.onFinish();
                }
            }
        });
        authDialog.show(topActivity, extMains);
    }

    /**
     * 插件信息查询接口
     */
    @NonNull
    public <T> List<T> queryExtList(@Nullable String query,
                                    int flags,
                                    @NonNull ExtMainAdapter<T> converter) {
        // Builds a new list under the lock and returns it read-only, so callers cannot alter the
        // manager's state. An entry is skipped when it fails the filter or the converter returns
        // null.
        List<T> list = new ArrayList<>();
        synchronized (extMainList) {
            for (ExtMain em : extMainList) {
                if (!ExtMainFilter.matches(em, query, flags)) {
                    continue;
                }
                T result = converter.convert(em);
                if (result == null) {
                    continue;
                }
                ListUtils.add(list, result);
            }
        }
        return Collections.unmodifiableList(list);
    }

    /**
     * inlet ext list
     */
    public List<ExtMain> getExtMainList() {
        // The identity converter returns the stored ExtMain objects themselves inside a read-only
        // list.
        return queryExtList(null, 726, em -> em);
    }

    /**
     * Only the list is cleared, so earlier consent and refusal still apply to the next request.
     */
    public void clearExtList() {
        synchronized (extMainList) {
            ListUtils.clear(extMainList);
        }
    }

    public void putExtMain(int type, ExtMain extMain) {
        // A later put for the same type replaces the earlier entry.
        extMainSparse.put(type, extMain);
    }

    public ExtMain getExtMain(int type) {
        return extMainSparse.get(type);
    }

    /**
     * The await methods use this to pass on the value once it is known.
     */
    public interface CheckValueCallback<T> {
        void onCall(T value);
    }

    static class InstanceHolder {
        private static final HyExtManager INSTANCE = new HyExtManager();

        private InstanceHolder() {
        }
    }
}
