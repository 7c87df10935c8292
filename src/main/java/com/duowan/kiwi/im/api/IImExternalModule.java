/*
 * Extends the action bar and conversation row builders of IImWrapper with hooks a host supplies:
 * status bar setup, session filtering, feature switches, user info lookup and paged history fetch.
 */
package com.duowan.kiwi.im.api;

import android.app.Activity;
import android.view.View;

import com.duowan.HUYA.MsgHistoryRsp;
import com.duowan.ark.ui.widget.ViewHolder;
import com.dallevex.mtp.data.exception.DataException;

public interface IImExternalModule extends IImWrapper {

    /**
     * Both the result and the error path carry a cached flag, so a handler can tell cached data
     * from other deliveries.
     */
    interface DataCallback<T> {
        void onResponse(T data, boolean cached);

        void onError(DataException error, boolean cached);
    }

    /**
     * Offers only a success method; this type has no way to report a failure.
     */
    interface QuerySuccessCallback<T> {
        void onResult(T data);
    }

    void configStatusBar(Activity activity);

    @Deprecated
    int getConversationHeaderLayoutId();

    @Deprecated
    ViewHolder createConversationHeaderHolder(View view);

    //是否过滤掉当前 session
    boolean filterConversationSession(IImModel.MsgSession session);

    //是否使用贵族相关功能
    boolean useNobleFeature();

    //是否折叠陌生人会话
    boolean collapseStrangersSession();

    void queryUserExtraInfo(final IImModel.MsgSession session, long queryUid, QuerySuccessCallback<IImModel.MsgSession> callback);

    /**
     * 批量抓取消息
     **/
    void requestImMsgHistory(boolean needCache, String iLastId, final DataCallback<MsgHistoryRsp> callback);
}
