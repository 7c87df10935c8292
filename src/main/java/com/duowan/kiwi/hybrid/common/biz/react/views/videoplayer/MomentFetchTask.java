/*
 * Background step of HYRNVideoView.setInfo: decodes the base64 moment string with the view's
 * parser, which returns null on failure. It then posts a MomentApplyTask with the result and the
 * same props to the main thread.
 */
package com.duowan.kiwi.hybrid.common.biz.react.views.videoplayer;

import com.duowan.HUYA.MomentInfo;
import com.facebook.react.bridge.ReadableMap;
import com.duowan.ark.util.thread.ThreadUtils;

public class MomentFetchTask implements Runnable {
    public final HYRNVideoView view;
    public final String momentJson;
    public final ReadableMap props;

    public MomentFetchTask(HYRNVideoView view, String momentJson, ReadableMap props) {
        this.view = view;
        this.momentJson = momentJson;
        this.props = props;
    }

    @Override
    public void run() {
        MomentInfo momentInfo = HYRNVideoView.decodeMomentInfo(view, momentJson);
        ThreadUtils.runOnMainThread(new MomentApplyTask(this, momentInfo));
    }
}
