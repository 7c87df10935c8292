/*
 * Turns React Native white-board calls from extensions into events posted through ArkUtils, and
 * records which extension uuids currently hold the board. Most entry points reject the promise
 * first when the device is unsupported, then check the map keys, then check ownership through
 * canAddExtWhiteBoard. After that they send an RNWhiteBoardEvent and resolve the promise: code 1
 * carries add parameters, code 2 carries data, and code 3 is sent on removal. A new uuid is
 * admitted only when the running set is empty, while a uuid already in it may keep going. Adds put
 * the uuid into the set and post WhiteBoardOpenEvent; removals and stopReactRNDialog take it out.
 */
package com.dallevex.live.hyext.impl;

import android.net.Uri;
import android.text.TextUtils;

import com.duowan.MidExtQuery.ExtMain;
import com.duowan.ark.ArkUtils;
import com.duowan.auk.util.L;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.dallevex.hybrid.react.utils.ReactUriHelper;
import com.dallevex.live.hyext.api.IReactWhiteBoardService;
import com.dallevex.live.hyext.module.wb.RNWhiteBoardEvent;
import com.dallevex.live.hyext.module.wb.WbConfig;
import com.dallevex.live.link.common.data.FunSwitch;
import com.dallevex.live.multilive.api.IMutiLiveService;
import com.dallevex.mtp.utils.json.JsonUtils;

import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import app.core.DeviceStateHelper;
import app.core.PromiseErrors;
import app.core.ReactExtHelper;
import app.core.ReactHelper2;
import app.core.SafeSetOps;
import app.core.ScreenLifecycle;
import app.core.ServiceCenter;
import app.core.WbCacheHelper;
import app.core.WhiteBoardOpenEvent;

public class ReactWhiteBoardService extends ScreenLifecycle implements IReactWhiteBoardService {

    public static String TAG = "ReactWhiteBoardService";

    /**
     * 白板 ext
     */
    public Set<String> mRunningExtWhiteBoard = new CopyOnWriteArraySet<>();

    @Override
    public void clear() {
        // Drops every owner without posting any removal event.
        SafeSetOps.clear(mRunningExtWhiteBoard);
    }

