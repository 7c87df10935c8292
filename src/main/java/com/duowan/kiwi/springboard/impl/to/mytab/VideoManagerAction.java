/*
 * Opens the video management screen through RouterHelper.myVideo for the "videomanager" action; no
 * parameters are read.
 */
package com.duowan.kiwi.springboard.impl.to.mytab;

import android.content.Context;

import com.duowan.kiwi.common.helper.RouterHelper;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;

@RouterAction(hyAction = "videomanager", desc = "视频管理")
public class VideoManagerAction implements ActionHandler {

    @Override
    public void doAction(Context context, ActionParams actionParams) {
        RouterHelper.myVideo(context);
    }
}
