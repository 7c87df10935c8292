/*
 * Plays a live or video stream inside a list or banner cell and keeps one player and one lazily
 * built ListLivePlayView shared across whatever container it is given. Callers set the target
 * through playWithDelay, play2 or playWithTitle, which store the container, data, stream type and
 * start offset and then post startPlayTask 50 ms later. startPlay attaches the play view and
 * player to that container and sets the data source. The player's status callbacks in
 * notifyPlayStateChange then switch the view between loading, playing and error. They also arm a
 * buffering timeout that releases the player, and on completion either replay or release.
 * playEnabled gates every start: enablePlay must run first, and cancelPlay turns it off and
 * releases.
 */
package com.duowan.kiwi.videoplayer.wrapper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.freeflow.api.IFreeFlowModule;
import com.duowan.kiwi.videoplayer.kiwiplayer.AbstractKiwiVideoPlayerProxy;
import com.duowan.kiwi.videoplayer.kiwiplayer.IPlayerConfig;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayer;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayerConstance;
import com.duowan.kiwi.videoplayer.kiwiplayer.KiwiVideoPlayerProxy;
import com.duowan.kiwi.videoplayer.wrapper.view.ListLivePlayView;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;

import java.lang.ref.WeakReference;

import app.core.ListSizeConfig;
import app.core.MathUtils2;
import app.core.ServiceCenter2;
import app.core.VodDefinitionInfo;
import app.core.ViewInflater;

/**
 * for list to auto play live
 */
public class BannerAutoPlayHelper implements IVideoPlayer.IPlayStateChangeListener, IVideoPlayer.IVideoSizeChangeListener {
    /**
     * Notified from notifyPlayStateChange: onPlay on PLAY, onStopped on error, buffering and
     * completion.
     */
    public interface StatusCallback{
         void onPlay();
         void onStopped();
    }
    private final static String TAG = "BannerAutoPlayHelper";
    public Context context;
    public KiwiVideoPlayerProxy player;
    public ListLivePlayView playView;
    public boolean playEnabled = false;
    public boolean muted;
    public ViewGroup container;
    public VodDefinitionInfo playData;
    public int streamType;
    /**
     * Buffering time in milliseconds after which timeoutReleaseTask fires; the default is 30 000.
     */
    public int timeoutMs = 30 * 1000;
    public int screenStyle; //播放拉伸的模式
    /**
     * Start position handed to setDataSourceWithPosition on a normal start; play2 sets it to 1.
     */
    public long delay;

    /**
     * Held weakly so the helper does not keep the callback's owner alive; startPlay may therefore
     * pass null to the player.
     */
    public WeakReference<AbstractKiwiVideoPlayerProxy.OnAttachCallBack> attachCallback;
    public StatusCallback statusCallback;

    public  BannerAutoPlayHelper(Context context){
        this(context,ListSizeConfig.getLargeSpanCount());
    }

    public BannerAutoPlayHelper(Context context, int streamType){
        this(context,streamType,true);
    }

    /**
     * muted is assigned before createPlayer because createPlayer applies it to the new player.
     */
    public BannerAutoPlayHelper(Context context, int streamType, boolean enableMute){
        this.context = context;
        this.muted = enableMute;
        createPlayer(streamType);
    }



    /**
     * Picks the display style from the aspect ratio. For example, 1080x1920 gives 0.56, which is
     * below 1.2, so style 5 is used; 1920x1080 gives 1.78, so style 2 is used. The style is only
     * pushed to the player when it differs from the stored one.
     */
    public final void updateDisplayStyleByRatio() {
        if (hasNoPlayer()) {
            return;
        }
        if (ArkValue.debuggable())
            KLog.debug(TAG, "releasLandscapePlayView   width = %d, height= %d", player.getVideoWidth(), player.getVideoHeight());

        // A zero height means the size is not known yet, so the style is left unchanged.
        if (player.getVideoHeight()==0) return;

        if (player.getVideoWidth() *1.0f / MathUtils2.max(player.getVideoHeight(),1) < 1.2 ) {
            if (screenStyle != 5){
                setDisplayScreenStyle(5);
            }
        } else {
            if (screenStyle != 2){
                setDisplayScreenStyle(2);
            }
        }
    }


    /**
     * Shows a toast only when there is no network at all. It returns false quietly when the
     * network is up but neither Wi-Fi nor a free-flow SIM allows playback, and also when the
     * player has no source URL.
     */
    public final boolean canPlay(){
        if (!ArkUtils.networkAvailable()) {
            ToastUtil.showToastResId(2131824796);
            return false;
        }
        if(!isNetworkAllowed()){
            return false;
        }
        if( player != null && !FP.empty(player.getSourceUrl())) {
            return true;
        }
        return false;
    }

