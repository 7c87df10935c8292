/*
 * Error overlay with a reload button; it has no presenter and drives playback through the action
 * creator and state store from the base container. init finds the views, addEventListener wires
 * the button to onClick, and a click retries playback and then resumes the barrage.
 */
package com.duowan.kiwi.videoview.video.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.videoview.video.base.BaseVideoViewContainer;
import com.duowan.kiwi.videoview.video.contract.IVideoViewControllerConfig;

import app.core.AppUtils3;
import app.core.BasePlayerComponent;

public class VideoPlayErrorView extends BaseVideoViewContainer implements View.OnClickListener {
    public static final String TAG = "VideoPlayErrorView";
    public TextView mReloadTip;
    public View mReloadBt;

    public VideoPlayErrorView(Context context) {
        super(context);
    }

    public VideoPlayErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoPlayErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public BasePlayerComponent createPresenter() {
        // No presenter is needed; the click goes straight to the shared player objects.
        return null;
    }

    @Override
    public void init() {
        mReloadBt = findViewById(R.id.ibtn_reload);
        mReloadTip = (TextView) findViewById(R.id.text_reload_tip);
    }

    @Override
    public void addEventListener() {
        mReloadBt.setOnClickListener(this);
    }

    @Override
    public void notifyViewConfigChange(IVideoViewControllerConfig.ViewConfig config) {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Clicks do nothing without a state store, because resumeBarrage below needs one.
        if (id == R.id.ibtn_reload && mPlayStateStore != null) {
            // 提示这里应该和网络有关了
            if (!AppUtils3.checkNetworkAndToast(R.string.check_newwork_failed) && !(mPlayActionCreator.isPlaying())) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "replay is network unavailable");
                }
                return;
            }
            // Replays first, then resumes the barrage that was paused with the error.
            mPlayActionCreator.replay();
            mPlayStateStore.resumeBarrage();
        }
    }
}
