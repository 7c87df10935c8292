/*
 * Holds the observable state of one video: its item data, counters, cover, publisher,
 * recommendations, play URL, speed, play status and highlight dots. Each value sits in a
 * DependencyProperty, and views attach to and detach from it through a matching binding/unbinding
 * pair that goes through BindingHelper. Data comes in through initialVideoInfo or
 * fetchVideoInfoFromNewData for the video item, initPresenterTicket for the publisher and
 * initRecommendInfoTicket for related videos, and the update methods then change single values.
 * Where a value lives both in a property and inside the stored VideoShowItem or VideoAuthorInfo,
 * the setters write both so readers of either see the same value.
 */
package com.duowan.kiwi.videocontroller.data;

import com.duowan.HUYA.VideoDefinition;
import com.duowan.HUYA.VideoRealTimeHighlightDot;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.floatingvideo.data.Model.VideoShowItem;
import com.duowan.kiwi.floatingvideo.data.ReportInfoData;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayerConstance.PlayerStatus;
import com.duowan.kiwi.videoview.rotation.SensorHelper;
import com.duowan.kiwi.videoview.video.bean.VideoAuthorInfo;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.core.BindingHelper;
import app.core.VodDefinitionInfo;

public class HYVideoTicket implements IHYVideoTicket {
    public static final String TAG = "HYVideoTicket";
    //保存当前视频的具体信息
    public DependencyProperty<VideoShowItem> mHYVideoInfo = new DependencyProperty<VideoShowItem>();

    /**
     * Starts as an empty string; initialVideoInfo and fetchVideoInfoFromNewData replace it with
     * the item's cover.
     */
    public DependencyProperty<String> mVideoCoverUrl = new DependencyProperty<String>("");

    /**
     * Starts at 0 and is set only by initialVideoInfo; the in-place branch of
     * fetchVideoInfoFromNewData leaves it alone because the vid already matches there.
     */
    public DependencyProperty<Long> mVideoId = new DependencyProperty<Long>(0L);

    /**
     * isVerticalVideo tests this against 1, so the default 0 counts as not vertical.
     */
    public DependencyProperty<Integer> mVideoDirection = new DependencyProperty<Integer>(0);//1 竖屏

    /**
     * Mirrors VideoShowItem.iOpt; updateMomentOpt keeps the two in step, as the favor and step-on
     * counterparts do below.
     */
    public DependencyProperty<Integer> mMomentOpt = new DependencyProperty<Integer>(0);

    public DependencyProperty<Integer> mMomentFavorCount = new DependencyProperty<Integer>(0);

    public DependencyProperty<Integer> mMomentStepOnCount = new DependencyProperty<Integer>(0);

    /**
     * Mirrors the item's aid.
     */
    public DependencyProperty<Long> mPresenterUid = new DependencyProperty<Long>(0L);

    //视频Publisher的信息
    public DependencyProperty<VideoAuthorInfo> mPublisherInfo = new DependencyProperty<VideoAuthorInfo>(new VideoAuthorInfo());

    /**
     * Kept next to the publisher's own subscribe flag; initPresenterTicket seeds it and
     * updatePublishSubscribe changes both.
     */
    public DependencyProperty<Boolean> mSubscribeState = new DependencyProperty<Boolean>(false);

    public DependencyProperty<Boolean> mIsOpenLivePush = new DependencyProperty<Boolean>(false);

    //推荐视频列表
    public DependencyProperty<List<VideoShowItem>> mRecommendVideoList = new DependencyProperty<List<VideoShowItem>>(null);

    public DependencyProperty<ReportInfoData> mMomentReportInfo = new DependencyProperty<ReportInfoData>(null);

    /**
     * Current play definition; see setPlayerUrl for how setting the same value again still reaches
     * bound views.
     */
    public DependencyProperty<VodDefinitionInfo> mKUrl = new DependencyProperty<VodDefinitionInfo>();

    /**
     * Playback rate, 1.0 until setTrickPlaySpeed changes it.
     */
    public DependencyProperty<Double> mTrickPlaySpeed = new DependencyProperty<Double>(1.0);

