/*
 * Handles the "hotrecvideo" router action by navigating through KRouterCore to the
 * "video/hotRecVideo" route, carrying the album id from the action parameters.
 */
package com.duowan.kiwi.springboard.impl.to.hotrecvideo;

import android.content.Context;

import com.duowan.HYAction.HotRecVideo;
import com.draviria.krouter.annotation.RouterAction;

import app.core.KRouterCore;
import app.core.ActionParams;
import app.core.ActionHandler;

/**
 * 热门推荐视频
 */
@RouterAction(desc = "热门推荐视频", hyAction = "hotrecvideo")
public class HotRecVideoAction implements ActionHandler {
    @Override
    public void doAction(Context context, ActionParams params) {
        // The parameter key comes from a fresh HotRecVideo instance and is forwarded under the
        // route key "albumId".
        KRouterCore.builderFromString("video/hotRecVideo")
                .withInt("albumId", params.getInt(new HotRecVideo().albumid))
                .navigate(context);
    }
}
