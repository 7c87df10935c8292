/*
 * Builds an ImmerseParam from the immersevideolist parameters (video id, presenter uid, source,
 * filter tag id, page) and starts the immersive video list with it through
 * RouterHelper.startImmerseVideo.
 */
package com.duowan.kiwi.springboard.impl.to.livelist;

import android.content.Context;

import com.duowan.HYAction.ImmerseVideoList;
import com.duowan.kiwi.common.constants.ImmerseParam;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.springboard.api.ActionParamUtils;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;

@RouterAction(hyAction = "immersevideolist", desc = "沉浸式列表")
public class ImmerseVideoListAction implements ActionHandler {
    @Override
    public void doAction(Context context, ActionParams actionParams) {
        ImmerseParam.ImmerseParamBuilder paramBuilder = new ImmerseParam.ImmerseParamBuilder();
        paramBuilder.setVideoId(actionParams.getLong(new ImmerseVideoList().videoid));
        paramBuilder.setPresenterUid(actionParams.getLong(new ImmerseVideoList().actoruid)); // 主播ID
        paramBuilder.setSource(actionParams.getInt(new ImmerseVideoList().isource));    // 入口
        // The three-argument getNotNullString supplies "" as the fallback when sfiltertagid is
        // absent.
        paramBuilder.setFilterTagId(ActionParamUtils.getNotNullString(actionParams, new ImmerseVideoList().sfiltertagid, "")); //标签筛选
        // Page defaults to -1 when absent, whereas the other numeric fields use getLong or getInt
        // with no explicit default.
        paramBuilder.setPage(actionParams.getIntOrDefault(new ImmerseVideoList().ipage, -1));
        RouterHelper.startImmerseVideo(context, paramBuilder.build());
    }
}