    @Override
    public void addExtraWhiteBoard(ReadableMap map, Promise promise, ExtMain extMain, String extUuid) {
        // Checks happen in order: height, then width, each of which must be present and greater
        // than 3. A height of 3 is rejected and 4 passes. Any missing key or a null extMain
        // rejects the promise as an invalid parameter.
        if (!DeviceStateHelper.isSupported()) {
            PromiseErrors.rejectUnsupportedOperation(promise);
            return;
        }
        HashMap<String, Object> paramMap = new HashMap<>();
        if (map.hasKey("height")) {
            int height = map.getInt("height");
            if (height <= 3) {
                PromiseErrors.rejectInvalidParam(promise);
                return;
            }
            if (map.hasKey("width")) {
                int width = map.getInt("width");
                if (width <= 3) {
                    PromiseErrors.rejectInvalidParam(promise);
                    return;
                }
                if (map.hasKey("param")) {
                    paramMap = map.getMap("param").toHashMap();
                }
                if (extMain != null) {
                    String extUrl = ReactExtHelper.getExtUrl(extMain, extUuid);
                    String url;
                    // Version type 1 builds the page from the host of the extension URL on port
                    // 18080. Other types cut the rnurl query value at the first "rn/" and append
                    // the h5 page, so "a/b/rn/x.js" becomes
                    // "a/b/h5/index_streamer_pc_anchor_panel.html?wb=1". A value without "rn/" is
                    // rejected.
                    if (extMain.extVersionDetail.extVersionType == 1) {
                        url = "https://" + Uri.parse(extUrl).getHost() + ":18080/index_streamer_pc_anchor_panel.html?wb=1";
                    } else {
                        String rnUrl = ReactUriHelper.readString(Uri.parse(extUrl), "rnurl");
                        int index = rnUrl.indexOf("rn/");
                        if (index == -1) {
                            PromiseErrors.rejectInvalidParam(promise);
                            return;
                        }
                        url = rnUrl.substring(0, index) + "h5/index_streamer_pc_anchor_panel.html?wb=1";
                    }

                    // The ownership check runs only after the URL is built; a refusal also posts
                    // AddNotAllowed.
                    if (!canAddExtWhiteBoard(extMain.extUuid)) {
                        PromiseErrors.rejectUnsupportedOperation(promise);
                        ArkUtils.send(new RNWhiteBoardEvent.AddNotAllowed());
                        return;
                    }
                    EmptyCallback callback = new EmptyCallback();
                    RNWhiteBoardEvent.AddWhiteBoardParams params = new RNWhiteBoardEvent.AddWhiteBoardParams(extMain.extUuid,
                            extMain.extVersionDetail.extIcon, width, height, ReactHelper2.getRealUrl(url, paramMap), callback);
                    ArkUtils.send(new RNWhiteBoardEvent(1, params));
                    // On success the open event and the running-set update follow, then the
                    // promise is resolved.
                    onAddExtWhiteBoard(extMain.extUuid, false);
                    promise.resolve(true);
                    return;
                }
                PromiseErrors.rejectInvalidParam(promise);
                return;
            }
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        PromiseErrors.rejectInvalidParam(promise);
    }

    @Override
    public void removeExtraWhiteBoard(ReadableMap map, Promise promise, ExtMain extMain) {
        if (!DeviceStateHelper.isSupported()) {
            PromiseErrors.rejectUnsupportedOperation(promise);
            return;
        }
        // wbId is only checked for presence and its value is not read. The removal event names
        // just the calling extension, and the promise is resolved before the uuid leaves the
        // running set.
        if (map.hasKey("wbId")) {
            if (!canAddExtWhiteBoard(extMain.extUuid)) {
                PromiseErrors.rejectUnsupportedOperation(promise);
                ArkUtils.send(new RNWhiteBoardEvent.AddNotAllowed());
                return;
            }
            ArkUtils.send(new RNWhiteBoardEvent(3, new RNWhiteBoardEvent.NamePair(extMain.extUuid, "")));
            promise.resolve(true);
            onRemoveWhiteBoard(extMain.extUuid);
        } else {
            PromiseErrors.rejectInvalidParam(promise);
        }
    }

    @Override
    public boolean canRemoveWhiteBoard(String uuid) {
        // True for the current owner or when nobody owns the board. With the set {A}, A gets true
        // and B gets false; with an empty set, any uuid gets true.
        if (SafeSetOps.contains(mRunningExtWhiteBoard, uuid, false)) {
            return true;
        }
        return mRunningExtWhiteBoard.size() < 1;
    }

    @Override
    public void sendToExtraWhiteBoard(ReadableMap map, Promise promise, ExtMain extMain) {
        if (!DeviceStateHelper.isSupported()) {
            PromiseErrors.rejectUnsupportedOperation(promise);
            return;
        }
        // Needs both wbId and data. Unlike add and remove, an ownership failure here rejects as an
        // invalid parameter and posts no AddNotAllowed event; the data goes out as a TextTriple
        // with the fixed string "11" in its middle slot.
        if (map.hasKey("wbId")) {
            if (map.hasKey("data")) {
                String data = map.getString("data");
                if (!canSendExtWhiteBoard(extMain.extUuid)) {
                    PromiseErrors.rejectInvalidParam(promise);
                    return;
                }
                RNWhiteBoardEvent.TextTriple info = new RNWhiteBoardEvent.TextTriple(extMain.extUuid, "11", data);
                ArkUtils.send(new RNWhiteBoardEvent(2, info));
                promise.resolve(true);
            } else {
                PromiseErrors.rejectInvalidParam(promise);
            }

        } else {
            PromiseErrors.rejectInvalidParam(promise);
        }
    }

    /**
     * Same rule as canRemoveWhiteBoard; it does not make the multi-live device check that
     * canAddExtWhiteBoard makes.
     */
    private boolean canSendExtWhiteBoard(String extUuid) {
        if (SafeSetOps.contains(mRunningExtWhiteBoard, extUuid, false)) {
            return true;
        }
        return mRunningExtWhiteBoard.size() < 1;
    }

    @Override
    public void updateWB(ReadableMap map, Promise promise, ExtMain extMain) {
        if (!DeviceStateHelper.isSupported()) {
            PromiseErrors.rejectUnsupportedOperation(promise);
            return;
        }
        // Only the presence of wbId is checked; this path has no minimum size check.
        if (!map.hasKey("wbId")) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }

        if (!canAddExtWhiteBoard(extMain.extUuid)) {
            PromiseErrors.rejectUnsupportedOperation(promise);
            ArkUtils.send(new RNWhiteBoardEvent.AddNotAllowed());
            return;
        }
        //不能小于0
        int offsetX = ReactHelper2.getNonNegativeInt(map, "offsetX", 0);
        int offsetY = ReactHelper2.getNonNegativeInt(map, "offsetY", 0);
        int width = ReactHelper2.getNonNegativeInt(map, "canvasWidth", 0);
        int height = ReactHelper2.getNonNegativeInt(map, "canvasHeight", 0);
        String wbName = ReactHelper2.getStringOr(map, "wbName", "");
        // The two events take their arguments in different orders: ShapeInfo gets width, height,
        // x, y and name, while UpdateRect gets x, y, width and height.
        ArkUtils.send(new RNWhiteBoardEvent.ShapeInfo(width, height, offsetX, offsetY, wbName));
        ArkUtils.send(new RNWhiteBoardEvent.UpdateRect(offsetX, offsetY, width, height));
        promise.resolve(true);
    }