    public DependencyProperty<List<VideoRealTimeHighlightDot>> mRealTimeHighlightDotList = new DependencyProperty<List<VideoRealTimeHighlightDot>>(null);

    /**
     * Reads as PLAY before any setPlayStatus call.
     */
    public DependencyProperty<PlayerStatus> mPlayStatus = new DependencyProperty<PlayerStatus>(PlayerStatus.PLAY);

    /**
     * Plain field, not a property: nobody is notified when setSensorToContext replaces it.
     */
    public SensorHelper mSensorHelper;

    /**
     * Each binding method attaches the view to one property through BindingHelper and the matching
     * unbinding method detaches it; pair them on the same view object.
     */
    @Override
    public <V> void bindingRecommendVideoInfo(V view, ViewBinder<V, List<VideoShowItem>> binder) {
        BindingHelper.bindingView(view, mRecommendVideoList, binder);
    }

    @Override
    public <V> void unbindingRecommendVideoInfo(V view) {
        BindingHelper.unbinding(view, mRecommendVideoList);
    }

    @Override
    public <V> void bindingPublisherInfo(V view, ViewBinder<V, VideoAuthorInfo> binder) {
        BindingHelper.bindingView(view, mPublisherInfo, binder);
    }

    @Override
    public <V> void unbindingPublisherInfo(V view) {
        BindingHelper.unbinding(view, mPublisherInfo);
    }

    @Override
    public <V> void bindingOpenLivePush(V view, ViewBinder<V, Boolean> binder) {
        BindingHelper.bindingView(view, mIsOpenLivePush, binder);
    }

    @Override
    public <V> void unbindingOpenLivePush(V view) {
        BindingHelper.unbinding(view, mIsOpenLivePush);
    }

    @Override
    public <V> void bindingSubscribeState(V view, ViewBinder<V, Boolean> binder) {
        BindingHelper.bindingView(view, mSubscribeState, binder);
    }

    @Override
    public <V> void unbindingSubscribeState(V view) {
        BindingHelper.unbinding(view, mSubscribeState);
    }

    @Override
    public <V> void bindingMomentFavorCount(V view, ViewBinder<V, Integer> binder) {
        BindingHelper.bindingView(view, mMomentFavorCount, binder);
    }

    @Override
    public <V> void unbindingMomentFavorCount(V view) {
        BindingHelper.unbinding(view, mMomentFavorCount);
    }

    @Override
    public <V> void bindingMomentStepOnCount(V view, ViewBinder<V, Integer> binder) {
        BindingHelper.bindingView(view, mMomentStepOnCount, binder);
    }

    @Override
    public <V> void unbindingMomentStepOnCount(V view) {
        BindingHelper.unbinding(view, mMomentStepOnCount);
    }

    @Override
    public <V> void bindingMomentOpt(V view, ViewBinder<V, Integer> binder) {
        BindingHelper.bindingView(view, mMomentOpt, binder);
    }

    @Override
    public <V> void unbindingMomentOpt(V view) {
        BindingHelper.unbinding(view, mMomentOpt);
    }

    @Override
    public <V> void bindingVideoDirection(V view, ViewBinder<V, Integer> binder) {
        BindingHelper.bindingView(view, mVideoDirection, binder);
    }

    @Override
    public <V> void unbindingVideoDirection(V view) {
        BindingHelper.unbinding(view, mVideoDirection);
    }

    @Override
    public <V> void bindingVideoCoverUrl(V view, ViewBinder<V, String> binder) {
        BindingHelper.bindingView(view, mVideoCoverUrl, binder);
    }

    @Override
    public <V> void unbindingVideoCoverUrl(V view) {
        BindingHelper.unbinding(view, mVideoCoverUrl);
    }

    @Override
    public <V> void bindingPresenterUid(V view, ViewBinder<V, Long> binder) {
        BindingHelper.bindingView(view, mPresenterUid, binder);
    }

    @Override
    public <V> void unbindingPresenterUid(V view) {
        BindingHelper.unbinding(view, mPresenterUid);
    }

