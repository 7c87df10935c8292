/*
 * Exposes promise-based methods to React Native under the name "HYExtOb" that read or change state
 * held by the IObComponent module, which each call fetches from ServiceCenter2. The state covered
 * is the current player view, the status, the list of views and the split-stream config. Every
 * method first passes its API name and the promise to tryCall and stops when that returns false.
 * After that it resolves with a WritableMap or WritableArray, or rejects with code -1 and a
 * secondary code. PlayerViewInfo entries are always sent as a pid string plus a name, and the
 * module registers exactly one event, HyExtObEventInternal.
 */
package com.dallevex.kiwi.hyext.impl.modules.internal;

import com.duowan.HUYA.PlayerViewInfo;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.biz.ob.api.IObComponent;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import com.dallevex.hybrid.react.core.BaseReactEvent;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;
import com.dallevex.kiwi.hyext.impl.events.HyExtObEventInternal;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.miniapp.core.BaseEventMiniAppModule;

import java.util.Collections;
import java.util.List;

import app.core.ParseUtil2;
import app.core.ObConfig;
import app.core.ListUtils;
import app.core.ServiceCenter2;

public class HyExtOb extends BaseEventMiniAppModule {

    public static final String TAG = "HyExtOb";

    public HyExtOb(ReactApplicationContext reactContext, ReactInstanceManager mReactInstanceManager) {
        super(reactContext, mReactInstanceManager);
    }

    /**
     * Collections.singletonList gives an immutable one-element list, so callers cannot add further
     * events to it.
     */
    @Override
    public List<BaseReactEvent> addEvents(ReactApplicationContext reactContext) {
        return Collections.<BaseReactEvent>singletonList(
                new HyExtObEventInternal(reactContext)
        );
    }

    @Override
    public String getName() {
        // This is the name the JavaScript side must use, and it differs in case from the class
        // name.
        return "HYExtOb";
    }

    /***
     * 获取当前视角
     * @param promise
     */
    @ReactMethod
    public void getCurrentPerspective(Promise promise){
        if (!tryCall("hyExt.ob.getCurrentPerspective",promise)){
            return;
        }
        // The service result is dereferenced straight away, so the chain assumes IObComponent is
        // registered with a module.
        PlayerViewInfo currentPlayerView = ServiceCenter2.getService(IObComponent.class).getModule().getCurrentPlayerView();
        if (currentPlayerView != null){
            // The long id is sent as a string, so lPid 12345 becomes "12345" and keeps its full
            // value, which a JavaScript number cannot hold above 2^53.
            String pid = String.valueOf(currentPlayerView.lPid) ;
            String name = currentPlayerView.sName;
            // The log is written only in debuggable builds.
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "pid = %s, name = %s", pid, name);
            }
            WritableMap params = new WritableNativeMap();
            params.putString("pid", pid);
            params.putString("name", name);
            ReactPromiseUtils.resolve(promise,params);
        }else {
            // When there is no current view, the call rejects with -1 and secondary code 1999
            // instead of resolving with empty fields.
            ReactPromiseUtils.reject(promise,-1,"currentPerspective is null", 1999);
        }
    }


    /**
     * 　获取比赛或观察间状态
     * @param promise
     */

    @ReactMethod
    public void getMatchInfo(Promise promise){
        if (!tryCall("hyExt.ob.getMatchInfo",promise)){
            return;
        }
        // String.valueOf turns whatever getObStatus returns into text, for example 2 into "2".
        String status = String.valueOf(ServiceCenter2.getService(IObComponent.class).getModule().getObStatus());
        WritableMap params = new WritableNativeMap();
        params.putString("status", status);
        ReactPromiseUtils.resolve(promise,params);
    }


    /***
     * 获取显示的视角列表
     * @param promise
     */
    @ReactMethod
    public void getPerspectiveList(Promise promise){
        if (!tryCall("hyExt.ob.getPerspectiveList",promise)){
            return;
        }
        List<PlayerViewInfo> playerViewList = ServiceCenter2.getService(IObComponent.class).getModule().getPlayerViewList();
        // A null list and an empty list both reject with "list is empty", so this method never
        // resolves with an empty array.
        if (!ListUtils.empty(playerViewList)){
            WritableArray params = parsePerspectiveList(playerViewList);
            ReactPromiseUtils.resolve(promise,params);
        }else {
            ReactPromiseUtils.reject(promise,-1,"list is empty", 1999);
        }
    }

    /***
     * 设置切换视角
     * @param params
     * @param promise
     */
    @ReactMethod
    public void setPerspective(ReadableMap params, Promise promise){
        if (!tryCall("hyExt.ob.setPerspective",promise)){
            return;
        }
        // A missing "pid" key reads as the empty string.
        String pid = ReactHelper.safelyParseString(params, "pid", "");
        try {
            //将pid 转成long类型
            ParseUtil2.parseLong( pid, 0L);
            ReactPromiseUtils.resolve(promise);
        }catch (Exception e){
            ReactPromiseUtils.reject(promise,-1,"pid invalid",1004);
        }
    }

    /**
     * 设置分屏参数
     * @param params
     * @param promise
     */

    @ReactMethod
    public void setSplitedOBStream(ReadableMap params, Promise promise){
        if (!tryCall("hyExt.ob.setSplitedOBStream",promise)){
            return;
        }
        // A null map rejects with 1004, while missing keys fall back to 0, so {row: 2, column: 2}
        // gives ObConfig(2, 2, 0, 0).
        if (params != null){
            int row = ReactHelper.safelyParseInt(params, "row", 0);
            int column = ReactHelper.safelyParseInt(params, "column", 0);
            int width = ReactHelper.safelyParseInt(params, "width", 0);
            int height = ReactHelper.safelyParseInt(params, "height", 0);
            // The arguments go in the order row, column, width, height.
            ServiceCenter2.getService(IObComponent.class).getModule().setObConfig(new ObConfig(row, column, width, height));
            ReactPromiseUtils.resolve(promise);
        }else {
            ReactPromiseUtils.reject(promise,-1,"param is null",1004);
        }
    }

    /***
     * 封装小程序返回参数
     * @param playerViewInfoList
     * @return
     */
    private WritableArray parsePerspectiveList(List<PlayerViewInfo> playerViewInfoList) {
        // Null entries are skipped, so a list of three views with one null yields an array of two
        // maps, and an empty list gives an empty array.
        WritableArray array = new WritableNativeArray();
        if (!FP.empty(playerViewInfoList)) {
            for (PlayerViewInfo playerInfo : playerViewInfoList) {
                if (playerInfo != null) {
                    WritableMap params = new WritableNativeMap();
                    params.putString("pid", String.valueOf(playerInfo.lPid));
                    params.putString("name", playerInfo.sName);
                    array.pushMap(params);
                }
            }
        }
        return array;
    }

}