    /**
     * Builds the play view on first use and reuses it afterwards, so every state method and every
     * container shares the same view.
     */
    public final ListLivePlayView getPlayView2(){
        if (playView == null){
            playView = new ListLivePlayView(context);
            playView.setOnReplayClickListener(new ListLivePlayView.OnReplayClickListener() {
                @Override
                public void onReplayClick() {
                    // Replay goes through the same network and source checks, so a tap with no
                    // network only shows the toast.
                    if(canPlay()) {
                        player.play();
                    }
                }
            });
        }
        return playView;
    }


    /**
     * Replaces the player field without releasing the previous one, so callers release first when
     * one exists. The new player has audio focus requests, the timer and hardware decoding turned
     * off. This object is its status listener.
     */
    public final void createPlayer(int streamType){
        Object cdnSetMask = KiwiVideoPlayerProxy.debugCdnHosts;
        IPlayerConfig.PlayerConfigBuilder builder = new IPlayerConfig.PlayerConfigBuilder();
        builder.setDecodeType(streamType);
        IPlayerConfig.PlayerConfig config = builder.build();
        player = new KiwiVideoPlayerProxy(context,config);
        player.setRequestAudioFocus(false);
        player.mute(muted);
        player.setPlayStateChangeListener(this);
        player.disableTimer();
        player.setHardwareDecode(false);
    }

    /**
     * Playback is allowed only on Wi-Fi or, on mobile data, with a free-flow SIM.
     */
    public final boolean isNetworkAllowed(){
        return NetworkUtils.isNetworkAvailable() &&
                (NetworkUtils.isWifiActive() || ServiceCenter2.getService(IFreeFlowModule.class).isFreeSimCard());
    }

    public final synchronized boolean hasNoPlayer(){
        return null == player;
    }

    public Runnable startPlayTask = new Runnable() {
        @Override
        public void run() {
            startPlay(false);
        }
    };
    /**
     * When isGoback is true, position 1 is passed instead of delay; the COMPLETED branch uses this
     * to replay.
     */
    public final void startPlay(boolean isGoback){
        if (!isNetworkAllowed()) {
            KLog.info(TAG,"[needPlay] net disabled");
            return;
        }

        // Missing data, a missing container or a cleared playEnabled flag releases instead of
        // starting. A startPlayTask still pending after cancelPlay therefore does nothing harmful.
        if (!playEnabled || playData == null || FP.empty(playData.getPlayUrl()) || container == null){
            KLog.info(TAG,"[needPlay] data is null");
            releasePlayer();
            return;
        }
        ListLivePlayView playView = getPlayView2();
        try {
            // The player and view are first detached from any earlier container so the shared view
            // can be added to the new one; addView would fail on a view that still has a parent.
            player.detachFromContainer();
            ViewInflater.removeFromParent(playView);
            if (attachCallback != null){
                // The attach callback is set before attachToContainer so it is in place when the
                // attach happens.
                player.setAttachCallBack(attachCallback.get());
            }
            container.addView(playView);
            player.attachToContainer(playView.getVideoLayout());
            playView.setKeepScreenOn(true);
            playView.setVisibility(View.VISIBLE);
            // The video stays hidden behind the loading indicator until the player reports PLAY.
            showLoadingState();
            if(isGoback) {
                player.setDataSourceWithPosition(playData, 0x1);
            } else {
                player.setDataSourceWithPosition(playData, delay);
            }
            KLog.info(TAG, "title:%s", playData);
        } catch (Exception e){
            KLog.info(TAG,"need play detachFromContainer is error");
        }
    }

    public final void showPlayingState() {
        getPlayView2().showTextureView();
        getPlayView2().showVideo(true);
    }

    public final void showLoadingState() {
        getPlayView2().showVideo(false);
        getPlayView2().showLoading();

    }

    public final void showError2(){
        getPlayView2().showError();
        getPlayView2().showVideo(false);
    }


    @Override
    public void onVideoSizeChanged(int videoWidth, int videoHeight) {
        updateDisplayStyleByRatio();
    }

    @Override
    public void notifyPlayStateChange(IVideoPlayerConstance.PlayerStatus oStatus, int extras) {
        KLog.info(TAG,"[notifyVideoEvent] playerStatus:%s, extra:%s", oStatus, extras);
        // Every status change cancels a pending timeout, so the timeout only fires if buffering
        // lasts timeoutMs with no further status.
        BaseApp.gMainHandler.removeCallbacks(timeoutReleaseTask);
        switch (oStatus) {
            case PLAY:
                if (statusCallback != null){
                    statusCallback.onPlay();
                }
                showPlayingState();
                break;
            case ERROR_IDLE:
                if (statusCallback != null){
                    statusCallback.onStopped();
                }
                //播放错误，不释放播放器，直接结束加载动画
                showError2();
                break;
            case BUFFERING_PLAY:
            case BUFFERING_PAUSE:
                if (statusCallback != null){
                    statusCallback.onStopped();
                }
                BaseApp.gMainHandler.postDelayed(timeoutReleaseTask,timeoutMs);
                showLoadingState();
                break;
            case COMPLETED:
                if (statusCallback != null){
                    statusCallback.onStopped();
                }
                //播放完成，streamType为2时从头重播，否则释放播放器
                KLog.info(TAG, "streamType == " + streamType);
                // Stream type 2 loops from the start. Other types release, which also clears
                // container and playData.
                if (streamType == 2) {
                    startPlay(true);
                } else {
                    releasePlayer();
                }
                break;
        }
    }

