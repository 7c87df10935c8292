/*
 * Stores, loads and applies the gift-count sticker the current user has chosen. The chosen
 * GiftCountStickerBean is kept as JSON in the login config under one key per build type, user and
 * channel style. getUsingGiftCountBean and setUsingGiftCountBean read and write that value. The
 * init, remove and restore methods act on the stored bean, either by posting an
 * UpdateGiftCountStickerEvent or by passing its infos to GiftCountUpdateManager. The splice
 * helpers build the comma-separated text the sticker shows, capping each current count at its
 * target.
 */
package com.dallevex.live.giftcount.data;

import android.text.TextUtils;
import android.util.Log;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.dallevex.mtp.utils.Config;
import com.duowan.auk.util.L;
import com.google.gson.Gson;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.live.beauty.base.api.IStickerGift;
import com.dallevex.live.giftcount.R;
import com.dallevex.live.giftcount.action.GiftCountUpdateManager;
import com.dallevex.live.giftcount.model.GiftCountInfo;
import com.dallevex.live.giftcount.model.GiftCountStickerBean;
import com.dallevex.live.textwidget.bean.PluginStickerInfo;
import com.dallevex.live.textwidget.bean.StickerBean;
import com.dallevex.live.textwidget.event.UpdateGiftCountStickerEvent;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.core.AiMatchManager;
import app.core.GiftCountManager;
import app.core.PluginConfigSync;
import app.core.StickerProperties;
import app.core.ChannelUtil;

public class GiftCountHelper {
    public static final String TAG = "GiftCountHelper";

    public static String KEY_USING_GIFT_COUNT = "KEY_USING_GIFT_COUNT";

    public static String KEY_GIFT_PARAM = "giftParams";
    public static String KEY_INITIAL_X = "initialCenterX";
    public static String KEY_INITIAL_Y = "initialCenterY";
    public static String KEY_EDGE_HEIGHT = "edgeHeight";
    public static String KEY_NORMAL_INITIAL_X = "initialCenterXNormalized";
    public static String KEY_NORMAL_INITIAL_Y = "initialCenterYNormalized";
    public static String KEY_TARGET_COUNT = "_targetCountsString";

    public static Config config() {
        return LoginApi.config();
    }

    /**
     * Has the same four-field shape as one spliceGiftCountInfo entry (title;icon;current;target),
     * using the no-task text, the default icon and counts of 0 and 0.
     */
    public static String getEmptyGiftCountInfoString() {
        return ArkValue.gContext.getString(R.string.ttpic_no_task_text) + ";"
            + "default_gift_icon.png" + ";0;0";
    }

    /**
     * 获取当前使用的礼物计数sticker的数据结构
     */
    public static GiftCountStickerBean getUsingGiftCountBean() {
        // The key is built from KEY_USING_GIFT_COUNT, env, uid and style; for example, a
        // debuggable build, uid 123 and an entertainment channel give
        // "KEY_USING_GIFT_COUNT-1123-1".
        int env = ArkValue.debuggable() ? -1 : -2;
        int entStyle = ChannelUtil.isEntertainmentChannel(AiMatchManager.getInstance().getStickerSetting().getChannelType()) ? 1 : 2;
        // Passes the older key without a style suffix and its "-2" counterpart to
        // PluginConfigSync.migrateKey before the styled key is read.
        PluginConfigSync.migrateKey(KEY_USING_GIFT_COUNT + env + LoginApi.getUid(), KEY_USING_GIFT_COUNT + env + LoginApi.getUid() + "-2", "String", "");
        String value = config().getString(KEY_USING_GIFT_COUNT + env + LoginApi.getUid() + "-" + entStyle,"");
        // An empty stored string means no sticker is in use, and callers treat null as that state.
        if (TextUtils.isEmpty(value)) {
            return null;
        } else {
            GiftCountStickerBean bean = new Gson().fromJson(value, GiftCountStickerBean.class);
            return bean;
        }
    }

    /**
     * 初始化动态礼物计数sticker
     */
    public static void initDynamicGiftCountSticker() {
        if (isUsingDynamicGiftCount()) {
            GiftCountStickerBean bean = getUsingGiftCountBean();
            if (bean == null) {
                return;
            }
            // Marks the bean's id as the sticker in use and increments the load counter, then
            // posts LOAD with the saved center as the initial position.
            StickerProperties.usingStickerId.set(bean.id);
            StickerProperties.stickerLoadCount.set(StickerProperties.stickerLoadCount.get() + 1);
            Map<String, Object> giftParams = new HashMap<>();
            giftParams.put(GiftCountHelper.KEY_INITIAL_X, bean.centerX);
            giftParams.put(GiftCountHelper.KEY_INITIAL_Y, bean.centerY);
            ArkUtils.send(new UpdateGiftCountStickerEvent(UpdateGiftCountStickerEvent.LOAD, bean.filePath, giftParams));
        }
    }