    @Override
    public void createWB(ReadableMap map, Promise promise, ExtMain extMain, String extUuid) {
        if (!DeviceStateHelper.isSupported()) {
            PromiseErrors.rejectUnsupportedOperation(promise);
            return;
        }
        // Only the type "EXTRA" is accepted; a missing type reads as "" and is rejected.
        String type = ReactHelper2.getStringOr(map, "type", "");
        if (!TextUtils.equals(type, "EXTRA")) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        HashMap<String, Object> paramMap = new HashMap<>();
        int width = ReactHelper2.getNonNegativeInt(map, "canvasWidth", 0);
        int height = ReactHelper2.getNonNegativeInt(map, "canvasHeight", 0);
        boolean forceShowDialog = ReactHelper2.getBoolean(map, "force", false);
        // The size limit applies only when force is true. Width 0 with force false passes and may
        // later be replaced from the cache, while width 2 with force true is rejected.
        if ((width <= 3 || height <= 3) && forceShowDialog) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        //不能小于0
        int offsetX = ReactHelper2.getNonNegativeInt(map, "offsetX", 0);
        int offsetY = ReactHelper2.getNonNegativeInt(map, "offsetY", 0);
        String wbName = ReactHelper2.getStringOr(map, "wbName", "");
        // When not forced and a name is given, a cached JSON config for that name replaces the
        // size and offsets. An empty cache or a failed parse keeps the request values, and the log
        // line runs either way.
        if (!forceShowDialog && !TextUtils.isEmpty(wbName)) {
            String cacheStr = WbCacheHelper.get(wbName);
            if (!TextUtils.isEmpty(cacheStr)) {

                WbConfig config = JsonUtils.parseJson(cacheStr, WbConfig.class);
                if (config != null) {
                    width = config.canvasWidth;
                    height = config.canvasHeight;
                    offsetX = config.offsetX;
                    offsetY = config.offsetY;
                }
            }
            L.info(TAG, "white-board use cache: " + cacheStr);
        }

        if (map.hasKey("param")) {
            paramMap = map.getMap("param").toHashMap();
        }
        // A null extMain falls through to the invalid-parameter rejection at the end.
        if (extMain != null) {
            String extUrl = ReactExtHelper.getExtUrl(extMain, extUuid);
            String url;
            if (extMain.extVersionDetail.extVersionType == 1) {
                url = "https://" + Uri.parse(extUrl).getHost() + ":18080/index_streamer_pc_anchor_panel.html?wb=1";
            } else {
                String rnUrl = ReactUriHelper.readString(Uri.parse(extUrl), "rnurl");
                int index = rnUrl.indexOf("rn/");
                if (index == -1) {
                    PromiseErrors.rejectInvalidParam(promise);
                    return;
                }
                url = rnUrl.substring(0, index) + "h5/index_streamer_pc_anchor_panel.html?wb=1";
            }

            if (!canAddExtWhiteBoard(extMain.extUuid)) {
                PromiseErrors.rejectUnsupportedOperation(promise);
                ArkUtils.send(new RNWhiteBoardEvent.AddNotAllowed());
                return;
            }
            EmptyCallback callback = new EmptyCallback();
            // The two zeros come before width and height in this overload; only the panel is sent,
            // and the promise is resolved as in addExtraWhiteBoard.
            RNWhiteBoardEvent.AddWhiteBoardParams params = new RNWhiteBoardEvent.AddWhiteBoardParams(extMain.extUuid,
                    extMain.extVersionDetail.extIcon, 0, 0, width, height, offsetX, offsetY, ReactHelper2.getRealUrl(url, paramMap),
                    wbName, callback);
            ArkUtils.send(new RNWhiteBoardEvent(1, params));
            onAddExtWhiteBoard(extMain.extUuid, false);
            promise.resolve(true);
            return;
        }
        PromiseErrors.rejectInvalidParam(promise);

    }