    /**
     * For stream type 2 the view stays in place with the error screen and the replay button.
     * Otherwise releasePlayer detaches the view and clears the target.
     */
    public Runnable timeoutReleaseTask = new Runnable() {
        @Override
        public void run() {
            // 缓冲状态下超过一定时间没有收到播放器状态变更消息，则回收播放器
            try {
                player.release();
            }catch (Exception e){
                KLog.info(TAG,"Timeout releasePlayer is error");
            }
            if (streamType == 2){
                showError2();
            }else {
                releasePlayer();
            }
        }
    };




    /**
     * Wrapped weakly; see attachCallback.
     */
    public void setAttachCallBack(AbstractKiwiVideoPlayerProxy.OnAttachCallBack callBack){
        attachCallback = new WeakReference<>(callBack);
    }

    public void play2(ViewGroup container, VodDefinitionInfo title, int streamType){
        playWithDelay(container,title,streamType, 1L);
    }

    public void playWithTitle(ViewGroup container, String title, int streamType){
        play2(container, new VodDefinitionInfo(title), streamType);
    }


    /**
     * Also the path for repeated calls: each call posts another startPlayTask without removing
     * earlier ones, and each run reads the latest stored fields.
     */
    public void playWithDelay(ViewGroup container, VodDefinitionInfo title, int streamType, long delay){
        prepareForStreamType(streamType);
        this.container = container;
        this.playData = title;
        this.streamType = streamType;
        this.delay = delay;
        BaseApp.gMainHandler.postDelayed(startPlayTask,50);
    }


    /**
     * Makes sure the player matches the stream type. With no player, type 2 and types 1 or 4
     * select different decode values, and anything else uses 2. An existing player is rebuilt when
     * type 2 needs player type value 3 or types 1 and 4 need 4.
     */
    public final void prepareForStreamType(int streamType){
        int needPT = 2;
        if(player == null) {
            if (streamType == 2) {
                needPT = ListSizeConfig.getSmallSpanCount();
            } else if (streamType == 1 || streamType == 4) {
                needPT = ListSizeConfig.getLargeSpanCount();
            }
            createPlayer(needPT);
        }else {
            if (streamType == 2 && player.getPlayerTypeValue() != 3) {
                releasePlayer();
                createPlayer(ListSizeConfig.getSmallSpanCount());
            } else if ((streamType == 1 || streamType == 4) && player.getPlayerTypeValue() != 4) {
                releasePlayer();
                createPlayer(ListSizeConfig.getLargeSpanCount());
            }
        }
    }


    /**
     * Stores the style so updateDisplayStyleByRatio can skip redundant updates.
     */
    public void setDisplayScreenStyle(int screenStyle){
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "updateVideoDisplayScreenStyle:" + screenStyle);
        }
        this.screenStyle = screenStyle;
        player.updateVideoDisplayScreenStyle(screenStyle);
    }

    /**
     * Only a playing player is paused, and only a paused one is resumed in resumePlayer.
     */
    public void pausePlayer(){
        if (player.getPlayerStatus() == IVideoPlayerConstance.PlayerStatus.PLAY){
            player.pause(false);
        }
    }

    /**
     * A null container acts as the "already released" marker, so a second call does nothing.
     * Resetting streamType to 0 means later completion or timeout handling takes the release path.
     * Errors are logged and swallowed.
     */
    public void releasePlayer(){
        try {
            if (container == null) return;
            if (ArkValue.debuggable()) {
                KLog.debug(TAG,"releasePlayer");
            }
            player.detachFromContainer();
            ViewInflater.removeFromParent(getPlayView2());
            playData = null;
            container = null;
            streamType = 0;
            player.release();
        } catch (Exception e){
            KLog.info(TAG,"releasePlayer is error");
        }
    }

    public void resumePlayer(){
        IVideoPlayerConstance.PlayerStatus oStatus = player.getPlayerStatus();
        if (IVideoPlayerConstance.PlayerStatus.PAUSE == oStatus) {
            player.resume();
        }
    }


    //是否静音
    public void setMute(boolean muted) {
        this.muted = muted;
        player.mute(muted);
    }

    public void enablePlay(){
        playEnabled = true;
    }

    /**
     * Clearing the flag first makes any queued startPlayTask release rather than start.
     */
    public void cancelPlay(){
        playEnabled = false;
        releasePlayer();
    }



}