    @Override
    public <V> void bindingVideoId(V view, ViewBinder<V, Long> binder) {
        BindingHelper.bindingView(view, mVideoId, binder);
    }

    @Override
    public <V> void unbindingVideoId(V view) {
        BindingHelper.unbinding(view, mVideoId);
    }

    @Override
    public <V> void bindingVideoInfo(V view, ViewBinder<V, VideoShowItem> binder) {
        BindingHelper.bindingView(view, mHYVideoInfo, binder);
    }

    @Override
    public <V> void unbindingVideoInfo(V view) {
        BindingHelper.unbinding(view, mHYVideoInfo);
    }

    @Override
    public VideoShowItem getHyVideoInfo() {
        return mHYVideoInfo.get();
    }

    @Override
    public String getVideoCoverUrl() {
        String videoCoverUrl = mVideoCoverUrl.get();

        return videoCoverUrl;
    }

    /**
     * Unboxes the Long property, which holds 0 until a video item is loaded.
     */
    @Override
    public long getVideoId() {
        return mVideoId.get();
    }

    @Override
    public long getPresenterUid() {
        return mPresenterUid.get();
    }

    /**
     * Fills gaps in an incoming item from the one it replaces: a null enterSource or an isTop of
     * -1 is taken from the current item. For example, a current isTop of 1 and an incoming -1
     * leave the incoming item with isTop 1. It changes the argument itself and must run before
     * mHYVideoInfo is overwritten, since it reads the old item from there; with no current item
     * nothing is copied.
     */
    private void syncVideoInfo(VideoShowItem videoShowItem) {
        VideoShowItem oldVideoInfo = mHYVideoInfo.get();
        if (oldVideoInfo != null) {
            if (videoShowItem.enterSource == null) {
                videoShowItem.enterSource = oldVideoInfo.enterSource;
            }
            if (videoShowItem.isTop == -1) {
                videoShowItem.isTop = oldVideoInfo.isTop;
            }
        }
    }

    /**
     * Null when no video item is loaded.
     */
    @Override
    public List<VideoDefinition> getVideoDefinitions() {
        return getHyVideoInfo() != null ? getHyVideoInfo().mVideoDefinitions : null;
    }

