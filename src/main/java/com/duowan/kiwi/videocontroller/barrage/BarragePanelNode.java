/*
 * Shows the barrage (bullet comment) overlay for a video and keeps the IVideoBarrage service in
 * step with the player. When the view is created, the node gets the video ticket and binds to its
 * video id, so each id it delivers pushes the ticket's current video info to the service. While
 * the node is registered, player progress is forwarded as position and duration. Play-state
 * changes are mapped to play, pause, seek or reset. Activity pause clears the drawn barrage, and
 * activity destroy unbinds from the ticket.
 */
package com.duowan.kiwi.videocontroller.barrage;

import android.view.View;
import android.view.ViewGroup;

import com.duowan.ark.ArkValue;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.barrage.api.BarrageGLSurfaceViewForVideoShow;
import com.duowan.kiwi.floatingvideo.data.Model;
import com.duowan.kiwi.node.LeafNode;
import com.duowan.kiwi.videocontroller.data.IHYVideoDataModule;
import com.duowan.kiwi.videocontroller.data.IHYVideoTicket;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayer;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayerConstance;
import com.duowan.kiwi.videoview.barrage.IVideoBarrage;

import app.core.ServiceCenter2;

/**
 * 视频界面弹幕显示
 */
public class BarragePanelNode extends LeafNode implements IVideoPlayer.IVideoProgressChangeListener {

    public static final String TAG = "BarragePanelNode";

    /**
     * Set in onViewCreated and may stay null if the data module returns no ticket; then
     * syncBarrageVideoInfo does nothing and onActivityDestroy skips unbinding.
     */
    public IHYVideoTicket videoTicket;

    /**
     * Looked up in initView; only used to clear the drawn barrage when the activity pauses.
     */
    public BarrageGLSurfaceViewForVideoShow barrageView;

    @Override
    public int getLayoutId() {
        return R.layout.fp_node_video_info_barrage_panel;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        initView(view);

        videoTicket = getVideoTicket3();
        if (videoTicket != null) {
            // The binder ignores the delivered videoId and reads the ticket's current info, so the
            // service always gets whatever info the ticket holds at that moment.
            videoTicket.bindingVideoId(this, new ViewBinder<BarragePanelNode, Long>() {
                @Override
                public boolean bindView(BarragePanelNode binder, Long videoId) {
                    Model.VideoShowItem hyVideoInfo = videoTicket.getHyVideoInfo();
                    ServiceCenter2.getService(IVideoBarrage.class).updateBarrageVideoInfo(hyVideoInfo);
                    return false;
                }
            });
        } else {
            KLog.error(TAG, "HYVideoTicket is error");
        }
    }

    public void initView(View view) {
        barrageView = view.findViewById(R.id.video_barrage_view);
    }

    @Override
    public void onLayout(View target, ViewGroup container) {
        // 视频弹幕显示区域
        final int viewHeight = (int)(ArkValue.gShortSide / 1.77F);

        // Width follows the container while the height comes from the short screen side: for
        // gShortSide 1080, 1080 / 1.77F is about 610.17, and the int cast truncates it to 610 px.
        container.addView(target, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, viewHeight));
    }

    /**
     * 弹幕内容被重置后，重新设置视频信息
     */
    public final void syncBarrageVideoInfo() {
        // Info is re-sent only after the service reports that its content was reset, so ordinary
        // play events do not repeat the update.
        if (ServiceCenter2.getService(IVideoBarrage.class).hasResetContent()) {
            if (videoTicket != null && videoTicket.getHyVideoInfo() != null) {

                ServiceCenter2.getService(IVideoBarrage.class).updateBarrageVideoInfo(videoTicket.getHyVideoInfo());
            }
        }
    }

    @Override
    public void onProgressChange(long position, long duration, double speed) {
        ServiceCenter2.getService(IVideoBarrage.class).updateVideoPositionAndDuration(position, duration);
    }

    @Override
    public void notifyPlayStateChange(IVideoPlayerConstance.PlayerStatus status, int error) {
        // 15 和 22 表示 seek
        if (error == 15 || error == 22) {
            KLog.info(TAG, "notifyPlayStateChange extra is seek");
            syncBarrageVideoInfo();
            ServiceCenter2.getService(IVideoBarrage.class).seek(mIVideoPlayer.getCurrentPosition());
        }
        // Any status not listed below leaves the barrage service untouched.
        switch (status) {
            case PLAY:
                syncBarrageVideoInfo();
                ServiceCenter2.getService(IVideoBarrage.class).play();
                break;
            case PAUSE:
            case BUFFERING_PLAY:
            case BUFFERING_PAUSE:
                ServiceCenter2.getService(IVideoBarrage.class).pause();
                break;
            case COMPLETED:
                // fall through
            case IDLE:
                // fall through
            case ERROR_IDLE:
                ServiceCenter2.getService(IVideoBarrage.class).reset();
                break;
        }
    }

    /**
     * 获取视频流的Ticket
     */
    public IHYVideoTicket getVideoTicket3() {
        return ServiceCenter2.getService(IHYVideoDataModule.class).getVideoTicket(getContext());
    }

    @Override
    public void unRegister() {
        super.unRegister();
        // Registration and removal of the progress listener are paired, and both are skipped while
        // no player is attached.
        if (mIVideoPlayer != null) {
            mIVideoPlayer.removeOnProgressChangeListener(this);
        }
    }

    @Override
    public void register() {
        super.register();
        if (mIVideoPlayer != null) {
            mIVideoPlayer.setOnProgressChangeListener(this);
        }
    }

    @Override
    public void onActivityPause() {
        super.onActivityPause();
        if (barrageView != null) {
            barrageView.cleanVideoBarrage();
        }
    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        if (videoTicket != null) {
            videoTicket.unbindingVideoId(this);
        }
    }
}