    @Override
    public void deleteWB(ReadableMap map, Promise promise, ExtMain extMain) {
        if (!DeviceStateHelper.isSupported()) {
            PromiseErrors.rejectUnsupportedOperation(promise);
            return;
        }
        // Behaves like removeExtraWhiteBoard: wbId only needs to be present, and the set is
        // updated after the promise is resolved.
        if (map.hasKey("wbId")) {
            if (!canAddExtWhiteBoard(extMain.extUuid)) {
                PromiseErrors.rejectUnsupportedOperation(promise);
                ArkUtils.send(new RNWhiteBoardEvent.AddNotAllowed());
                return;
            }
            ArkUtils.send(new RNWhiteBoardEvent(3,
                    new RNWhiteBoardEvent.NamePair(extMain.extUuid, "")));
            promise.resolve(true);
            onRemoveWhiteBoard(extMain.extUuid);
        } else {
            PromiseErrors.rejectInvalidParam(promise);
        }
    }

    @Override
    public void setWBEditMode(ReadableMap map, Promise promise, ExtMain extMain) {
        if (!DeviceStateHelper.isSupported()) {
            PromiseErrors.rejectUnsupportedOperation(promise);
            return;
        }

        // Also needs the white-board feature switch to be on.
        if(!FunSwitch.getInstance().whiteBoardON.get()){
            PromiseErrors.rejectUnsupportedOperation(promise);
            return;
        }
        // Enabling adds the uuid with isRNLive true and skips the ownership check. Disabling only
        // posts ExitEditMode and leaves the running set unchanged.
        if (ReactHelper2.getBoolean(map, "enable", false)) {
            onAddExtWhiteBoard(extMain.extUuid, true);
        } else {
            ArkUtils.send(new RNWhiteBoardEvent.ExitEditMode());
        }
        promise.resolve(true);
    }

    /**
     * 添加 ext, 和 rn 方法调用一起处理, 每次只允许同时只能有一个运行中
     *
     * @param extUuid 运行中要添加的 ext uuid
     */
    private void onAddExtWhiteBoard(String extUuid, boolean isRNLive) {
        // Adding the same uuid twice leaves one entry. The set is updated before the open event is
        // posted.
        SafeSetOps.add(mRunningExtWhiteBoard, extUuid);
        L.info(TAG, "onAddExtWhiteBoard ext:" + extUuid);
        ArkUtils.send(new WhiteBoardOpenEvent(extUuid, isRNLive));
    }

    @Override
    public void onRemoveWhiteBoard(String uuid) {
        // Only updates the set and posts nothing; callers send the removal event themselves.
        SafeSetOps.remove(mRunningExtWhiteBoard, uuid);
        L.info(TAG, "onRemoveWhiteBoard ext:" + uuid);
    }

    @Override
    public void stopReactRNDialog(ExtMain extMain) {
        // The removal event goes out only for an owner, but the uuid is removed either way, which
        // does nothing when it is absent.
        if (SafeSetOps.contains(mRunningExtWhiteBoard, extMain.extUuid, false)) {
            ArkUtils.send(new RNWhiteBoardEvent(3,
                    new RNWhiteBoardEvent.NamePair(extMain.extUuid, "")));
        }
        SafeSetOps.remove(mRunningExtWhiteBoard, extMain.extUuid);
    }

    @Override
    public void onpenHyextDialog(String extUuid) {
        // Re-posts the open event, using the one-argument constructor, and only for an extension
        // that owns the board.
        if (SafeSetOps.contains(mRunningExtWhiteBoard, extUuid, false)) {
            WhiteBoardOpenEvent event = new WhiteBoardOpenEvent(extUuid);
            ArkUtils.send(event);
        }
    }

    /**
     * 添加白板前,是否能添加 ext
     *
     * @param uuid 将要往 wb 中添加 ext 的 uuid
     */
    private boolean canAddExtWhiteBoard(String uuid) {
        IMutiLiveService mutiLiveService = ServiceCenter.getInstance().getService(IMutiLiveService.class);
        // Any attached multi-live device blocks adding. Otherwise the owner passes, or any uuid
        // passes while the set is empty; with {A}, B is refused.
        if (mutiLiveService != null && !mutiLiveService.deviceIsEmpty())
            return false;
        if (SafeSetOps.contains(mRunningExtWhiteBoard, uuid, false)) {
            return true;
        }
        return mRunningExtWhiteBoard.size() < 1;
    }


    /**
     * Non-static inner class with no members, passed as the add callback; each instance keeps a
     * reference to this service.
     */
    public class EmptyCallback implements RNWhiteBoardEvent.AddWhiteBoardCallback {

    }
}
