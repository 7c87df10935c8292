/*
 * Holds process-wide static state and constants for the Unity virtual-live features.
 * setVirtualEntranceData stores the action string and two maps from a server entrance response in
 * static fields, or clears them through resetVirtualEntranceData when the response or its info is
 * null. The getters then read those fields: getMapResource looks up strings such as image URLs and
 * texts in mpResource, and isSwitchOn treats a key in mpEntranceSwitch as on only when its value
 * is exactly "1". The needShow methods build on isSwitchOn, two of them also requiring a non-empty
 * resource URL. A separate preload flag is set and read on its own and is not cleared by the
 * reset.
 */
package com.duowan.kiwi.ar.api;

import android.text.TextUtils;

import com.duowan.HUYA.CommonVirtualEntranceInfo;
import com.duowan.HUYA.GetVirtualLiveEntranceRsp;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.FP;

import java.util.Iterator;
import java.util.Map;

import app.core.MapUtils;
import app.core.CollectionUtils;

public class U3DParams {
    public static final String OPEN_VIRTUAL_LAB_HYACTION = "https://m.live.example?hyaction=openvirtuallab";       //进入交互式虚拟人
    public static final String OPEN_VIRTUAL_LAB_HYACTION_SPAWNPOINT = "https://m.live.example?hyaction=openvirtuallab&spawnpointtype=1";       //进入交互式虚拟人,地标
    public static final String OPEN_VIRTUAL_MATCH_LAB_HYACTION = "https://m.live.example?hyaction=openvirtualmatchlab";       //进入虚拟赛事

    /**
     * Written as products: 10 * 1000 is 10000 and 60 * 1000 is 60000; U3D_RETRY_TIME_OUT and
     * U3D_MAIN_TIME_OUT below are key names that parallel these defaults.
     */
    public static final long U3D_RETRY_TIME_OUT_DEFAULT_VALUE = 10 * 1000;
    public static final long U3D_MAIN_TIME_OUT_DEFAULT_VALUE = 60 * 1000;
    public static final int U3D_VIRTUAL_ROOM_GIFT_MOFASHU_ID = 20271;
    public static final int U3D_VIRTUAL_ROOM_GIFT_TANGDOUCHE_ID = 20493;
    public static final int U3D_VIRTUAL_ROOM_GIFT_FENSIPAI_ID = 20571;

    public static final String LOAD_VR_ROOM_LANDSCAPE_DIALOG = "LoadVrRoomLandscapeDialog";
    public static final String LOAD_VR_ROOM_PORTRAIT_DIALOG = "LoadVrRoomPortraitDialog";

    public static final String U3D_RETRY_TIME_OUT = "u3d_retry_time_out";
    public static final String U3D_MAIN_TIME_OUT = "U3d_MAIN_TIMEOUT";
    public static final String U3D_SCENE_AR_VALUE = "ARFoundation+AudioPcm";
    public static final String U3D_SCENE_SPECTRUM2D_VALUE = "Spectrum2D+URP";
    /**
     * U3D_SCENE_NAME and U3D_SCENE_KEY are key names, unlike the scene values on the lines around
     * them.
     */
    public static final String U3D_SCENE_NAME = "scene_name";
    public static final String U3D_SCENE_KEY = "u3d_scene_key";//使用场景，常规直播间，还是虚拟直播间
    public static final String U3D_SCENE_MAIN = "main";
    public static final String U3D_SCENE_RENDER_SCALE = "UnityRenderScale";
    public static final String U3D_SCENE_DIY_GIFT_VALUE = "GiftEngineScene";
    public static final String U3D_SCENE_DIY_PET_VALUE = "MountPetScene";
    public static final String U3D_SCENE_REAL_TIME_GIFT = "RealTimeGift";
    public static final String U3D_SCENE_VIRTUAL_ROOM = "VirtualBroadcastScene";
    public static final String U3D_PID = "pid";
    public static final String U3D_USERID = "user_id";
    public static final String MAIN_TASK_ID = "Main_Task_Id";
    public static final String TAG = "U3DParams";

    /**
     * Keys looked up in mpResource through getMapResource; each of the eight is passed by one
     * getter below.
     */
    public static String TOOLBAR_ICON = "toolbar_icon";
    public static String PERSONAL_BACKGROUND = "personal_background";
    public static String PERSONAL_TEXT = "personal_text";
    public static String POPUP_ACTION_BUTTON = "popup_action_button";
    public static String POPUP_BACKGROUND = "popup_background";
    public static String POPUP_FOREGROUND = "popup_foreground";
    public static String POPUP_CONTENT_TEXT = "popup_content_text";
    public static String BOTTOM_BAR_ICON = "bottom_bar_icon";

