/*
 * Tracks the beauty parameters of the current session for reporting and for syncing face settings.
 * onCreate seeds beautyParams from channel config and starts an async fetch of the server's saved
 * parameters into oldData. The update methods act only in HD mode: they set change flags and
 * overwrite map entries. onResume sends an "open" report of the Integer-valued entries. onDestroy
 * sends a "close" report, sends an APM report when anything changed, and finally posts a
 * face-params event carrying the map and oldData when HD-mode edits happened.
 */
package com.duowan.live.beauty.presenter;

import android.text.TextUtils;

import com.duowan.ark.ArkUtils;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.duowan.live.HUYA.GetBeautyCamParamReq;
import com.duowan.live.HUYA.GetBeautyCamParamRsp;
import com.duowan.live.beauty.config.BeautyConfigManager;
import com.duowan.live.beauty.config.ChannelBeautyConfig;
import com.duowan.live.beauty.data.BeautyMakeupConfigBean;
import com.duowan.live.beauty.event.BeautyFaceEvent;
import com.duowan.live.beauty.wup.BeautyWupApi;
import com.duowan.live.common.framework.BasePresenter;
import com.dallevex.live.beauty.base.bean.LBKeyManager;
import com.duowan.live.bean.LiveBeautyFilterConfigBean;
import com.dallevex.live.beauty.base.bean.LiveBeautyKey;
import com.dallevex.live.beauty.base.event.BeautyStreamEvent;
import com.dallevex.live.beauty.base.report.BeautifyAPMCode;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.mtp.hyns.NS;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.core.BeautyKeyMapper;
import app.core.BeautyReporter;

public class BeautyPresenter extends BasePresenter implements IBeautyInterface.IPresenter {

    private static final String TAG = "BeautyPresenter";
    /**
     * Keyed by the names BeautyKeyMapper returns, plus "tfType". Values are Integer percents
     * except tfType, which holds a String after uploadThinFaceType. The report maps built in
     * onResume and onDestroy copy only Integer values, so such entries are left out.
     */
    public Map<String, Object> beautyParams = new HashMap<>();
    /**
     * Server snapshot parsed from the response. It stays null until a non-empty, parseable reply
     * arrives, and the face event passes whatever it holds at that moment.
     */
    public JSONObject oldData = null;
    /**
     * Set by every update method and by markUserChanged. It gates both the APM report and the face
     * event, while configChanged gates only the APM report.
     */
    public boolean hasChanged = false;
    public boolean userChanged = false;
    public boolean configChanged = false;
    public boolean isLive;

    public BeautyPresenter(IBeautyInterface.IView view) {
        this.isLive = isLive;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        requestBeautyData();
        // Seeds the thin-face type first, then one percent per key that has a mapped name; keys
        // whose name maps to null are skipped.
        beautyParams.put("tfType", ChannelBeautyConfig.getThinFaceKey().getKey());
        List<LiveBeautyKey> beautyKeys = LBKeyManager.INSTANCE.getAllList();

        for (LiveBeautyKey key : beautyKeys) {
            String preName = BeautyKeyMapper.keyToBeautyName(key);
            if (preName != null) {
                beautyParams.put(preName, ChannelBeautyConfig.getBeautyPercent(key));
            }
        }
        L.debug(TAG, "local beauty params:" + beautyParams);
    }

