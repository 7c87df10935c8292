/*
 * Decides when the subscribe-tab push dialog may appear. It caches the user's subscription list as
 * the subscribe module delivers updates. shouldShow allows the dialog only when that list is
 * non-empty and more than dynamicGap milliseconds have passed since the stored last-shown time.
 * show then hands off to the base handler with the subscribe-tab type code.
 */
package com.duowan.kiwi.push.handler;

import android.app.Activity;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.basesubscribe.api.ISubscribeComponent;
import com.duowan.kiwi.push.PushType;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.List;

import app.core.AbsPushDialogHandler;
import app.core.ListUtils;
import app.core.ServiceCenter2;

public class TabClickedHandler extends AbsPushDialogHandler {

    /**
     * 关注列表
     */
    public List<Object> mSubscribeList = new ArrayList<>();

    public TabClickedHandler() {
        super("huya_subscribe_tab_clicked_push_guide_twice_gap", 30);

        ServiceCenter2.getService(ISubscribeComponent.class).getSubscribeListModule().bindSubscribeList(this, new ViewBinder<TabClickedHandler, ArrayList<Object>>() {
            @Override
            public boolean bindView(TabClickedHandler viewOwner, ArrayList<Object> subscribeListWrapper) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TabClickedHandler.class.getSimpleName(), "bindSubscribeList,subscribe list size:%s", FP.empty(subscribeListWrapper) ? 0 : subscribeListWrapper.size());
                }
                mSubscribeList = subscribeListWrapper;
                return false;
            }
        });
        // Assigned after the super constructor, so it overrides whatever key the base class set;
        // shouldShow reads this same key string.
        KEY_PUSH_DIALOG_LAST_SHOWN_TIME_DIALOG = "key_tab_clicked_push_dialog_last_shown_time";
    }

    @Override
    public boolean shouldShow() {
        // A missing entry reads as 0, so on first use the gap equals the current epoch
        // milliseconds.
        long lastTime = Config.getInstance(BaseApp.gContext).getLong("key_tab_clicked_push_dialog_last_shown_time", 0L);
        long curTime = System.currentTimeMillis();
        long gap = curTime - lastTime;
        boolean shouldPush = !ListUtils.empty(mSubscribeList) && gap > dynamicGap;
        KLog.info("TabClickedHandler", "shouldShow shouldShow:%s,lastTime:%s,curTime:%s,currentGap:%s,dynamicGap:%s,mSubscribeList:%s",
                shouldPush, lastTime, curTime, gap, dynamicGap, mSubscribeList == null ? 0 : mSubscribeList.size());
        return shouldPush;
    }

    @Override
    public boolean show(Activity activity) {
        KLog.info("TabClickedHandler", "TabClickedHandler show!");
        return super.show(activity, PushType.SubscribeTabType.getCode());
    }
}