    /**
     * Keys looked up in mpEntranceSwitch through isSwitchOn, one for each of the four needShow
     * methods.
     */
    public static String LIVEROOM_STATIONARY_ENTRY = "liveroom_stationary_entry";
    public static String LIVEROOM_POPUP_WINDOW = "liveroom_popup_window";
    public static String PORTRAIT_LIVEROOM_LOWER_RIGHT_ENTRY = "portrait_liveroom_lower_right_entry";
    public static String ANCHOR_PERSONAL_PAGE_ENTRY = "anchor_personal_page_entry";

    /**
     * Both maps are assigned the response's own map objects, not copies, and as static fields they
     * start out null and are set back to null by a reset.
     */
    public static Map<String, String> mpEntranceSwitch; // 后台返回Key-Value值
    public static Map<String, String> mpResource;

    /**
     * Kept apart from the entrance data: resetVirtualEntranceData leaves this flag unchanged.
     */
    public static boolean preloadVrFromJoinLive = false; // 进直播间时是否预加载虚拟直播

    /**
     * Empty string, not null, both at start and after a reset; a response sets it to whatever its
     * sAction holds.
     */
    public static String virtualLiveRoomHyAction = "";

    /**
     * Returns "" for an empty map and passes "" as the fallback to MapUtils.get, so the needShow
     * checks can test the result with TextUtils.isEmpty.
     */
    public static String getMapResource(String key) {
        if (FP.empty(mpResource)) {
            return "";
        }
        return MapUtils.get(mpResource, key, "");
    }

    public static String getVirtualAnchorPersonalPageButtonText() {
        return getMapResource(PERSONAL_TEXT);
    }

    public static String getVirtualAnchorPersonalPageImageUrl() {
        return getMapResource(PERSONAL_BACKGROUND);
    }

    public static String getVirtualBottomBarIcon() {
        return getMapResource(BOTTOM_BAR_ICON);
    }

    /**
     * Unlike the map getters, this reads a field set straight from sAction, and it logs on every
     * call.
     */
    public static String getVirtualLiveRoomHyAction() {
        KLog.info(TAG, "getVirtualRoomHyAction is [%s].", virtualLiveRoomHyAction);
        return virtualLiveRoomHyAction;
    }

    public static String getVirtualLiveRoomPopupWindowBackgroundImageUrl() {
        return getMapResource(POPUP_BACKGROUND);
    }

    public static String getVirtualLiveRoomPopupWindowButtonText() {
        return getMapResource(POPUP_ACTION_BUTTON);
    }

    public static String getVirtualLiveRoomPopupWindowContentText() {
        return getMapResource(POPUP_CONTENT_TEXT);
    }

    public static String getVirtualLiveRoomPopupWindowForegroundImageUrl() {
        return getMapResource(POPUP_FOREGROUND);
    }

    public static String getVirtualLiveRoomStationaryEntryImageUrl() {
        return getMapResource(TOOLBAR_ICON);
    }

    /**
     * Only the exact value "1" counts as on: with {"liveroom_popup_window":"1"} the popup check is
     * true, while "true", "2" or a missing key (fallback "0") give false, and an empty map returns
     * false before any lookup.
     */
    public static boolean isSwitchOn(String key) {
        if (FP.empty(mpEntranceSwitch)) {
            return false;
        }
        return TextUtils.equals(MapUtils.get(mpEntranceSwitch, key, "0"), "1");
    }

    /**
     * Needs both the switch and a non-empty personal-page image; a switch of "1" with no
     * personal_background entry still returns false.
     */
    public static boolean needShowAnchorPersonalPageEntry() {
        return isSwitchOn(ANCHOR_PERSONAL_PAGE_ENTRY) && !TextUtils.isEmpty(getVirtualAnchorPersonalPageImageUrl());
    }

    /**
     * Switch only; unlike the stationary entry, no resource URL is checked.
     */
    public static boolean needShowLiveRoomLowerRightVirtualEntry() {
        return isSwitchOn(PORTRAIT_LIVEROOM_LOWER_RIGHT_ENTRY);
    }

    /**
     * Like the personal-page check, this needs the toolbar_icon URL as well as the switch to be
     * "1".
     */
    public static boolean needShowLiveRoomStationaryVirtualEntry() {
        return isSwitchOn(LIVEROOM_STATIONARY_ENTRY) && !TextUtils.isEmpty(getVirtualLiveRoomStationaryEntryImageUrl());
    }

    public static boolean needShowLiveRoomVirtualPopupWindow() {
        return isSwitchOn(LIVEROOM_POPUP_WINDOW);
    }

