package com.dallevex.pitaya.moment.module;

import com.duowan.HUYA.DeleteVideoMessageReq;
import com.duowan.HUYA.DeleteVideoMessageRsp;
import com.duowan.HUYA.VideoMessage;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.wup.gamelive.GameLiveWupFunction;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;

import app.core.ListUtils;
import app.core.ServiceCenter2;

/**
 * Comment and barrage actions the video page's moderation dialogs carry out.
 */
public class MomentActionHelper {

    private static final String TAG = "MomentActionHelper";

    /**
     * Only a logged-in user may delete; otherwise the confirm tap does nothing.
     */
    public static boolean canDeleteComment() {
        return ServiceCenter2.getService(ILoginModule.class).isLogin();
    }

    /**
     * Deletes one barrage (message) of a video moment.
     */
    public static void deleteBarrage(final long videoId, final long barrageId, long uid, String content) {
        VideoMessage message = new VideoMessage();
        message.lVideoId = videoId;
        message.lMessageId = barrageId;
        message.lUid = uid;
        message.sContent = content;
        DeleteVideoMessageReq req = new DeleteVideoMessageReq();
        req.lVideoId = videoId;
        ArrayList<VideoMessage> messages = new ArrayList<>();
        ListUtils.add(messages, message);
        req.vVideoMessages = messages;
        new GameLiveWupFunction.DeleteVideoMessage(req) {
            @Override
            public void onResponse(DeleteVideoMessageRsp response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                KLog.info(TAG, "deleteBarrage success, vid:%s, message id:%s", videoId, barrageId);
                if (!FP.empty(response.sMsg)) {
                    ToastUtil.showToast(response.sMsg);
                }
            }

            @Override
            public void onError(DataException error, boolean isFromCache) {
                super.onError(error, isFromCache);
                KLog.error(TAG, "deleteBarrage error, vid:%s, message id:%s", videoId, barrageId);
            }
        }.execute();
    }
}
