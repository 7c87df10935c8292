/*
 * Handles the "hotrecvideolist" router action by navigating through KRouterCore to the
 * "video/hotRecVideoList" route, forwarding a title and two ids read from the action parameters.
 */
package com.duowan.kiwi.springboard.impl.to.hotrecvideo;

import android.content.Context;

import com.duowan.HYAction.HotRecVideoList;
import com.duowan.kiwi.springboard.api.ActionParamUtils;
import com.draviria.krouter.annotation.RouterAction;

import app.core.KRouterCore;
import app.core.ActionParams;
import app.core.ActionHandler;

/**
 * 热门推荐视频列表
 */
@RouterAction(desc = "热门推荐视频列表", hyAction = "hotrecvideolist")
public class HotRecVideoListAction implements ActionHandler {
    @Override
    public void doAction(Context context, ActionParams params) {
        // The action keys are renamed for the route: moduletitle becomes title, albumid becomes
        // albumId, and albummodule becomes videoModuleId.
        KRouterCore.builderFromString("video/hotRecVideoList")
                .withString("title", ActionParamUtils.getNotNullString(params, new HotRecVideoList().moduletitle))
                .withInt("albumId", params.getInt(new HotRecVideoList().albumid))
                .withInt("videoModuleId", params.getInt(new HotRecVideoList().albummodule))
                .navigate(context);
    }
}
