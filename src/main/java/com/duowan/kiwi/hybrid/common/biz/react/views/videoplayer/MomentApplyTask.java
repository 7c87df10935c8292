/*
 * Runs on the main thread after MomentFetchTask decodes a moment, which may be null. It stores the
 * moment on the view, copies the outer_post prop when present, and then binds it through
 * HYRNVideoView.applyMomentInfo.
 */
package com.duowan.kiwi.hybrid.common.biz.react.views.videoplayer;

import com.duowan.HUYA.MomentInfo;

public class MomentApplyTask implements Runnable {
    public final MomentFetchTask fetchTask;
    public final MomentInfo momentInfo;

    public MomentApplyTask(MomentFetchTask fetchTask, MomentInfo momentInfo) {
        this.fetchTask = fetchTask;
        this.momentInfo = momentInfo;
    }

    @Override
    public void run() {
        fetchTask.view.initMomentInfo(momentInfo);
        if (fetchTask.props.hasKey("outer_post")) {
            fetchTask.view.setOuterPostId(fetchTask.props.getString("outer_post"));
        }
        HYRNVideoView.applyMomentInfo(fetchTask.view, fetchTask.props, momentInfo);
    }
}