    public static boolean isUsingDynamicGiftCount() {
        return getUsingGiftCountBean() != null;
    }

    /**
     * 移除礼物计数sticker
     */
    public static void removeDynamicGiftCountSticker() {
        StickerBean bean = getUsingGiftCountBean();
        // Clears the stored value before the null check, so the key is emptied even when nothing
        // was in use.
        GiftCountHelper.setUsingGiftCountBean(null);
        if (bean == null) {
            return;
        }
        StickerProperties.usingStickerId.set(-1);
        ArkUtils.send(new UpdateGiftCountStickerEvent(UpdateGiftCountStickerEvent.REMOVE, bean.filePath, new HashMap<>()));
    }

    public static void restoreDynamicGiftCountSticker(GiftCountUpdateManager matchUpdateManager) {
        GiftCountStickerBean bean = getUsingGiftCountBean();
        if (bean == null) {
            return;
        }
        // Passes false along with the stored infos, so the update manager rebuilds the sticker
        // from the saved goals.
        matchUpdateManager.updateDynamicGiftCountSticker(bean.giftCountInfos, false);
    }

    /**
     * 配置/取消/更新动态礼物计数配置
     */
    public static void setUsingGiftCountBean(GiftCountStickerBean bean) {
        int env = ArkValue.debuggable() ? -1 : -2;
        int entStyle = ChannelUtil.isEntertainmentChannel(AiMatchManager.getInstance().getStickerSetting().getChannelType()) ? 1 : 2;
        String value = "";
        if (bean != null) {
            // Sorts the caller's list in place by target count, then item type, so the saved JSON
            // keeps that order.
            Collections.sort(bean.giftCountInfos);
            value = new Gson().toJson(bean);
        }
        L.info(TAG, "setUsingGiftCountBean: bean:" + value);
        // Logs the calling stack on every write, to show which path changed the stored sticker.
        L.info(TAG, "setUsingGiftCountBean: stack:" + Log.getStackTraceString(new Throwable()));
        config().setString(KEY_USING_GIFT_COUNT + env + LoginApi.getUid() + "-" + entStyle, value);
    }

    /**
     * Appends min(current item count, target) to sum, with a comma when sum is non-empty; for
     * example, sum "3", count 7 and target 5 give "3,5".
     */
    public static String spliceCountString(String sum, GiftCountInfo giftCountInfo) {
        int totalCount = GiftCountManager.getInstance().getItemCount(giftCountInfo.itemType);

        int needCount = giftCountInfo.targetCount;

        return sum + (TextUtils.isEmpty(sum) ? "" : ",")
            + Math.min(totalCount, needCount);
    }

    public static String spliceGiftCountInfo(String sum, GiftCountInfo giftCountInfo) {
        IStickerGift stickerGiftService = AiMatchManager.getInstance().getStickerGift();
        // Falls back to default_gift_icon.png when the sticker gift service is absent, returns an
        // empty path, or the path names no existing file.
        String giftIconName = stickerGiftService != null ? stickerGiftService.getBasicPropIconPath(giftCountInfo.itemType, true) : "";
        if (TextUtils.isEmpty(giftIconName)) {
            giftIconName = "default_gift_icon.png";
        }
        if (!new File(giftIconName).exists()) {
            giftIconName = "default_gift_icon.png";
        }
        int needCount = giftCountInfo.targetCount;
        int totalCount = GiftCountManager.getInstance().getItemCount(giftCountInfo.itemType);
        // For example, sum "", title "Rose", count 12 and target 10 give "Rose;<icon>;10;10",
        // because the current count is capped at the target.
        return sum
            + (TextUtils.isEmpty(sum) ? "" : ",")
            + giftCountInfo.title + ";"
            + giftIconName + ";"
            + Math.min(totalCount, needCount) + ";"
            + needCount;
    }

    /**
     * Copies only the image, text colour, margin, size, progress colour and id fields from item
     * onto stickerInfo; every other field of stickerInfo is left unchanged.
     */
    public static void updateStyle(PluginStickerInfo stickerInfo, PluginStickerInfo item) {
        stickerInfo.stickerImagename = item.stickerImagename;
        stickerInfo.stickerName = item.stickerName;
        stickerInfo.secondCategory = item.secondCategory;
        stickerInfo.imageFilePath = item.imageFilePath;
        stickerInfo.finishImagename = item.finishImagename;
        stickerInfo.finishImageFilePath = item.finishImageFilePath;
        stickerInfo.setTextColor(item.getTextColor());
        stickerInfo.leftMargin = item.leftMargin;
        stickerInfo.topMargin = item.topMargin;
        stickerInfo.rightMargin = item.rightMargin;
        stickerInfo.bottomMargin = item.bottomMargin;
        stickerInfo.imageWidth = item.imageWidth;
        stickerInfo.imageHeight = item.imageHeight;
        stickerInfo.progressBgColor = item.progressBgColor;
        stickerInfo.id = item.id;
    }
}
