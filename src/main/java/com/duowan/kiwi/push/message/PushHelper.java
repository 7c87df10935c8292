package com.duowan.kiwi.push.message;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.push.entity.PushMessage;
import com.dallevex.mtp.push.PushEntity;
import com.dallevex.mtp.push.HuyaPushHelper;

import app.core.DesktopBadgeUtils;
import app.core.HuyaPushManager;
import app.core.PushConfigBuilder;

/**
 * The app's entry to the push sdk: builds its config, starts it and tells the push channel process
 * apart. Vendor keys are left empty here, so PushManager2 reads them from the manifest meta-data.
 */
public class PushHelper {

    /**
     * Reads one query value of a push's action url.
     */
    public static final UrlParser urlParser = new UrlParser();

    /**
     * Notifications posted since the app started; the launcher badge shows this count.
     */
    public static int unReadCount = 0;

    public static class UrlParser {
        /**
         * Null for an empty url, a url without the key or one that can't be read.
         */
        public String getValue(String key, String url) {
            if (TextUtils.isEmpty(url)) {
                return null;
            }
            try {
                return Uri.parse(url).getQueryParameter(key);
            } catch (Exception e) {
                return null;
            }
        }
    }

    public static void addUnReadCount() {
        unReadCount++;
        DesktopBadgeUtils.setBadgeCount(unReadCount, BaseApp.gContext);
    }

    /**
     * The push sdk's entity as the app handles it; the entity carries no catalog and no forced popup.
     */
    public static PushMessage pushEntityToPushMessage(PushEntity entity, Long pushId) {
        PushMessage message = new PushMessage();
        message.pushID = pushId == null ? 0L : pushId;
        message.pushType = entity.getType();
        message.title = entity.getTitle();
        message.alert = entity.getAlert();
        message.action = entity.getAction();
        message.imageurl = entity.getImageUrl();
        message.traceid = entity.getTraceid();
        return message;
    }

    /**
     * Only the first call counts; HuyaPushManager ignores later configs.
     */
    public static void buildPushSdk(String project) {
        HuyaPushManager.getInstance().applyConfig(new PushConfigBuilder().setAppIdField(project).setSticky(ArkValue.debuggable()));
    }

    public static boolean isChannelProcess(Context context, String processName) {
        return HuyaPushHelper.isChannelProcess(context, processName);
    }

    /**
     * The sdk must be configured before it starts, so the config is built first when nobody has yet;
     * the callback is set before the start, which registers it with the long-link watcher.
     */
    public static void initPushSdk(Context context, String project) {
        buildPushSdk(project);
        HuyaPushManager.getInstance().setCallback(new PushCallback());
        HuyaPushManager.getInstance().initSdk(context);
    }

    public static boolean isIsPushSdkAlreadyInit() {
        return HuyaPushManager.getInstance().initialized;
    }
}
