/*
 * Runs on the main thread after a reply and passes that reply, possibly null, to the fragment's
 * render, which checks for null itself.
 */
package com.duowan.kiwi.accompany.ui.widget;

import com.duowan.HUYA.MasterLevelProgressRsp;

public class RenderProgressTask implements Runnable {

    public final MasterLevelProgressCallback outer;
    public final MasterLevelProgressRsp rsp;

    public RenderProgressTask(MasterLevelProgressCallback o, MasterLevelProgressRsp response) {
        outer = o;
        rsp = response;
    }

    @Override
    public void run() {
        outer.fragment.render(rsp);
    }
}
