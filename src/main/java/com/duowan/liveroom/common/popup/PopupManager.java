/*
 * Queues server popup messages by scene and shows them as KiwiAlert dialogs whose two buttons come
 * from the message's button list. A caller either queues data with addPending and later flushes
 * one scene with showPendingPopups, or shows a message directly with showPopupData; both paths end
 * in showPopup. showPopup resolves the second button's url, reports it through onUrlResolved,
 * builds the dialog and sends button clicks to onPopupAction. A single shared instance holds the
 * pending list and the showing flag.
 */
package com.duowan.liveroom.common.popup;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.duowan.HUYA.PopupButtonInfo;
import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.duowan.liveroom.R;
import com.duowan.liveroom.api.PopupData;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.core.CrashSafeListUtil;

/**
 * PopupManager 处理 PopupData 弹框消息
 */
public class PopupManager {

    public static final String TAG = "PopupManager";

    // 待展示的弹框
    public List<QueuedPopup> pendingPopups = null;

    // 弹框是否正在显示
    public boolean showing = false;

    /**
     * Holder-class singleton: the instance is created when InstanceHolder is first initialised,
     * and the JVM does that only once.
     */
    public static PopupManager getInstance() {
        return PopupManager.InstanceHolder.instance;
    }

    public static class InstanceHolder {
        public static PopupManager instance = new PopupManager();
    }

    public PopupManager() {
    }

    /**
     * The list is created on the first add. The scene id becomes the entry's type, which is the
     * only key showPendingPopups matches on.
     */
    public void addPending(int sceneId, PopupData popupData) {
        if (this.pendingPopups == null) {
            pendingPopups = new ArrayList<>();
        }
        CrashSafeListUtil.add(this.pendingPopups, new QueuedPopup(sceneId, popupData));
    }

    public void showPopupData(Activity activity, PopupData popupData, PopupCallback callback) {
        if (activity != null && popupData != null) {
            showPopup(activity, popupData.getSTitle(), popupData.getSContent(), popupData.getVButtonInfo(), callback);
        }
    }

    /**
     * Shows, in list order, every queued entry whose type equals the scene and removes it, while
     * entries for other scenes stay queued. A matching entry is removed even when a null activity
     * meant nothing was shown, so it is not retried.
     */
    public void showPendingPopups(int ePopupScene, Activity activity, PopupCallback callback) {
        if (pendingPopups == null) {
            return;
        }

        Iterator<QueuedPopup> iterator = CrashSafeListUtil.iterator(pendingPopups);
        while (iterator.hasNext()) {
            QueuedPopup queuedPopup = iterator.next();
            if (queuedPopup != null && queuedPopup.type == ePopupScene) {
                showPopupData(activity, queuedPopup.data, callback);
                iterator.remove();
            }
        }
    }

    public void showPopup(Activity activity,
                          String sTitle,
                          String sContent,
                          final ArrayList<PopupButtonInfo> vButtonInfo,
                          PopupCallback callback) {

        L.debug(TAG, "showPopup: " + sTitle + " " + sContent);

        if (FP.empty(vButtonInfo)) {
            return;
        }

        // Only the second button's action url is resolved here; with a single button the url is
        // the empty string.
        String url = vButtonInfo.size() > 1 ? CrashSafeListUtil.get(vButtonInfo, 1, null).sActionUrl : "";
        // 这两个测试地址替换为统一的测试地址
        if ("http://hd.live.example/auth_h5/newVersion6Test/index.html".equals(url)
                || "https://hd.live.example/auth_h5/appTest/index.html".equals(url)) {
            url = "https://test-hd.live.example/auth_h5/app/test/index.html";
        }
        final String finalUrl = url;
        final String finalTitle = sTitle;
        // onUrlResolved receives the url after the test-address substitution and before the dialog
        // is built, and only when both activity and callback are non-null.
        if (activity != null && callback != null) {
            callback.onUrlResolved(url);
        }

        final Activity finalActivity = activity;
        final PopupCallback finalCallback = callback;
        final ArrayList<PopupButtonInfo> finalButtonInfo = vButtonInfo;
        KiwiAlert.Builder builder = new KiwiAlert.Builder(activity);
        builder.setTitle(sTitle);
        builder.setMessage(sContent);

        // The first button goes in the negative slot, labelled with its own title, or
        // R.string.action_confirm when that title is empty.
        builder.setNegativeButton(!TextUtils.isEmpty(CrashSafeListUtil.get(vButtonInfo, 0, null).sTitle) ?
                CrashSafeListUtil.get(vButtonInfo, 0,null).sTitle :
                ArkValue.gContext.getResources().getString(R.string.action_confirm));

        // The second button goes in the positive slot, labelled with its title or
        // R.string.contact_us when that is empty; with only one button the label is the empty
        // string.
        builder.setPositiveButton(vButtonInfo.size() > 1 ? (!TextUtils.isEmpty(CrashSafeListUtil.get(vButtonInfo, 1, null).sTitle) ?
                CrashSafeListUtil.get(vButtonInfo, 1, null).sTitle :
                ArkValue.gContext.getResources().getString(R.string.contact_us)) : "");

        builder.setCancelable(true);
        builder.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Button one passes its own action url. Button two passes finalUrl, which may be
                // the substituted test address, while its emptiness check reads the raw
                // second-button url. needLogin is true only when iLoginStatus equals 1, so 1 gives
                // true and 0 or 2 give false.
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    // click on first button
                    if (finalActivity != null && !TextUtils.isEmpty(CrashSafeListUtil.get(finalButtonInfo, 0, null).sActionUrl)) {
                        PopupCallback callback1 = finalCallback;
                        if (callback1 != null) {
                            callback1.onPopupAction(finalActivity,
                                    CrashSafeListUtil.get(finalButtonInfo, 0, null).sActionUrl,
                                    finalTitle,
                                    CrashSafeListUtil.get(finalButtonInfo, 0, null).iLoginStatus == 1);
                        }
                    }

                } else if (which == DialogInterface.BUTTON_POSITIVE) {
                    // click on second button
                    if (finalActivity != null && !TextUtils.isEmpty(CrashSafeListUtil.get(finalButtonInfo, 1, null).sActionUrl)) {
                        PopupCallback callback1 = finalCallback;
                        if (callback1 != null) {
                            callback1.onPopupAction(finalActivity,
                                    finalUrl,
                                    finalTitle,
                                    CrashSafeListUtil.get(finalButtonInfo, 1, null).iLoginStatus == 1);
                        }
                    }
                }
            }
        });

        // Dismissal by any route clears the showing flag.
        builder.show().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                showing = false;
            }
        });
    }

    /**
     * onPopupAction handles a clicked button that has a non-empty url; onUrlResolved receives the
     * second button's url while the dialog is being prepared.
     */
    public interface PopupCallback {

        void onPopupAction(Activity a, String url, String title, boolean needLogin);
        void onUrlResolved(String url);
    }

    public static class QueuedPopup {
        public int type;
        public PopupData data;

        public QueuedPopup(int type, PopupData data) {
            this.type = type;
            this.data = data;
        }
    }
}
