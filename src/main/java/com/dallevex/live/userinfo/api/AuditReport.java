/*
 * Sends statistics events for the user info card and room manager actions through StatReporter2.
 * Most report methods build a JSON object with LoginApi.getUid() under room and orientation()
 * under position, sometimes add one more field, and pass the event id, description, an empty
 * string and the serialized JSON. Any exception while building or sending is logged with its
 * message and not rethrown, so callers never see a failure. The ids and descriptions mostly come
 * from the paired static strings, but two methods pass literals instead.
 */
package com.dallevex.live.userinfo.api;

import com.duowan.auk.util.L;
import com.duowan.live.channelsetting.ChannelInfoConfig;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.live.channelinfo.api.ChannelInfoApi;

import org.json.JSONObject;

import app.core.StatReporter2;

/**
 * 用户信息助手打点
 */
public class AuditReport {
    /**
     * These fields are public and not final, so the ids and descriptions a report sends can be
     * reassigned at runtime.
     */
    public static String SysPageshowPersonalinformation = "sys/pageshow/personalinformation"; //个人信息卡片
    public static String SysPageshowPersonalinformationDesc = "系统/展示/个人信息卡片";

    public static String UsrClickAddmanagerPersonalinformation = "usr/click/addmanager/personalinformation";//用户信息卡片
    public static String UsrClickAddmanagerPersonalinformationDesc = "用户/点击/添加房管/用户信息卡片";

    public static String SysPageshowAddmanagerbullet = "sys/pageshow/addmanagerbullet";//加房管弹幕
    public static String SysPageshowAddmanagerbulletDesc = "系统/展示/加房管弹幕";

    public static String UsrClickAddmanagerbullet = "usr/click/addmanagerbullet";//加房管弹幕按钮
    public static String UsrClickAddmanagerbulletDesc = "用户/点击/加房管弹幕按钮";

    public static String SysPageshowActionsheetManagement = "sys/pageshow/actionsheet/management"; //动作栏/管理
    public static String SysPageshowActionsheetManagementDesc = "系统/展示/动作栏/管理";

    public static String UsrClickRemovemanagerPersonalinformation = "usr/click/removemanager/personalinformation";//用户信息卡片
    public static String UsrClickRemovemanagerPersonalinformationDesc = "用户/点击/撤销房管/用户信息卡片";

    public static String UsrClickMymanager = "usr/click/mymanager"; //我的房管
    public static String UsrClickMymanagerDesc = "用户/点击/我的房管";

    /**
     * Returns horizontalscreen when the last channel label data allows switching orientation under
     * the current force-portrait flag; otherwise it returns verticalscreen.
     */
    public static String orientation() {
        if (ChannelInfoConfig.getLastChannelLabelData().canSwitchOrientation(ChannelInfoApi.isForcePortrait())) {
            return "horizontalscreen"; // 横屏
        } else {
            return "verticalscreen"; // 竖屏
        }
    }

    /**
     * String values for manager action types such as warn, blacklist and mute.
     */
    public interface Manager{
        String TypeWarn = "warn";
        String TypeAddBlackList = "addblacklist";
        String TypeRemoveBlackList = "removeblacklist";
        String TypeAddMute = "addmute";
        String TypeRemoveMute = "removemute";
    }

    /**
     * Values for the actiontype field of the add-manager bullet reports.
     */
    public interface Bullet {
        String TypeGift = "gift";
        String TypeSubscribe = "subscribe";
    }

    public static void reportSysPageShowPersonalInformation() {

        try {
            JSONObject jsonObject = new JSONObject();
            // JSONObject.put can throw JSONException, which the catch below logs.
            jsonObject.put("room", LoginApi.getUid());
            jsonObject.put("position", orientation());
            // The third argument is always an empty string in these reports; the payload goes in
            // the fourth.
            StatReporter2.event(SysPageshowPersonalinformation, SysPageshowPersonalinformationDesc, "", jsonObject.toString());
        } catch (Exception e) {
            L.error(e.getMessage());
        }
    }

    public static void reportUsrClickAddManagerPersonalInformation() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("room", LoginApi.getUid());
            jsonObject.put("position", orientation());
            StatReporter2.event(UsrClickAddmanagerPersonalinformation, UsrClickAddmanagerPersonalinformationDesc, "", jsonObject.toString());
        } catch (Exception e) {
            L.error(e.getMessage());
        }
    }

    public static void reportUsrClickRemoveManagerPersonalInformation() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("room", LoginApi.getUid());
            jsonObject.put("position", orientation());
            StatReporter2.event(UsrClickRemovemanagerPersonalinformation, UsrClickRemovemanagerPersonalinformationDesc, "", jsonObject.toString());
        } catch (Exception e) {
            L.error(e.getMessage());
        }
    }

    public static void reportSysPageShowAddManagerBullet(String actionType) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("room", LoginApi.getUid());
            jsonObject.put("position", orientation());
            jsonObject.put("actiontype", actionType); //添加房管弹幕类型，见 Bullet
            StatReporter2.event(SysPageshowAddmanagerbullet, SysPageshowAddmanagerbulletDesc, "", jsonObject.toString());
        } catch (Exception e) {
            L.error(e.getMessage());
        }
    }

    public static void reportUsrClickAddManagerBullet(String bulletType) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("room", LoginApi.getUid());
            jsonObject.put("position", orientation());
            // Uses the same actiontype key as the show report; with org.json, putting a null value
            // removes the key, so a null type sends no actiontype.
            jsonObject.put("actiontype", bulletType);
            StatReporter2.event(UsrClickAddmanagerbullet, UsrClickAddmanagerbulletDesc, "", jsonObject.toString());
        } catch (Exception e) {
            L.error(e.getMessage());
        }
    }

    public static void reportSysPageShowActionSheetManagement() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("room", LoginApi.getUid());
            jsonObject.put("position", orientation());
            StatReporter2.event(SysPageshowActionsheetManagement, SysPageshowActionsheetManagementDesc, "", jsonObject.toString());
        } catch (Exception e) {
            L.error(e.getMessage());
        }
    }

    public static void reportUsrClickActionSheetManagement(String ButtonText) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("room", LoginApi.getUid());
            jsonObject.put("position", orientation());
            // This key is capitalized, unlike the lowercase keys in the other reports, so
            // consumers must match ButtonText exactly.
            jsonObject.put("ButtonText", ButtonText);
            // The id and description are literals here, with no paired static fields.
            StatReporter2.event("usr/click/actionsheet/management", "用户/点击/动作栏/管理", "", jsonObject.toString());
        } catch (Exception e) {
            L.error(e.getMessage());
        }
    }

    public static void reportUsrClickManagementPersonalInformation() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("room", LoginApi.getUid());
            jsonObject.put("position", orientation());
            StatReporter2.event("usr/click/management/personalinformation", "用户/点击/管理/用户信息卡片", "", jsonObject.toString());
        } catch (Exception e) {
            L.error(e.getMessage());
        }
    }

    /**
     * Sends no room or position, unlike the other reports.
     */
    public static void reportUsrClickMyManager() {
        try {
            JSONObject jsonObject = new JSONObject();
            // The empty object serializes to "{}".
            StatReporter2.event(UsrClickMymanager, UsrClickMymanagerDesc, "", jsonObject.toString());
        } catch (Exception e) {
            L.error(e.getMessage());
        }

    }
}
