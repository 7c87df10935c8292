/*
 * Resolution picker panel that loads the ticket by video id in immersive mode or by context
 * otherwise, and lists the definitions from ResolutionStrategy.getUIDefinitions. A choice saves
 * the preference and reports the click. If ticket, URL and player are present and the choice is
 * new, the player restarts on the new definition and the ticket stores the new URL. register and
 * unRegister tie the list to video id changes, and show resyncs the selection with the ticket's
 * URL.
 */
package com.duowan.kiwi.videocontroller.panel;

import com.duowan.HUYA.VideoDefinition;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.hyvideoview.simple.ResolutionStrategy;
import com.duowan.kiwi.videocontroller.R;
import com.duowan.kiwi.videocontroller.data.IHYVideoDataModule;
import com.duowan.kiwi.videocontroller.data.IHYVideoTicket;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayer;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayerConstance;
import com.duowan.kiwi.videoplayer.util.IPlayControllerAction;

import app.core.ServiceCenter2;
import app.core.VodDefinitionInfo;

public class ResolutionPanelNode extends MultiPanelNode<ResolutionPanelAdapter> implements ResolutionPanelAdapter.ResolutionChangeListener {

    public static final String TAG = ResolutionPanelNode.class.getSimpleName();

    /**
     * The playback info last applied or seen; show compares it to the ticket's URL by reference.
     */
    public VodDefinitionInfo mNewUrl;

    /**
     * 0 means the ticket is found by context; FROM_IMMERSIVE_PLAY makes it be found by mVid.
     */
    public int mFrom = 0;

    public long mVid;

    public static final int FROM_IMMERSIVE_PLAY = 1;

    public ResolutionPanelNode() {}

    public ResolutionPanelNode(int from, long vid) {
        this.mFrom = from;
        this.mVid = vid;
    }

    @Override
    public void getVideoTicket() {
        if(mFrom == FROM_IMMERSIVE_PLAY){
            mHYVideoTicket = ServiceCenter2.getService(IHYVideoDataModule.class).getVideoTicket(mVid);
        }else {
            super.getVideoTicket();
        }
    }

    /**
     * Panel layout; the row layout is passed separately to the adapter in createAdapter.
     */
    @Override
    public int getLayoutId() {
        return R.layout.item_panel_line;
    }

    @Override
    public ResolutionPanelAdapter createAdapter() {
        // The ticket's current URL gives the initial selection.
        return new ResolutionPanelAdapter(ResolutionStrategy.getUIDefinitions(mHYVideoTicket.getVideoDefinitions()), mHYVideoTicket.getPlayerUrl(), R.layout.item_resolution_panel_line, this);
    }

    /**
     * 是否在选择完成后隐藏
     */
    public Boolean hideWhenChoose() {
        return true;
    }

    @Override
    public void onRateChoice(boolean checked, VideoDefinition rate, boolean isAuto) {
        // The preference is saved and the action reported before any null check, so a repeated or
        // failed choice still updates the stored setting.
        ResolutionStrategy.updateResolutionKey(rate, isAuto);
        if (mIPlayControllerAction != null) {
            mIPlayControllerAction.handleAction(IPlayControllerAction.Action.ACTION_CLICK_SELECT_DEFINITION, null);
        }
        if (mHYVideoTicket == null) {
            KLog.error(TAG, "onRateChoice videoTicket is null");
            return;
        }
        if (mHYVideoTicket.getPlayerUrl() == null) {
            KLog.error(TAG, "onRateChoice url is null");
            return;
        }
        if (mIVideoPlayer == null) {
            KLog.error(TAG, "onRateChoice mIVideoPlayer is null");
            return;
        }
        // Unchecked means the tapped row was already selected: rows are rebound and the panel
        // closes without restarting the player.
        if (!checked) {//当点击已选中项时
            mAdapter.notifyDataSetChanged();
            if (hideWhenChoose()) {
                hide();
            }
            KLog.error(TAG, "onRateChoice changed is false");
            return;
        }
        KLog.error(TAG, "onRateChoice changed is changed: " + checked + " rate.sDefinition: " + rate.sDefinition + " auto: " + isAuto);
        // Built from the ticket's full definition list and the chosen definition's sDefinition.
        mNewUrl = new VodDefinitionInfo(mHYVideoTicket.getVideoDefinitions(), rate.sDefinition, mHYVideoTicket.getVideoId());
        long currentPosition = mIVideoPlayer.getCurrentPosition();
        /**
         * 播放已完成时从开始位置播放
         */
        boolean over = mIVideoPlayer.getPlayerStatus() == IVideoPlayerConstance.PlayerStatus.COMPLETED;
        // A completed video restarts from 0; otherwise it resumes at the current position, e.g.
        // 35000 resumes at 35000.
        mIVideoPlayer.setDataSourceAndPrepare(mNewUrl, over ? 0 : currentPosition, isAuto);

        // Storing the same object on the ticket lets show() find mNewUrl unchanged and skip a
        // redundant refresh.
        mHYVideoTicket.setPlayerUrl(mNewUrl);
        if (mAdapter != null) {
            mAdapter.updateCurrentUrl(mNewUrl);
        }
        if (hideWhenChoose()) {
            hide();
        }
    }

    @Override
    public void register() {
        super.register();
        if (mHYVideoTicket != null) {
            mHYVideoTicket.bindingVideoId(this, new ViewBinder<ResolutionPanelNode, Long>() {
                @Override
                public boolean bindView(ResolutionPanelNode viewModel, Long aLong) {
                    // Only a positive id reloads the definitions and selection from the ticket.
                    if (aLong > 0 && mAdapter != null && mHYVideoTicket != null) {
                        mAdapter.updateVideoDefinitions(ResolutionStrategy.getUIDefinitions(mHYVideoTicket.getVideoDefinitions()), mHYVideoTicket.getPlayerUrl());
                    }
                    return false;
                }

            });
        }
    }

    public void show() {
        super.show();
        // Compared by reference, so any different object, even with equal content, refreshes the
        // selection.
        if (mHYVideoTicket != null && mNewUrl != mHYVideoTicket.getPlayerUrl()) {
            mNewUrl = mHYVideoTicket.getPlayerUrl();
            if (mAdapter != null) {
                mAdapter.updateCurrentUrl(mNewUrl);
            }
        }
    }

    @Override
    public void unRegister() {
        super.unRegister();
        if (mHYVideoTicket != null) {
            // Stops the video id callbacks bound in register.
            mHYVideoTicket.unbindingVideoId(this);
        }
    }
}