    /**
     * Two items count as the same video when vid, aid, iVideoType and the definition lists all
     * match; the list check calls equals on the old item's list, so that list is expected to be
     * non-null. Either item being null gives false.
     */
    private boolean isEqualVideoItem(VideoShowItem oldVideoItem, VideoShowItem newVideoItem) {
        if (oldVideoItem != null && newVideoItem != null) {
            if (oldVideoItem.vid == newVideoItem.vid && oldVideoItem.aid == newVideoItem.aid
                    && oldVideoItem.mVideoDefinitions.equals(newVideoItem.mVideoDefinitions) && oldVideoItem.iVideoType == newVideoItem.iVideoType) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the whole video state: gaps are filled from the previous item first, then counters,
     * cover and uid are set, then the item itself, then direction and vid. A null item changes
     * nothing.
     */
    @Override
    public void initialVideoInfo(@NotNull VideoShowItem videoShowItem) {
        if (videoShowItem != null) {
            syncVideoInfo(videoShowItem);
            mMomentOpt.set(videoShowItem.iOpt);
            mMomentFavorCount.set(videoShowItem.iFavorCount);
            mMomentStepOnCount.set(videoShowItem.iStepOnCount);
            mVideoCoverUrl.set(videoShowItem.cover);
            mPresenterUid.set(videoShowItem.aid);
            mHYVideoInfo.set(videoShowItem);
            mVideoDirection.set(videoShowItem.mVideoDirection);
            mVideoId.set(videoShowItem.vid);
        }
    }

    /**
     * When the incoming item is the same video as the stored one, its fields are copied into the
     * stored object and only the derived properties are set, so mHYVideoInfo keeps its instance
     * and is not set again, and enterSource and isTop stay as stored. Every other case, including
     * no stored item, goes through initialVideoInfo. A null argument ends as a no-op there,
     * because isEqualVideoItem returns false and initialVideoInfo skips null.
     */
    @Override
    public void fetchVideoInfoFromNewData(@NotNull VideoShowItem videoShowItem) {
        if (mHYVideoInfo.get() != null && isEqualVideoItem(mHYVideoInfo.get(), videoShowItem)) {
            mHYVideoInfo.get().aid = videoShowItem.aid;
            mHYVideoInfo.get().momId = videoShowItem.momId;
            mHYVideoInfo.get().vid = videoShowItem.vid;
            mHYVideoInfo.get().mVideoDefinitions = videoShowItem.mVideoDefinitions;
            mHYVideoInfo.get().cover = videoShowItem.cover;
            mHYVideoInfo.get().iOpt = videoShowItem.iOpt;
            mHYVideoInfo.get().iFavorCount = videoShowItem.iFavorCount;
            mHYVideoInfo.get().iStepOnCount = videoShowItem.iStepOnCount;
            mHYVideoInfo.get().actorUid = videoShowItem.actorUid;
            mHYVideoInfo.get().actorNick = videoShowItem.actorNick;
            mHYVideoInfo.get().mVideoDirection = videoShowItem.mVideoDirection;
            // Setting the properties after the copy lets views bound to them update even though
            // mHYVideoInfo itself is not set.
            mVideoDirection.set(videoShowItem.mVideoDirection);
            mMomentFavorCount.set(videoShowItem.iFavorCount);
            mMomentStepOnCount.set(videoShowItem.iStepOnCount);
            mMomentOpt.set(videoShowItem.iOpt);
            mVideoCoverUrl.set(videoShowItem.cover);
            mPresenterUid.set(videoShowItem.aid);
        } else {
            initialVideoInfo(videoShowItem);
        }
    }

    /**
     * Does nothing until publisher info is present; then the bound flag and the publisher object's
     * own flag change together.
     */
    @Override
    public void updatePublishSubscribe(boolean state) {
        if (mPublisherInfo.get() != null) {
            mSubscribeState.set(state);
            mPublisherInfo.get().setISubscribeStatus(state);
        }
    }

    @Override
    public void updateLivePushStatus(boolean status) {
        if (mPublisherInfo.get() != null) {
            mIsOpenLivePush.set(status);
            mPublisherInfo.get().setOpenLivePush(status);
        }
    }

    /**
     * The stored item, when present, gets the same count so getHyVideoInfo agrees with the
     * property; the property is set even when no item is loaded.
     */
    @Override
    public void updateMomentFavorCount(int value) {
        if (mHYVideoInfo.get() != null) {
            mHYVideoInfo.get().iFavorCount = value;
        }
        mMomentFavorCount.set(value);
    }

    @Override
    public void updateMomentStepOnCount(int value) {
        if (mHYVideoInfo.get() != null) {
            mHYVideoInfo.get().iStepOnCount = value;
        }
        mMomentStepOnCount.set(value);
    }

    @Override
    public void updateMomentOpt(int value) {
        if (mHYVideoInfo.get() != null) {
            mHYVideoInfo.get().iOpt = value;
        }
        mMomentOpt.set(value);
    }

    @Override
    public void setPlayStatus(PlayerStatus status) {
        mPlayStatus.set(status);
    }


    /**
     * Resets only publisher and recommendation state, leaving the video item, counters, URL and
     * play status as they are.
     */
    @Override
    public void resetMomentAttachInfo() {
        mRecommendVideoList.reset();
        mPublisherInfo.reset();
        mSubscribeState.reset();
        mIsOpenLivePush.reset();
    }

    @Override
    public <V> void bindingPlayStatus(V view, ViewBinder<V, PlayerStatus> binder) {
        BindingHelper.bindingView(view, mPlayStatus, binder);
    }

    @Override
    public <V> void unBindingPlayStatus(V view) {
        BindingHelper.unbinding(view, mPlayStatus);
    }

    @Override
    public PlayerStatus getPlayStatus() {
        return mPlayStatus.get();
    }

    /**
     * True only when the direction is exactly 1.
     */
    @Override
    public boolean isVerticalVideo() {
        return (mVideoDirection != null && mVideoDirection.get() == 1);
    }

    @Override
    public <V> void bindingPlayerUrl(V view, ViewBinder<V, VodDefinitionInfo> binder) {
        BindingHelper.bindingView(view, mKUrl, binder);
    }

    @Override
    public <V> void unbindingPlayerUrl(V view) {
        BindingHelper.unbinding(view, mKUrl);
    }

    /**
     * The old value is read before the set; if the new definition equals it, reNotify is called so
     * bound views hear about it again, for example when the same definition is chosen twice.
     * Setting null never re-notifies.
     */
    @Override
    public void setPlayerUrl(VodDefinitionInfo vodDefinitionInfo) {
        VodDefinitionInfo oldDefinitionInfo = mKUrl.get();
        mKUrl.set(vodDefinitionInfo);
        if (vodDefinitionInfo != null && vodDefinitionInfo.equals(oldDefinitionInfo)) {
            mKUrl.reNotify();
        }
    }

    @Override
    public VodDefinitionInfo getPlayerUrl() {
        return mKUrl.get();
    }

    @Override
    public VideoAuthorInfo getPublisherInfo() {
        return mPublisherInfo.get();
    }

    /**
     * A null argument is logged and ignored. A new VideoAuthorInfo built from the argument is
     * stored, so later updatePublishSubscribe and updateLivePushStatus calls change that instance,
     * not the caller's, and the two flag properties are seeded from the argument.
     */
    @Override
    public void initPresenterTicket(VideoAuthorInfo videoAuthorInfo) {
        if (videoAuthorInfo == null) {
            KLog.error(TAG, "initPresenterTicket VideoAuthorInfo is null");
            return;
        }
        mPublisherInfo.set(new VideoAuthorInfo(videoAuthorInfo));
        mIsOpenLivePush.set(videoAuthorInfo.isOpenLivePush);
        mSubscribeState.set(videoAuthorInfo.subscribe_state);
    }

    /**
     * Stores the list as given; null is accepted and equals the default.
     */
    @Override
    public void initRecommendInfoTicket(List<VideoShowItem> relatedLiveInfoValue) {
        KLog.info("devlog", "initRecommendInfoTicket");
        mRecommendVideoList.set(relatedLiveInfoValue);
    }

    @Override
    public List<VideoShowItem> getRecommendVideoInfo() {
        return mRecommendVideoList.get();
    }

    @Override
    public void setSensorToContext(SensorHelper sensorToContext) {
        mSensorHelper = sensorToContext;
    }

    @Override
    public SensorHelper getSensorTool() {
        return mSensorHelper;
    }


    @Override
    public void setTrickPlaySpeed(double rate) {
        mTrickPlaySpeed.set(rate);
    }

    @Override
    public double getTrickPlaySpeed() {
        return mTrickPlaySpeed.get();
    }

    /**
     * Replaces the list that views bound through bindingRealTimeHighlight observe.
     */
    @Override
    public void initRealTimeHighlightDot(List<VideoRealTimeHighlightDot> highlightDots) {
        mRealTimeHighlightDotList.set(highlightDots);
    }

    @Override
    public <V> void bindingTrickPlaySpeed(V view, ViewBinder<V, Double> binder) {
        BindingHelper.bindingView(view, mTrickPlaySpeed, binder);
    }

    @Override
    public <V> void unbindingTrickPlaySpeed(V view) {
        BindingHelper.unbinding(view, mTrickPlaySpeed);
    }

    @Override
    public <V> void bindingRealTimeHighlight(V view, ViewBinder<V, List<VideoRealTimeHighlightDot>> binder) {
        BindingHelper.bindingView(view, mRealTimeHighlightDotList, binder);
    }

    @Override
    public <V> void unbindingRealTimeHighlight(V view) {
        BindingHelper.unbinding(view, mRealTimeHighlightDotList);
    }


}
