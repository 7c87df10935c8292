/*
 * Keeps a stored list of activity configs in step with the server and with configs pushed from H5
 * pages. On start it requests the list, or uses fixed test data when TEST is set. It merges the
 * reply into the stored value on the main thread under the module lock. It then stores the result
 * through dataChanged, which also posts an ActivitySet event with the old and new value. A failed
 * request sets requestError, and the next network-available notification retries it. H5 updates
 * arrive on a background thread, replace or append one config under the same lock, and also go
 * through dataChanged.
 */
package com.duowan.biz.wup;

import android.annotation.SuppressLint;

import com.duowan.HUYA.MActivityConfig;
import com.duowan.HUYA.MGetActivityInfoRsp;
import com.duowan.ark.ArkProperties;
import com.duowan.ark.ArkUtils;
import com.duowan.auk.asignal.notify.PropertySet;
import com.duowan.ark.preference.JsonPreference;
import com.duowan.biz.wup.api.IDynamicActiveModule;
import com.duowan.biz.wup.gamelive.GameLiveWupFunction;
import com.duowan.biz.wup.wrapper.MActivityConfigWrapper;
import com.duowan.biz.wup.wrapper.MGetActivityInfoRspWrapper;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.thread.ThreadUtils;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.core.H5ActivityConfigUpdateEvent;
import app.core.ListUtils;

@Service
public class DynamicActiveModule extends AbsXService implements IDynamicActiveModule {

    public static final String MARK_ACTIVITY = "dynamic_live_activity";

    /**
     * Set only by a failed request and cleared by onNetworkAvailable just before it retries, so
     * each failure leads to one retry when the network returns.
     */
    public boolean requestError = false;

    /**
     * Static, so every instance of the module shares one stored value; its default is null, which
     * the code below treats as having no local config yet.
     */
    public static final JsonPreference<MGetActivityInfoRspWrapper> sActivityInfoWrapper = new JsonPreference<MGetActivityInfoRspWrapper>(null, MARK_ACTIVITY) {
    };

    /**
     * When true, getActivityInfo merges the fixed test configs instead of calling the server,
     * synchronously on the calling thread and without taking the module lock.
     */
    public boolean TEST = false;


