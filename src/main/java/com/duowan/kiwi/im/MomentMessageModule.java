package com.duowan.kiwi.im;

import com.duowan.HUYA.GetMomentIntertactionListReq;
import com.duowan.HUYA.GetMomentIntertactionListRsp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.im.api.IMomentMessageModule;
import com.duowan.kiwi.im.wupfunction.WupFunction;
import com.dallevex.mtp.data.exception.DataException;

import app.core.ServiceCenter2;

/**
 * 动态互动消息（评论、@、点赞）列表
 */
public class MomentMessageModule implements IMomentMessageModule {
    private static final String TAG = "MomentMessageModule";
    /**
     * 动态配置：新版消息列表隐藏会话列表里的互动消息会话
     */
    public static final String KEY_HIDE_CONVERSATION_MESSAGE = "hyadr_im_hide_conversation_interaction";

    @Override
    public void getMomentIntertactionList(long seed, int type, MomentInteractionListCallBack callBack) {
        GetMomentIntertactionListReq req = new GetMomentIntertactionListReq();
        req.tId = WupHelper.getUserId();
        req.lSeed = seed;
        req.iListType = type;
        new WupFunction.MomentUiWupFunction.GetMomentIntertactionList(req) {
            @Override
            public void onResponse(GetMomentIntertactionListRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                if (callBack != null) {
                    callBack.onCallBack(response != null, response);
                }
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                KLog.error(TAG, "getMomentIntertactionList error: %s", error);
                if (callBack != null) {
                    callBack.onCallBack(false, null);
                }
            }
        }.execute();
    }

    @Override
    public boolean needHideConversationMessage() {
        return ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean(KEY_HIDE_CONVERSATION_MESSAGE, false);
    }
}