    public final void requestBeautyData() {
        GetBeautyCamParamReq camParamReq = new GetBeautyCamParamReq();
        camParamReq.tId = BaseApi.getUserId();
        // The request runs on the io scheduler and the callbacks run on the main thread, so
        // oldData is only written on the main thread.
        NS.get(BeautyWupApi.class).getBeautyCamParam(camParamReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WupObserver<GetBeautyCamParamRsp>() {
                    @Override
                    public void onError(Throwable e) {
                        L.info(TAG, e.getMessage());
                    }

                    @Override
                    public void onNext(GetBeautyCamParamRsp data) {
                        try {
                            // An empty value or a JSON parse failure only logs, leaving oldData
                            // unchanged.
                            if (TextUtils.isEmpty(data.sValue)) {
                                L.error(TAG, "server has no beauty data");
                            } else {
                                oldData = new JSONObject(data.sValue);
                                new StringBuilder().append("requestBeautyData oldData:").append(oldData);
                            }
                        } catch (Exception e) {
                            L.error(TAG, e.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {

        Map<String, Integer> reportMap = new HashMap<>();
        for (String key : beautyParams.keySet()) {
            if (beautyParams.get(key) instanceof Integer) {
                reportMap.put(key, (Integer) beautyParams.get(key));
            }
        }

        // Filter or makeup changes alone (configChanged) still send the APM change report;
        // userChanged tells it whether the user made the edit.
        if (hasChanged || configChanged) {
            BeautyConfigManager.reportAPM(BeautifyAPMCode.Code.CHANGE_BEAUTY, reportMap, userChanged);
        }
        BeautyReporter.reportClose(reportMap, isLive);

        super.onDestroy();
        // Runs after super.onDestroy; sends only if a parameter edit happened in HD mode.
        notifyBeautyFace();
    }

    public void setIsLive(boolean status) {
        this.isLive = status;
    }

    /**
     * Passing false still marks the session as changed, but records it as not user-driven.
     */
    public void markUserChanged(boolean withUser) {
        this.userChanged = withUser;
        hasChanged = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        Map<String, Integer> reportMap = new HashMap<>();
        for (String key : beautyParams.keySet()) {
            if (beautyParams.get(key) instanceof Integer) {
                reportMap.put(key, (Integer) beautyParams.get(key));
            }
        }
        BeautyReporter.reportOpen(reportMap, isLive);
    }

    public void notifyBeautyFace() {
        // hasChanged is set only by the parameter methods and markUserChanged, so filter or makeup
        // marks alone never send this event.
        if (hasChanged && BeautyConfigManager.getInstance().isHdMode()) {
            ArkUtils.send(new BeautyFaceEvent.FaceParams(beautyParams, oldData));
        }
    }

    @IASlot(executorID = 1)
    public void onSetThinFaceAlgorithm(BeautyStreamEvent.KeySelection motion) {
        uploadThinFaceType(motion.key);
    }

    /**
     * 单次更新美颜参数
     */
    public void uploadBeautyParam(LiveBeautyKey key, Integer progress) {
        // HD mode is a precondition; outside it, calls are silently dropped and no flag changes.
        if (key == null || progress == null || !BeautyConfigManager.getInstance().isHdMode()) {
            return;
        }
        // Flags are set before the name lookup, so a key with no mapped name still counts as a
        // change, although nothing is stored.
        userChanged = true;
        hasChanged = true;
        L.debug(TAG, "uploadBeautyParam:" + key.getKey() + " " + progress);
        String preName = BeautyKeyMapper.keyToBeautyName(key);
        if (preName == null) {
            return;
        }
        beautyParams.put(preName, progress);
    }

    public void markFilterChanged(LiveBeautyFilterConfigBean configBean) {
        configChanged = true;
    }

    public void markMakeupChanged(BeautyMakeupConfigBean configBean) {
        configChanged = true;
    }

    /**
     * 批量更新美颜参数
     */
    public void uploadBeautyParams(Map<LiveBeautyKey, Integer> paramMap) {
        if (paramMap == null || !BeautyConfigManager.getInstance().isHdMode()) {
            return;
        }
        userChanged = true;
        hasChanged = true;
        L.debug(TAG, "uploadBeautyParams: " + paramMap);
        // Null values in paramMap are stored as null and then skipped by the Integer-only report
        // maps.
        for (LiveBeautyKey key : paramMap.keySet()) {
            String preName = BeautyKeyMapper.keyToBeautyName(key);
            if (preName != null) {
                beautyParams.put(preName, paramMap.get(key));
            }
        }

    }

    /**
     * Same as uploadBeautyParam, but takes a raw string key resolved through rawKeyToBeautyName.
     */
    public void uploadBeautyParamByName(String key, Integer progress) {
        if (key == null || progress == null || !BeautyConfigManager.getInstance().isHdMode()) {
            return;
        }
        userChanged = true;
        hasChanged = true;
        L.debug(TAG, "uploadBeautyParam:" + key + " " + progress);
        String preName = BeautyKeyMapper.rawKeyToBeautyName(key);
        if (preName == null) {
            return;
        }
        beautyParams.put(preName, progress);
    }

    public void uploadThinFaceType(LiveBeautyKey key) {
        if (key == null || !BeautyConfigManager.getInstance().isHdMode()) {
            return;
        }
        userChanged = true;
        hasChanged = true;
        L.debug(TAG, "uploadThinFaceType:" + key.getKey());
        // Unlike the other update methods, there is no null check here; whatever the mapper
        // returns replaces the tfType entry.
        String value = BeautyKeyMapper.keyToBeautyName(key);
        beautyParams.put("tfType", value);
    }
}
