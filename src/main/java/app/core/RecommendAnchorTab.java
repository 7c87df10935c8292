/*
 * Supplies the subscribe tab's recommended-anchor behaviour. It fetches recommendations for
 * category ids through a WUP request, and it decides when the recommendation list and its red dot
 * should show. Both show-once decisions are stored as booleans in Config, which
 * setRecommendAnchorListShown and setRecommendRedDotClicked set to true. onStart and onStop
 * register and unregister this object with ArkUtils.
 */
package app.core;

import com.duowan.HUYA.SubscribeLessNRecReq;
import com.duowan.HUYA.SubscribeLessNRecRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.subscribe.impl.wupfunction.WupFunction;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.basesubscribe.api.ISubscribeBaseModule;
import com.duowan.subscribe.api.ISubscribeTab;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.Config;

import java.util.ArrayList;
import java.util.List;

public class RecommendAnchorTab implements ISubscribeTab {
    @Override
    public void getRecommendAnchorList(List<Integer> categoryIds, final DataCallback<SubscribeLessNRecRsp> callback) {
        SubscribeLessNRecReq req = new SubscribeLessNRecReq();
        // The ids are copied into a new list for the request. A null categoryIds throws here, in
        // the ArrayList constructor.
        req.vColdStartGameId = new ArrayList(categoryIds);
        new WupFunction.KiwiUserUiWupFunction.GetLessSubscribeRecList(req) {
            @Override
            public void onError(DataException e, boolean isFromCache) {
                super.onError(e, isFromCache);
                // The base handler runs first, then the callback gets error code 0 with the
                // exception's message and the cache flag.
                callback.onErrorInner(0, e.getMessage(), isFromCache);
            }

            @Override
            public void onResponse(SubscribeLessNRecRsp rsp, boolean isFromCache) {
                super.onResponse(rsp, isFromCache);
                callback.onResponseInner(rsp, isFromCache);
            }
        }.execute();
    }

    @Override
    public boolean isNeedShowRecommendAnchorList() {
        // Checks run in order. Once the list is marked shown it never shows again. Logged-in users
        // see it only with zero subscriptions, so a count of 3 gives false. Logged-out users
        // always see it.
        if (Config.getInstance(BaseApp.gContext).getBoolean("key_recommend_anchor_list_shown", false)) {
            return false;
        }
        if (ServiceCenter2.getService(ILoginModule.class).isLogin()) {
            int count = ServiceCenter2.getService(ISubscribeBaseModule.class).getUserSubscribeCount();
            KLog.info("SubscribeTabService", "user subscribe count: %s", Integer.valueOf(count));
            return count == 0;
        }
        return true;
    }

    @Override
    public boolean isNeedShowRecommendRedDot() {
        // The red dot shows only for new users who have not yet clicked it.
        return NewUserUtil.getInstance().isNewUser() && !Config.getInstance(BaseApp.gContext).getBoolean("key_recommend_anchor_red_dot_shown", false);
    }

    @Override
    public void onStart() {
        ArkUtils.register(this);
    }

    @Override
    public void onStop() {
        ArkUtils.unregister(this);
    }

    @Override
    public void setRecommendAnchorListShown() {
        Config.getInstance(BaseApp.gContext).setBoolean("key_recommend_anchor_list_shown", true);
    }

    @Override
    public void setRecommendRedDotClicked() {
        Config.getInstance(BaseApp.gContext).setBoolean("key_recommend_anchor_red_dot_shown", true);
    }
}
