/*
 * Ties the live-room vote flow to an activity's lifecycle. onCreate registers on the event bus,
 * registers the result collector, builds the float-view info manager and watches push command
 * 6420. Each such push is decoded into a VoteInfo and rebroadcast as a VoteInfoWrapper event.
 * Start, end and close go to the collector, and the host callback creates, ends or removes the
 * icon container tagged with mVoteComponentId. onDestroy undoes the registrations and nulls the
 * collector, so later vote calls fall through their null checks. Activity and callback are held
 * weakly and re-read on each use.
 */
package com.duowan.live.live.living.vote.api;

import androidx.fragment.app.FragmentActivity;

import com.duowan.HUYA.VoteInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.duowan.live.live.living.vote.VoteDialogFragment;
import com.duowan.live.live.living.vote.VoteLivingInfoManager;
import com.duowan.live.live.living.vote.VoteResultCollector;
import com.duowan.live.live.living.vote.VoteStatus;
import com.duowan.networkmars.push.IPushWatcher;
import com.duowan.networkmars.push.TransmitService;
import com.duowan.taf.jce.JceInputStream;
import com.dallevex.live.service.IManager;

import java.lang.ref.WeakReference;

import app.core.LiveConfigManager;
import app.core.ModelData;
import app.core.VoteModelRefreshEvent;
import app.core.StatReporter2;
import app.core.VoteDismissEvent;
import app.core.VoteInfoWrapper;
import app.core.VoteRequest;

/**
 * @function:直播间投票盒子
 */
public class VoteLivingManager extends IManager implements IVoteLiving , IPushWatcher {

    public static final String TAG = "VoteLivingManager";

    /**
     * initVote reads the float view from this option object during onCreate, so
     * setVoteInfoFloatView has to be called before the manager is created.
     */
    public VoteOption mOption;
    /**
     * Held weakly so the manager does not keep the activity alive; each use calls get() again and
     * checks for null.
     */
    public WeakReference<FragmentActivity> mActivity;

    /**
     * Weak like the activity; setCallback replaces the reference.
     */
    public WeakReference<IVoteCallback> mCallback;

    /**
     * Set to null in onDestroy; the null checks in the vote methods then make later calls no-ops.
     */
    public VoteResultCollector mVoteResultCollector;
    /**
     * Created in initVote only while the float view is still reachable.
     */
    public VoteLivingInfoManager mVoteLivingInfoManager;

    /**
     * Passed to every host callback so the host knows which container to create, end or remove;
     * stays 0 until setVoteComponentId is called.
     */
    public int mVoteComponentId = 0;

    public VoteLivingManager(VoteOption options, FragmentActivity activity) {
        this(options, activity, null);
    }

    public VoteLivingManager(VoteOption options, FragmentActivity activity, IVoteCallback callback) {
        // The collector exists from construction, but it only starts listening when onCreate calls
        // register.
        mVoteResultCollector = new VoteResultCollector();
        mOption = options;
        mActivity = new WeakReference<>(activity);
        mCallback = new WeakReference<>(callback);
    }


    private void initVote() {
        if (mOption.mVoteInfoFloatView.get() != null) {
            mVoteLivingInfoManager = new VoteLivingInfoManager(mOption.mVoteInfoFloatView.get(), this);
            // The info view is laid out against the video width and height from LiveConfigManager.
            mVoteLivingInfoManager.setScreenSize(LiveConfigManager.getInstance().getVideoWidth3(), LiveConfigManager.getInstance().getVideoHeight3());
            mVoteLivingInfoManager.registerEvents();
        }
    }

    @Override
    public ModelData getCurrentVoteModel() {
        if (mVoteResultCollector != null) {
            return mVoteResultCollector.getCurrentResult();
        }
        return null;
    }

    @Override
    public boolean isVoteStarted() {
        if (mVoteResultCollector != null) {
            return mVoteResultCollector.isVoting();
        }
        return false;
    }

    @Override
    public void onCastPush(int cmd, byte[] buffer) {
        // Only command 6420 is handled; any other command that reaches this watcher is dropped.
        if (cmd == 6420) {
            onGiftVotePanel(buffer);
        }
    }