    /**
     * Precondition: rsp must be non-null, since its iEntranceType is read first;
     * setVirtualEntranceData calls this only after its null check. It logs the static maps, not
     * the response, so it must run after they are assigned.
     */
    public static void printVirtualEntranceData(GetVirtualLiveEntranceRsp rsp) {
        KLog.info(TAG, "Virtual iEntranceType: " + rsp.iEntranceType);

        if (!FP.empty(mpEntranceSwitch)) {
            KLog.info(TAG, "Virtual Entrance Switch: ");
            Iterator<Map.Entry<String, String>> iterator = CollectionUtils.iterator(MapUtils.entrySet(mpEntranceSwitch));
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                KLog.info(TAG, "key: " + entry.getKey() + "   value: " + entry.getValue());
            }

            KLog.info(TAG, "------ end ------");
        } else {
            KLog.info(TAG, "Virtual Entrance Switch: null");
        }

        if (!FP.empty(mpResource)) {
            KLog.info(TAG, "Virtual Map Resource: ");
            Iterator<Map.Entry<String, String>> iterator = CollectionUtils.iterator(MapUtils.entrySet(mpResource));
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                KLog.info(TAG, "key: " + entry.getKey() + "   value: " + entry.getValue());
            }

            KLog.info(TAG, "------ end ------");
        } else {
            KLog.info(TAG, "Virtual Map Resource: null");
        }

    }

    /**
     * Clears only the entrance data; preloadVrFromJoinLive is left as it was.
     */
    public static void resetVirtualEntranceData() {
        KLog.info(TAG, "resetVirtualEntranceData.");
        virtualLiveRoomHyAction = "";
        mpEntranceSwitch = null;
        mpResource = null;
    }

    public static void setJoinLiveWithVrPreload(boolean preload) {
        KLog.info(TAG, "[setJoinLiveWithVrPreload] preload: " + preload);
        preloadVrFromJoinLive = preload;
    }

    /**
     * The response is logged before the null check; string concatenation turns a null rsp into
     * "null" instead of throwing.
     */
    public static void setVirtualEntranceData(GetVirtualLiveEntranceRsp rsp) {
        KLog.info(TAG, "setVirtualEntranceData, response: \n" + rsp);
        // A response without tInfo clears the old data instead of keeping entries from an earlier
        // response.
        if (rsp != null && rsp.tInfo != null) {
            CommonVirtualEntranceInfo tInfo = rsp.tInfo;
            // Fields are replaced, not merged: a null map in tInfo overwrites the old map with
            // null.
            virtualLiveRoomHyAction = tInfo.sAction;
            mpEntranceSwitch = tInfo.mpEntranceSwitch;
            mpResource = tInfo.mpResource;
            KLog.info(TAG, "setVirtualEntranceData: virtualLiveRoomHyAction=[%s], mpEntranceSwitch=[%s], mpResource=[%s].", virtualLiveRoomHyAction, mpEntranceSwitch, mpResource);
            printVirtualEntranceData(rsp);
        } else {
            KLog.info(TAG, "code_1 resetVirtualEntranceData.");
            resetVirtualEntranceData();
        }
    }

    /**
     * Reads the flag that setJoinLiveWithVrPreload sets; it is false until that is called.
     */
    public static boolean isJoinLiveWithVrPreload() {
        return preloadVrFromJoinLive;
    }

    /**
     * Key strings for Unity settings, kept in their own nested class apart from the entrance data.
     */
    public static class HYU3DConfigKey {
        public static final String U3D_VIRTUAL_VBR_CHARACTER_CENTER_URL = "VBR_CharacterCenterUrl";
        public static final String U3D_VIRTUAL_VBR_USE_DEFAULT_CHARACTER = "VBR_UseDefaultCharacter";
        public static final String U3D_ALLOW_4G_AUTO_PLAY = "NetPlayerAllow4GAutoPlay";
        public static final String U3D_HAS_LARGE_SCREEN = "VBR_HasLargeScreen";
        public static final String U3D_NET_PLAYER_MOVE_THRESHOLD = "NetPlayerMoveThreshold";
        public static final String U3D_NET_PLAYER_TURN_ANGLE_THRESHOLD = "NetPlayerTurnAngleThreshold";
        public static final String U3D_MAX_CLIENT_QUEUE_HANDLE_COUNT = "MaxClientQueueHandleCount";
        public static final String U3D_MAX_HOST_QUEUE_HANDLE_COUNT = "MaxHostQueueHandleCount";
        public static final String U3D_AUTO_DESTROY_CH_TIME = "AutoDestroyChTime";
    }

}