    /**
     * 全字段更新本地，用于接受后台下发给端上的配置
     */
    private MGetActivityInfoRspWrapper updateFullLocalByServerConfig(MGetActivityInfoRsp serverConfig, MGetActivityInfoRspWrapper fromLocal) {
        // With no local copy, the parsed server reply is returned as is, possibly null. With a
        // local copy, an empty or missing server list yields null, so dataChanged then clears the
        // stored value.
        MGetActivityInfoRspWrapper fromServer = MGetActivityInfoRspWrapper.parse(serverConfig);
        if (fromLocal == null) {
            return fromServer;
        }
        if (fromServer == null || FP.empty(fromServer.getvActivitys())) {
            return null;
        }
        // The local wrapper is kept and its list is edited in place, so local entries that match
        // server entries survive as the local objects.
        mergeList(fromLocal.getvActivitys(), fromServer.getvActivitys());
        return fromLocal;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private void mergeList(List<MActivityConfigWrapper> templates, List<MActivityConfigWrapper> serverList) {

        // The first pass drops each local entry that ListUtils.contains does not find in the
        // server list, and i steps back after a removal so the entry shifted into slot i is still
        // checked. The second pass appends the missing server entries in server order. Example:
        // local [A, B, C] and server [B, D]: A and C are removed, giving [B], then D is added,
        // giving [B, D].
        for (int i = 0; i < templates.size(); ++i) {
            MActivityConfigWrapper tpl = ListUtils.get(templates, i, null);
            if (!ListUtils.contains(serverList, tpl)) {
                ListUtils.remove(templates, i);
                i -= 1;
            }
        }

        for (int ser = 0; ser < serverList.size(); ++ser) {
            MActivityConfigWrapper server = ListUtils.get(serverList, ser, null);
            if (!ListUtils.contains(templates, server)) {
                ListUtils.add(templates, server);
            }
        }
    }

    private void dataChanged(MGetActivityInfoRspWrapper fullFromLocal) {
        // The preference sends no event of its own: every store is announced here with the stored
        // and the new value, also when they are equal (same object mutated in place, as after a merge
        // or an H5 update), so listeners still see the new content.
        MGetActivityInfoRspWrapper last = sActivityInfoWrapper.get();
        sActivityInfoWrapper.set(fullFromLocal);
        ArkUtils.send(new ActivitySet<>(last, fullFromLocal));

    }

    private void getActivityInfo() {
        if (TEST) {
            MGetActivityInfoRspWrapper config = updateFullLocalByServerConfig(getTestData(), sActivityInfoWrapper.get());
            dataChanged(config);
            return;
        }

        new GameLiveWupFunction.getActivityInfo() {

            @Override
            public void onResponse(MGetActivityInfoRsp response, boolean fromCache) {
                // The reply is applied on the main thread while holding the same lock as
                // updateConfigFromH5, so a merge and an H5 update never interleave on the stored
                // list.
                ThreadUtils.runOnMainThread(() -> {
                    synchronized (DynamicActiveModule.this) {
                        MGetActivityInfoRspWrapper config = updateFullLocalByServerConfig(response, sActivityInfoWrapper.get());
                        dataChanged(config);
                    }
                });

            }

            @Override
            public void onError(DataException error) {
                ThreadUtils.runOnMainThread(() -> {
                    requestError = true;
                });
            }
        }.execute();
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private void updateConfigToList(MActivityConfigWrapper config, List<MActivityConfigWrapper> configList) {
        // Type 1 matches the first entry of type 1, and type 2 matches the first entry with the
        // same id whatever that entry's type. Any other type leaves index at -1, so it is always
        // appended.
        int index = -1;
        switch (config.getiType()) {
            case 1:
                for (int i = 0; i < configList.size(); ++i) {
                    MActivityConfigWrapper item = ListUtils.get(configList, i, null);
                    if (item != null && item.getiType() == config.getiType()) {
                        index = i;
                        break;
                    }
                }
                break;
            case 2:
                for (int i = 0; i < configList.size(); ++i) {
                    MActivityConfigWrapper item = ListUtils.get(configList, i, null);
                    if (item != null && item.getiId() == config.getiId()) {
                        index = i;
                        break;
                    }
                }
                break;
            default:
                break;
        }

        // Replacing at the found index keeps the entry's position. Example: with [type 1, type 2
        // id 3], an incoming type 2 id 3 replaces slot 1, while an incoming type 2 id 7 is
        // appended as slot 2.
        if (index >= 0) {
            ListUtils.remove(configList, index);
            ListUtils.add(configList, index, config);
        } else {
            ListUtils.add(configList, config);
        }
    }

    //region test

    private MGetActivityInfoRsp getTestData() {
        // Sample reply of one type 1 config with id 0 and nine type 2 configs with ids 1 to 9, all
        // with login limit 1.
        MGetActivityInfoRsp rsp = new MGetActivityInfoRsp();
        rsp.vActivitys = getTestConfigList();
        return rsp;
    }

    private ArrayList<MActivityConfig> getTestConfigList() {
        ArrayList<MActivityConfig> list = new ArrayList<>();
        ListUtils.add(list, getTestHomeConfig());
        ListUtils.addAll(list, getTestRoomConfigList(), false);
        return list;
    }

    private MActivityConfig getTestHomeConfig() {
        MActivityConfig config = new MActivityConfig();
        config.iType = 1;
        config.iId = 0;
        config.iLoginLimit = 1;
        return config;
    }

    private ArrayList<MActivityConfig> getTestRoomConfigList() {
        ArrayList<MActivityConfig> list = new ArrayList<>();
        for (int i = 1; i < 10; ++i) {
            MActivityConfig config = new MActivityConfig();
            config.iType = 2;
            config.iId = i;
            config.iLoginLimit = 1;
            config.iTargetType = 0;
            ListUtils.add(list, config);
        }
        return list;
    }

    //endregion

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNetworkAvailable(ArkProperties.NetworkAvailableSet<Boolean> notification) {
        // Clearing the flag before the request means repeated notifications send no further
        // requests until this one fails again.
        if (notification.newValue && requestError) {
            requestError = false;
            getActivityInfo();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        getActivityInfo();
    }

    /**
     * Runs on a background thread while server responses are applied on the main thread; both
     * hold the module's lock while they read and write the stored config.
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public synchronized void updateConfigFromH5(H5ActivityConfigUpdateEvent h5ActivityConfigUpdateEvent) {
        MActivityConfigWrapper config = MActivityConfigWrapper.parse(h5ActivityConfigUpdateEvent.config);
        if (config == null) {
            ArkUtils.crashIfDebug("[updateConfigFromH5], config is null from H5");
            return;
        }

        MGetActivityInfoRspWrapper localConfig = sActivityInfoWrapper.get();
        // A missing wrapper or list is created and attached first, so the first H5 config on an
        // empty store becomes a one-entry list.
        if (localConfig == null) {
            localConfig = new MGetActivityInfoRspWrapper();
        }
        List<MActivityConfigWrapper> configList = localConfig.getvActivitys();
        if (configList == null) {
            configList = new ArrayList<MActivityConfigWrapper>();
            localConfig.setvActivitys(configList);
        }

        updateConfigToList(config, configList);
        dataChanged(localConfig);
    }

    /**
     * Carries the previous and the new stored value so subscribers can compare them.
     */
    public static class ActivitySet<T> extends PropertySet<T> {
        public ActivitySet(T last, T curr) {
            super(last, curr);
        }
    }

}