    /**
     * Decodes the raw push bytes as a Jce VoteInfo, logs it, then sends it on the event bus
     * wrapped in VoteInfoWrapper for subscribers.
     */
    private void onGiftVotePanel(byte[] buffer) {
        VoteInfo voteInfo = new VoteInfo();
        JceInputStream is = new JceInputStream(buffer);
        voteInfo.readFrom(is);
        L.info(TAG, "onGiftVotePanel, %s", voteInfo.toString());
        ArkUtils.send(new VoteInfoWrapper(voteInfo));
    }

    /**
     * The order is bus registration, then collector registration, then info manager setup, then
     * the push watch. If TransmitService is unavailable, no push subscription is made.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        ArkUtils.register(this);
        mVoteResultCollector.register();
        initVote();
        TransmitService transmitService = TransmitService.getInstance();
        if (transmitService != null) {
            transmitService.registerWatcher(this, 6420);
        }
    }

    /**
     * Mirrors onCreate. The collector is unregistered and disposed before being nulled, and the
     * watcher is removed with the same command it was registered with.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ArkUtils.unregister(this);
        if (null != mVoteResultCollector) {
            mVoteResultCollector.unregister();
            mVoteResultCollector.dispose();
        }
        if (mVoteLivingInfoManager != null) {
            mVoteLivingInfoManager.release();
        }
        mVoteResultCollector = null;
        TransmitService transmitService = TransmitService.getInstance();
        if (transmitService != null) {
            transmitService.unregisterWatcher(this, 6420);
        }
    }

    @Override
    public void onShowVoteDialog() {
        StatReporter2.event("Click/Live2/Voting","点击/直播间/投票");
        showVoteDialog();
    }

    /**
     * Opens only if the activity and callback are still alive and the host allows a start. The
     * info manager is suspended while the dialog is up and resumed by onVoteDialogDismiss.
     */
    @Override
    public void showVoteDialog() {
        if (mActivity.get() != null && null != mCallback.get() && mCallback.get().canVoteStart()) {
            mVoteLivingInfoManager.suspend();
            VoteDialogFragment voteDialogFragment = VoteDialogFragment.getInstance(mActivity.get().getSupportFragmentManager());
            voteDialogFragment.show(mActivity.get().getSupportFragmentManager());
            voteDialogFragment.setLingPresenter(this);
        }

    }

    @IASlot(executorID = 1)
    public void onVoteDialogDismiss(VoteDismissEvent event){
        mVoteLivingInfoManager.resume();
    }

    /**
     * Only the END status is forwarded; the host's onVoteEnd gets the current component id.
     */
    @IASlot(executorID = 1)
    public void onVoteModelRefresh(VoteModelRefreshEvent voteModelRefreshEvent) {
        if (voteModelRefreshEvent.model.status == VoteStatus.END) { //投票结束
            if(mCallback.get() != null){
                mCallback.get().onVoteEnd(mVoteComponentId);
            }
        }
    }

    @Override
    public void onVoteClose() {
        if (mVoteResultCollector != null) {
            mVoteResultCollector.cancel();
            // The callback may already be collected, so it is checked as in onVoteModelRefresh.
            IVoteCallback callback = mCallback.get();
            if (callback != null) {
                callback.removeVoteIconContainer(mVoteComponentId);
            }
        }
    }

    @Override
    public void onVoteEnd() {
        if (mVoteResultCollector != null) {
            mVoteResultCollector.finish();
        }
    }

    /**
     * The collector is started before the host is asked for a container. If the callback is gone
     * or it returns null, no icon is attached, but the collector still runs.
     */
    @Override
    public void onVoteStart(VoteRequest config) {
        if (mVoteResultCollector != null) {
            mVoteResultCollector.start(config);
        }

        IVoteCallback callback = mCallback.get();
        if (callback == null) {
            return;
        }
        IVoteIconContainer container = callback.createVoteIconContainer(mVoteComponentId);
        if(container==null){
            return;
        }
        mVoteLivingInfoManager.setIconContainer(container);

    }

    public void setCallback(IVoteCallback callback) {
        mCallback = new WeakReference<>(callback);
    }

    public void setVoteComponentId(int markId) {
        mVoteComponentId = markId;
    }
}
