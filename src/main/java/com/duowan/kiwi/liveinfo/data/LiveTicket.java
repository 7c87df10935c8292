/*
 * Holds the details of one live room as observable DependencyProperty values plus a few plain
 * fields, and implements ILiveTicket over them. Callers write through setters, two of which change
 * their input first (setSubSid and setOnlineCount). They read through getters and attach view
 * binders to single properties through BindingHelper. The room-kind checks, such as isMobileLive
 * and isGameRoom, are worked out from the source type and screen type codes; isTvLiveRoom also
 * reads a dynamic config switch. reset pauses the observers of most properties before restoring
 * their starting values and leaves them paused; only resumeDependencyProperty resumes them. Corner
 * mark data is stored as a JSON string and parsed on first read into a cached list.
 */
package com.duowan.kiwi.liveinfo.data;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.duowan.HUYA.CornerMark;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.liveinfo.api.VideoStyle;
import com.google.gson.reflect.TypeToken;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.MathUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.core.BindingHelper;
import app.core.RouterTools;
import app.core.ServiceCenter2;

public class LiveTicket implements ILiveTicket {

    private static final String TAG = "LiveTicket";

    /**
     * The constructor argument of each property is the value it starts with and the value reset()
     * returns it to. Getters unbox these Long, Integer and Boolean values into primitives.
     */
    public DependencyProperty<Long> mSid = new DependencyProperty<Long>(0l);
    public DependencyProperty<Long> mSubSid = new DependencyProperty<Long>(0l);
    public DependencyProperty<Long> mOnlineCount = new DependencyProperty<Long>(0l);
    public DependencyProperty<Long> mPresenterUid = new DependencyProperty<Long>(0l);
    public DependencyProperty<String> mPresenterName = new DependencyProperty<String>(null);
    public DependencyProperty<String> mPresenterAvatar = new DependencyProperty<String>("");
    public DependencyProperty<String> mLiveDesc = new DependencyProperty<String>("");
    /**
     * Starts as a VideoStyle built from 0L rather than null, so getVideoStyle on a new ticket
     * returns an object.
     */
    public DependencyProperty<VideoStyle> mVideoStyle = new DependencyProperty<VideoStyle>(new VideoStyle(0l));
    /**
     * mGameId and mRecentGameId start at -1, so a game id of 0 that was set explicitly differs
     * from the starting value. isGameIdDefault and isRecentGameIdDefault ask the property itself.
     */
    public DependencyProperty<Integer> mGameId = new DependencyProperty<Integer>(-1);
    public DependencyProperty<Integer> mRecentGameId = new DependencyProperty<Integer>(-1);
    /**
     * mIsLiving, mIsBeginLiving and mHasVerified start true, while mIsRoomSecret and
     * mCopyrightLimit start false.
     */
    public DependencyProperty<Boolean> mIsLiving = new DependencyProperty<Boolean>(true);
    /**
     * mSourceType and mScreenType are the only inputs to isVideoRotate, isMobileLive,
     * isMobileLiveRoom, isFMLiveRoom, isStarShowRoom, isGameRoom, justGameRoom, isMatchLiveRoom
     * and isLinkVideoLiveRoom. isTvLiveRoom uses mSourceType together with a config value.
     */
    public DependencyProperty<Integer> mSourceType = new DependencyProperty<Integer>(0);
    public DependencyProperty<Integer> mScreenType = new DependencyProperty<Integer>(0);
    public DependencyProperty<Long> mLiveId = new DependencyProperty<Long>(0l);
    public DependencyProperty<String> mScreenShot = new DependencyProperty<String>("");
    public DependencyProperty<Integer> mStartTime = new DependencyProperty<Integer>(0);
    public DependencyProperty<String> mGameName = new DependencyProperty<String>("");
    public DependencyProperty<Boolean> mIsBeginLiving = new DependencyProperty<Boolean>(true);
    public DependencyProperty<String> mTraceSource = new DependencyProperty<String>(null);
    public DependencyProperty<String> mTagId = new DependencyProperty<String>(null);
    public DependencyProperty<Long> mYYId = new DependencyProperty<Long>(0l);
    public DependencyProperty<Long> mRoomId = new DependencyProperty<Long>(0l);
    public DependencyProperty<Boolean> mIsRoomSecret = new DependencyProperty<Boolean>(false);
    public DependencyProperty<Boolean> mHasVerified = new DependencyProperty<Boolean>(true);
    public DependencyProperty<String> mPassword = new DependencyProperty<String>(null);
    public DependencyProperty<Boolean> mCopyrightLimit = new DependencyProperty<Boolean>(false);
    public DependencyProperty<String> mCopyrightPrompt = new DependencyProperty<String>(null);
    /**
     * Starts at -1 and returns to -1 on reset; copyFrom does not carry it over.
     */
    public DependencyProperty<Integer> mFreezeLevel = new DependencyProperty<Integer>(-1);

    /**
     * mRankId and mVContext are copied by copyFrom, but reset() leaves both as they are, and
     * neither is among the paused or resumed properties.
     */
    public DependencyProperty<Integer> mRankId = new DependencyProperty<Integer>(0);
    public DependencyProperty<String> mVContext = new DependencyProperty<String>("");

    /**
     * A plain int with no observers. It reads 0 on a newly built ticket and 200 after reset(), and
     * getBgReplaceWay and setBgReplaceWay read and write it directly.
     */
    public int mBgChangeWay;
    /**
     * mEntry and mFilterTagId are returned to their starting values by reset(), but their
     * observers are not paused or resumed with the others.
     */
    public DependencyProperty<Integer> mEntry = new DependencyProperty<Integer>(0);
    public DependencyProperty<String> mFilterTagId = new DependencyProperty<String>("");//筛选卡(频道)ID

    //角标使用
    public String mCornerMaskJson;
    /**
     * A cache filled by getCornerMask from mCornerMaskJson. setCornerMaskJson and reset set it to
     * null, so the next read parses the current JSON again.
     */
    public List<CornerMark> mCornerMask;

    /**
     * mGuestUid and mGuestPos are plain fields: they are set to zero by reset(), copied by
     * copyFrom and never observed.
     */
    public long mGuestUid;
    public int mGuestPos;

    // 是否通过直播流拉取房间信息
    public boolean mPullStreamGetLivingInfo = true;

    /**
     * Leaves every property at its starting value and mBgChangeWay at 0, because reset() is not
     * called here.
     */
    public LiveTicket() {
    }

    /**
     * Builds a new ticket and fills it through copyFrom. A null argument gives the same state as
     * the no-argument constructor, apart from the log line.
     */
    public LiveTicket(LiveTicket ticket) {
        copyFrom(ticket);
    }

    /**
     * Copies field by field, reading the source through its getters and writing the properties
     * here directly. setSubSid's unsigned handling and setOnlineCount's zero replacement are
     * therefore skipped. Values it never reads, namely mTraceSource, mCopyrightLimit,
     * mCopyrightPrompt, mFreezeLevel, mEntry, mBgChangeWay and mPullStreamGetLivingInfo, keep this
     * ticket's current values.
     */
    public void copyFrom(LiveTicket ticket) {
        KLog.info(TAG, "copyFrom LiveTicket");
        // With a null source only the log line above runs, and this ticket is left unchanged.
        if (ticket != null) {
            mSid.set(ticket.getSid());
            mSubSid.set(ticket.getSubSid());
            mOnlineCount.set(ticket.getOnlineCount());
            mPresenterUid.set(ticket.getPresenterUid());
            mPresenterName.set(ticket.getPresenterName());
            mPresenterAvatar.set(ticket.getPresenterAvatar());
            mLiveDesc.set(ticket.getLiveDesc());
            mVideoStyle.set(ticket.getVideoStyle());
            mGameId.set(ticket.getGameId());
            mRecentGameId.set(ticket.getRecentGameId());
            mIsLiving.set(ticket.isLiving());
            mIsBeginLiving.set(ticket.isBeginLiving());
            mSourceType.set(ticket.getSourceType());
            mScreenType.set(ticket.getScreenType());
            mLiveId.set(ticket.getLiveId());
            mScreenShot.set(ticket.getScreenShot());
            mStartTime.set(ticket.getLiveStartTime());
            mGameName.set(ticket.getGameName());
            mTagId.set(ticket.getTagId());
            mYYId.set(ticket.getYYId());
            mRoomId.set(ticket.getRoomid());
            mPassword.set(ticket.getPassword());
            mHasVerified.set(ticket.hasVerified());
            mIsRoomSecret.set(ticket.isRoomSecret());
            mIsBeginLiving.set(ticket.isBeginLiving());
            mFilterTagId.set(ticket.getFilterTagId());
            mCornerMaskJson = ticket.getCornerMaskJson();
            // Calling getCornerMask on the source may first parse that ticket's JSON. The list
            // object it returns is then held by both tickets, so a change made to the list through
            // one ticket shows in the other.
            mCornerMask = ticket.getCornerMask();
            mGuestUid = ticket.getGuestUid();
            mGuestPos = ticket.getGuestPos();
            mRankId.set(ticket.getRankId());
            mVContext.set(ticket.getVContext());
        }
    }

    /**
     * Pauses observers first and then restores starting values, so every reset below happens while
     * the observers of the listed properties are paused. On return those observers are still
     * paused; the caller resumes them with resumeDependencyProperty once it has finished filling
     * the ticket.
     */
    public void reset() {
        pauseDependencyProperty();

        // Returns the stream-info flag to true, the same value a new ticket starts with.
        mPullStreamGetLivingInfo = true;
        mSid.reset();
        mSubSid.reset();
        mOnlineCount.reset();
        mPresenterUid.reset();
        mPresenterName.reset();
        mPresenterAvatar.reset();
        mLiveDesc.reset();
        mVideoStyle.reset();
        mGameId.reset();
        mRecentGameId.reset();
        mIsLiving.reset();
        mSourceType.reset();
        mScreenType.reset();
        mLiveId.reset();
        mScreenShot.reset();
        mStartTime.reset();
        mGameName.reset();
        mTraceSource.reset();
        mTagId.reset();
        mYYId.reset();
        mRoomId.reset();
        mHasVerified.reset();
        mPassword.reset();
        mIsRoomSecret.reset();
        mIsBeginLiving.reset();
        mFreezeLevel.reset();
        mCopyrightLimit.reset();
        mCopyrightPrompt.reset();
        // These two are reset even though pauseDependencyProperty does not pause their observers.
        mEntry.reset();
        mFilterTagId.reset();

        // Sets 200 rather than the field's initial 0, so a reset ticket and a newly built one
        // differ here.
        mBgChangeWay = 200;
        // With both corner fields cleared, getCornerMask returns null until setCornerMaskJson
        // supplies a non-empty string.
        mCornerMaskJson = null;
        mCornerMask = null;
        mGuestUid = 0;
        mGuestPos = 0;
    }

    @Override
    public boolean isValidLiveTicket() {
        // A ticket is valid when any one of the four ids is non-zero. For example, a new ticket
        // with all four at 0 gives false, while calling setRoomid(123) and nothing else gives
        // true.
        return (getPresenterUid() != 0 || getSid() != 0 || getSubSid() != 0 || getRoomid() != 0l);
    }

    /**
     * The same room: the same presenter in the same channel and sub channel.
     */
    @Override
    public boolean isSameLivingRoom(ILiveTicket other) {
        // A null argument gives false. Room id and live id are not compared, so two tickets with
        // presenter uid 5, sid 10 and sub sid 20 match even when their room ids differ.
        return other != null && getPresenterUid() == other.getPresenterUid()
                && getSid() == other.getSid() && getSubSid() == other.getSubSid();
    }

    /**
     * 防止刷新数据时自动调用
     */
    private void pauseDependencyProperty() {
        // Covers 28 properties; mEntry, mFilterTagId, mRankId and mVContext are not in the list.
        // resumeDependencyProperty must list the same properties for every pause to be undone.
        KLog.info(TAG, "pauseDependencyProperty");

        pauseDependencyProperty(mSid);
        pauseDependencyProperty(mSubSid);
        pauseDependencyProperty(mOnlineCount);
        pauseDependencyProperty(mPresenterUid);
        pauseDependencyProperty(mPresenterName);
        pauseDependencyProperty(mPresenterAvatar);
        pauseDependencyProperty(mLiveDesc);
        pauseDependencyProperty(mVideoStyle);
        pauseDependencyProperty(mGameId);
        pauseDependencyProperty(mRecentGameId);
        pauseDependencyProperty(mIsLiving);
        pauseDependencyProperty(mSourceType);
        pauseDependencyProperty(mScreenType);
        pauseDependencyProperty(mLiveId);
        pauseDependencyProperty(mScreenShot);
        pauseDependencyProperty(mStartTime);
        pauseDependencyProperty(mGameName);
        pauseDependencyProperty(mTraceSource);
        pauseDependencyProperty(mTagId);
        pauseDependencyProperty(mYYId);
        pauseDependencyProperty(mRoomId);
        pauseDependencyProperty(mHasVerified);
        pauseDependencyProperty(mPassword);
        pauseDependencyProperty(mIsRoomSecret);
        pauseDependencyProperty(mIsBeginLiving);
        pauseDependencyProperty(mFreezeLevel);
        pauseDependencyProperty(mCopyrightLimit);
        pauseDependencyProperty(mCopyrightPrompt);
    }

    /**
     * Takes the raw DependencyProperty type so one helper serves Long, String, Boolean and other
     * properties. It skips a null property, a null observer array and null entries in that array,
     * and pauses each remaining observer.
     */
    private void pauseDependencyProperty(DependencyProperty property) {
        if (property != null) {
            DependencyProperty.Observer[] observers = property.getObservers();
            if (observers != null) {
                for (DependencyProperty.Observer observer : observers) {
                    if (observer != null) {
                        observer.pause();
                    }
                }
            }
        }
    }

    /**
     * Resumes exactly the 28 properties that pauseDependencyProperty pauses, in the same order.
     * reset() never calls this, so it is the caller's step after a reset.
     */
    public void resumeDependencyProperty() {
        KLog.info(TAG, "resumeDependencyProperty");

        //恢复数据绑定
        resumeDependencyProperty(mSid);
        resumeDependencyProperty(mSubSid);
        resumeDependencyProperty(mOnlineCount);
        resumeDependencyProperty(mPresenterUid);
        resumeDependencyProperty(mPresenterName);
        resumeDependencyProperty(mPresenterAvatar);
        resumeDependencyProperty(mLiveDesc);
        resumeDependencyProperty(mVideoStyle);
        resumeDependencyProperty(mGameId);
        resumeDependencyProperty(mRecentGameId);
        resumeDependencyProperty(mIsLiving);
        resumeDependencyProperty(mSourceType);
        resumeDependencyProperty(mScreenType);
        resumeDependencyProperty(mLiveId);
        resumeDependencyProperty(mScreenShot);
        resumeDependencyProperty(mStartTime);
        resumeDependencyProperty(mGameName);
        resumeDependencyProperty(mTraceSource);
        resumeDependencyProperty(mTagId);
        resumeDependencyProperty(mYYId);
        resumeDependencyProperty(mRoomId);
        resumeDependencyProperty(mHasVerified);
        resumeDependencyProperty(mPassword);
        resumeDependencyProperty(mIsRoomSecret);
        resumeDependencyProperty(mIsBeginLiving);
        resumeDependencyProperty(mFreezeLevel);
        resumeDependencyProperty(mCopyrightLimit);
        resumeDependencyProperty(mCopyrightPrompt);
    }

    /**
     * Mirrors the pausing helper with the same three null checks, calling resume on each non-null
     * observer.
     */
    private void resumeDependencyProperty(DependencyProperty property) {
        if (property != null) {
            DependencyProperty.Observer[] observers = property.getObservers();
            if (observers != null) {
                for (DependencyProperty.Observer observer : observers) {
                    if (observer != null) {
                        observer.resume();
                    }
                }
            }
        }
    }

    @Override
    public String toString() {
        // Prints each property through its own toString. mCornerMaskJson is printed as the raw
        // string rather than the parsed list, so logging a ticket never starts a parse.
        return "LiveTicket{" +
                "mSid=" + mSid +
                ", mSubSid=" + mSubSid +
                ", mOnlineCount=" + mOnlineCount +
                ", mPresenterUid=" + mPresenterUid +
                ", mPresenterName=" + mPresenterName +
                ", mPresenterAvatar=" + mPresenterAvatar +
                ", mLiveDesc=" + mLiveDesc +
                ", mVideoStyle=" + mVideoStyle +
                ", mGameId=" + mGameId +
                ", mRecentGameId=" + mRecentGameId +
                ", mIsLiving=" + mIsLiving +
                ", mSourceType=" + mSourceType +
                ", mScreenType=" + mScreenType +
                ", mLiveId=" + mLiveId +
                ", mScreenShot=" + mScreenShot +
                ", mStartTime=" + mStartTime +
                ", mGameName=" + mGameName +
                ", mIsBeginLiving=" + mIsBeginLiving +
                ", mTraceSource=" + mTraceSource +
                ", mTagId=" + mTagId +
                ", mYYId=" + mYYId +
                ", mRoomId=" + mRoomId +
                ", mIsRoomSecret=" + mIsRoomSecret +
                ", mHasVerified=" + mHasVerified +
                ", mPassword=" + mPassword +
                ", mFreezeLevel=" + mFreezeLevel +
                ", mCopyrightLimit=" + mCopyrightLimit +
                ", mEntry=" + mEntry +
                ", mFilterTagId=" + mFilterTagId +
                ", mCornerMaskJson=" + mCornerMaskJson +
                ", mPullStreamGetLivingInfo=" + mPullStreamGetLivingInfo +
                '}';
    }

    /*------------------------Binding-------------------------*/

    @Override
    public <V> void bindingSid(V o, ViewBinder<V, Long> v) {
        // Each binding method passes the owner o, one property and the binder to
        // BindingHelper.bindingView. The matching unbinding method passes the same owner and
        // property to BindingHelper.unbinding.
        BindingHelper.bindingView(o, mSid, v);
    }

    @Override
    public <V> void bindingSubSid(V o, ViewBinder<V, Long> v) {
        BindingHelper.bindingView(o, mSubSid, v);
    }

    @Override
    public <V> void bindingOnlineCount(V o, ViewBinder<V, Long> v) {
        BindingHelper.bindingView(o, mOnlineCount, v);
    }

    @Override
    public <V> void bindingPresenterUid(V o, ViewBinder<V, Long> v) {
        BindingHelper.bindingView(o, mPresenterUid, v);
    }

    @Override
    public <V> void bindingPresenterName(V o, ViewBinder<V, String> v) {
        BindingHelper.bindingView(o, mPresenterName, v);
    }

    @Override
    public <V> void bindingPresenterAvatar(V o, ViewBinder<V, String> v) {
        BindingHelper.bindingView(o, mPresenterAvatar, v);
    }

    @Override
    public <V> void bindingLiveDesc(V o, ViewBinder<V, String> v) {
        BindingHelper.bindingView(o, mLiveDesc, v);
    }

    @Override
    public <V> void bindingVideoStyle(V o, ViewBinder<V, VideoStyle> v) {
        BindingHelper.bindingView(o, mVideoStyle, v);
    }

    @Override
    public <V> void bindingGameId(V o, ViewBinder<V, Integer> v) {
        BindingHelper.bindingView(o, mGameId, v);
    }

    @Override
    public <V> void bindingRecentGameId(V o, ViewBinder<V, Integer> v) {
        BindingHelper.bindingView(o, mRecentGameId, v);
    }

    @Override
    public <V> void bindingIsLiving(V o, ViewBinder<V, Boolean> v) {
        BindingHelper.bindingView(o, mIsLiving, v);
    }

    @Override
    public <V> void bindingSourceType(V o, ViewBinder<V, Integer> v) {
        BindingHelper.bindingView(o, mSourceType, v);
    }

    @Override
    public <V> void bindingScreenType(V o, ViewBinder<V, Integer> v) {
        BindingHelper.bindingView(o, mScreenType, v);
    }

    /**
     * The live id binding pair works like the others, through mLiveId.
     */
    public <V> void bindingLiveId(V o, ViewBinder<V, Long> v) {
        BindingHelper.bindingView(o, mLiveId, v);
    }

    @Override
    public <V> void bindingScreenShot(V o, ViewBinder<V, String> v) {
        BindingHelper.bindingView(o, mScreenShot, v);
    }

    @Override
    public <V> void bindingStartTime(V o, ViewBinder<V, Integer> v) {
        BindingHelper.bindingView(o, mStartTime, v);
    }

    @Override
    public <V> void bindingGameName(V o, ViewBinder<V, String> v) {
        BindingHelper.bindingView(o, mGameName, v);
    }

    @Override
    public <V> void bindingIsBeginLiving(V o, ViewBinder<V, Boolean> v) {
        BindingHelper.bindingView(o, mIsBeginLiving, v);
    }

    @Override
    public <V> void bindingTagId(V o, ViewBinder<V, String> v) {
        BindingHelper.bindingView(o, mTagId, v);
    }

    @Override
    public <V> void bindingYYId(V o, ViewBinder<V, String> v) {
        BindingHelper.bindingView(o, mTagId, v);
    }

    @Override
    public <V> void bindingRoomId(V o, ViewBinder<V, Long> v) {
        BindingHelper.bindingView(o, mRoomId, v);
    }

    @Override
    public <V> void bindingHasVerified(V o, ViewBinder<V, Boolean> v) {
        BindingHelper.bindingView(o, mHasVerified, v);
    }

    @Override
    public <V> void bindingPassword(V o, ViewBinder<V, String> v) {
        BindingHelper.bindingView(o, mPassword, v);
    }

    @Override
    public <V> void bindingIsRoomSecret(V o, ViewBinder<V, Boolean> v) {
        BindingHelper.bindingView(o, mIsRoomSecret, v);
    }

    @Override
    public <V> void bindingFreezeLevel(V o, ViewBinder<V, Integer> v) {
        BindingHelper.bindingView(o, mFreezeLevel, v);
    }

    @Override
    public <V> void unbindingSid(V o) {
        // Unbinding methods take only the owner, so they detach whatever that owner bound on the
        // named property without needing the original binder.
        BindingHelper.unbinding(o, mSid);
    }

    @Override
    public <V> void unbindingSubSid(V o) {
        BindingHelper.unbinding(o, mSubSid);
    }

    @Override
    public <V> void unbindingOnlineCount(V o) {
        BindingHelper.unbinding(o, mOnlineCount);
    }

    @Override
    public <V> void unbindingPresenterUid(V o) {
        BindingHelper.unbinding(o, mPresenterUid);
    }

    @Override
    public <V> void unbindingPresenterName(V o) {
        BindingHelper.unbinding(o, mPresenterName);
    }

    @Override
    public <V> void unbindingPresenterAvatar(V o) {
        BindingHelper.unbinding(o, mPresenterAvatar);
    }

    @Override
    public <V> void unbindingLiveDesc(V o) {
        BindingHelper.unbinding(o, mLiveDesc);
    }

    @Override
    public <V> void unbindingVideoStyle(V o) {
        BindingHelper.unbinding(o, mVideoStyle);
    }

    @Override
    public <V> void unbindingGameId(V o) {
        BindingHelper.unbinding(o, mGameId);
    }

    @Override
    public <V> void unbindingRecentGameId(V o) {
        BindingHelper.unbinding(o, mRecentGameId);
    }

    @Override
    public <V> void unbindingIsLiving(V o) {
        BindingHelper.unbinding(o, mIsLiving);
    }

    @Override
    public <V> void unbindingSourceType(V o) {
        BindingHelper.unbinding(o, mSourceType);
    }

    @Override
    public <V> void unbindingScreenType(V o) {
        BindingHelper.unbinding(o, mScreenType);
    }

    public <V> void unbindingLiveId(V o) {
        BindingHelper.unbinding(o, mLiveId);
    }

    @Override
    public <V> void unbindingScreenShot(V o) {
        BindingHelper.unbinding(o, mScreenShot);
    }

    @Override
    public <V> void unbindingStartTime(V o) {
        BindingHelper.unbinding(o, mStartTime);
    }

    @Override
    public <V> void unbindingGameName(V o) {
        BindingHelper.unbinding(o, mGameName);
    }

    @Override
    public <V> void unbindingIsBeginLiving(V o) {
        BindingHelper.unbinding(o, mIsBeginLiving);
    }

    @Override
    public <V> void unbindingTagId(V o) {
        BindingHelper.unbinding(o, mTagId);
    }

    @Override
    public <V> void unbindingYYId(V o) {
        BindingHelper.unbinding(o, mTagId);
    }

    @Override
    public <V> void unbindingRoomId(V o) {
        BindingHelper.unbinding(o, mRoomId);
    }

    @Override
    public <V> void unbindingHasVerified(V o) {
        BindingHelper.unbinding(o, mHasVerified);
    }

    @Override
    public <V> void unbindingPassword(V o) {
        BindingHelper.unbinding(o, mPassword);
    }

    @Override
    public <V> void unbindingIsRoomSecret(V o) {
        BindingHelper.unbinding(o, mIsRoomSecret);
    }

    @Override
    public <V> void unbindingFreezeLevel(V o) {
        BindingHelper.unbinding(o, mFreezeLevel);
    }

    @Override
    public <V> void bindingCopyrightLimit(V o, ViewBinder<V, Boolean> v) {
        BindingHelper.bindingView(o, mCopyrightLimit, v);
    }

    @Override
    public <V> void unbindingCopyrightLimit(V o) {
        BindingHelper.unbinding(o, mCopyrightLimit);
    }

    /*------------------------Getter-------------------------*/

    @Override
    public long getSid() {
        // Getters return the current property value, unboxed where the return type is primitive.
        return mSid.get();
    }

    @Override
    public long getSubSid() {
        return mSubSid.get();
    }

    @Override
    public long getOnlineCount() {
        return mOnlineCount.get();
    }

    @Override
    public long getPresenterUid() {
        return mPresenterUid.get();
    }

    @Nullable
    @Override
    public String getPresenterName() {
        return mPresenterName.get();
    }

    @Override
    public String getPresenterAvatar() {
        return mPresenterAvatar.get();
    }

    @Override
    public String getLiveDesc() {
        return mLiveDesc.get();
    }

    @Override
    public VideoStyle getVideoStyle() {
        return mVideoStyle.get();
    }

    @Override
    public int getGameId() {
        return mGameId.get();
    }

    @Override
    public boolean isGameIdDefault() {
        // Asks the property for its default state rather than comparing getGameId() with -1.
        return mGameId.isDefault();
    }

    @Override
    public int getRecentGameId() {
        return mRecentGameId.get();
    }

    @Override
    public boolean isRecentGameIdDefault() {
        return mRecentGameId.isDefault();
    }

    @Override
    public boolean isLiving() {
        return mIsLiving.get();
    }

    @Override
    public int getSourceType() {
        return mSourceType.get();
    }

    @Override
    public int getScreenType() {
        return mScreenType.get();
    }

    @Override
    public long getLiveId() {
        return mLiveId.get();
    }

    @Override
    public String getScreenShot() {
        return mScreenShot.get();
    }

    @Override
    public int getLiveStartTime() {
        return mStartTime.get();
    }

    @Override
    public String getGameName() {
        return mGameName.get();
    }

    @Override
    public String getTagId() {
        return mTagId.get();
    }

    @Override
    public String getTraceSource() {
        return mTraceSource.get();
    }

    @Override
    public long getYYId() {
        return mYYId.get();
    }

    @Override
    public long getRoomid() {
        return mRoomId.get();
    }

    @Override
    public boolean hasVerified() {
        return mHasVerified.get();
    }

    @Override
    public boolean isRoomSecret() {
        return mIsRoomSecret.get();
    }

    @Override
    public String getPassword() {
        return mPassword.get();
    }

    @Override
    public boolean isBeginLiving() {
        return mIsBeginLiving.get();
    }

    @Override
    public int getFreezeLevel() {
        return mFreezeLevel.get();
    }

    @Override
    public void setBeginLiving(boolean isBeginLiving) {
        // Writes mIsBeginLiving only. It is the one boolean here besides mIsLiving, mIsRoomSecret,
        // mHasVerified and mCopyrightLimit that has a public setter.
        mIsBeginLiving.set(isBeginLiving);
    }

    @Override
    public int getBgReplaceWay() {
        // Reads the plain field, so there is nothing to bind and a change notifies no observer.
        return mBgChangeWay;
    }

    @Override
    public void setBgReplaceWay(int way) {
        mBgChangeWay = way;
    }

    @Override
    public boolean isCopyrightLimit() {
        return mCopyrightLimit.get();
    }

    @Override
    public void setCopyrightLimit(boolean copyrightLimit) {
        mCopyrightLimit.set(copyrightLimit);
    }

    @Override
    public String getCopyrightPrompt() {
        return mCopyrightPrompt.get();
    }

    @Override
    public void setCopyrightPrompt(String copyrightPrompt) {
        mCopyrightPrompt.set(copyrightPrompt);
    }

    @Override
    public int getEntry() {
        return mEntry.get();
    }

    @Override
    public boolean isVideoRotate() {
        int screenType = getScreenType();
        int sourceType = getSourceType();
        // True only for source type 2 with screen type 1. For example, source 2 with screen 0
        // gives false, and source 6 with screen 1 also gives false.
        boolean isVideoRotate = sourceType == 2 &&
                screenType == 1;
        return isVideoRotate;
    }

    @Override
    public boolean isMobileLive() {
        int sourceType = getSourceType();
        // Checks the source type alone, so source 11 or 14 counts here whatever the screen type.
        return sourceType == 2
                || sourceType == 6
                || sourceType == 11
                || sourceType == 14;
    }

    @Override
    public boolean isMobileLiveRoom() {
        // Adds the condition that the screen type is 0. For example, source 6 with screen 0 gives
        // true, while source 6 with screen 1 gives false.
        boolean mobilerLiveScreen = getScreenType() == 0;
        return isMobileLive() && mobilerLiveScreen;
    }

    @Override
    public boolean isFMLiveRoom() {
        return getSourceType() == 10;
    }

    @Override
    public boolean isStarShowRoom() {
        return getSourceType() == 11;
    }

    @Override
    public boolean isGameRoom() {
        // Everything that is not a mobile room, star show or FM room counts as a game room. Source
        // 2 with screen 1 is not a mobile room, so it gives true. Source 11 always gives false
        // through isStarShowRoom, and source 12 gives true.
        return !isMobileLiveRoom() && !isStarShowRoom() && !isFMLiveRoom();
    }

    @Override
    public boolean justGameRoom() {
        // Removes source type 12 from isGameRoom. For example, source 12 gives isGameRoom true but
        // justGameRoom false, while source 0 gives true for both.
        return isGameRoom() && !isMatchLiveRoom();
    }

    @Override
    public boolean isMatchLiveRoom() {
        return getSourceType() == 12;
    }

    @Override
    public boolean isTvLiveRoom() {
        // The && means the config service is queried only when the source type is 13. If the
        // "displayTV" switch is off or missing, the false default makes the result false.
        return getSourceType() == 13 && ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("displayTV", false);
    }

    @Override
    public boolean isLinkVideoLiveRoom() {
        // Source 14 is already in isMobileLive's set, so the only extra condition here is screen
        // type 0. For example, source 14 with screen 1 gives false.
        return getSourceType() == 14 && isMobileLiveRoom();
    }

    @Override
    public void setOnlineCount(long onlineCount) {
        // Replaces any value of 0 or below, negatives included, but only once the property has
        // left its default state. nextInt(50) gives 0 to 49, so the stored count is 1 to 50. For
        // example, after a count of 1200 has been set, an incoming 0 becomes something like 37. On
        // a fresh or reset ticket, an incoming 0 is stored as it is.
        if (!mOnlineCount.isDefault() && onlineCount <= 0) {//以防万一服务器给0 客户端先随机
            Random random = new Random();
            onlineCount = random.nextInt(50) + 1;
        }
        mOnlineCount.set(onlineCount);
    }

    @Override
    public void setIsLiving(boolean isLiving) {
        mIsLiving.set(isLiving);
    }

    @Override
    public void setIsRoomSecret(boolean isSecret) {
        mIsRoomSecret.set(isSecret);
    }

    @Override
    public void setLiveId(long liveId) {
        mLiveId.set(liveId);
    }

    @Override
    public void setSid(long sid) {
        mSid.set(sid);
    }

    @Override
    public void setSubSid(long subSid) {
        if (subSid < 0) {
            // The long is first narrowed to int, which keeps its low 32 bits, and that int is
            // handed to MathUtils.getUnsignedInt. Values of 0 and above are stored unchanged.
            subSid = MathUtils.getUnsignedInt((int) subSid);//负数按无符号int处理
        }
        mSubSid.set(subSid);
    }

    @Override
    public void setPresenterUid(long presenterUid) {
        // Plain setters store the argument as given, with no range or null checks.
        mPresenterUid.set(presenterUid);
    }

    @Override
    public void setPresenterName(String presenterName) {
        mPresenterName.set(presenterName);
    }

    @Override
    public void setPresenterAvatar(String presenterAvatar) {
        mPresenterAvatar.set(presenterAvatar);
    }

    @Override
    public void setLiveDesc(String liveDesc) {
        mLiveDesc.set(liveDesc);
    }

    @Override
    public void setGameName(String gameName) {
        mGameName.set(gameName);
    }

    @Override
    public void setGameId(int gameId) {
        mGameId.set(gameId);
    }

    @Override
    public void setScreenType(int screenType) {
        mScreenType.set(screenType);
    }

    @Override
    public void setRecentGameId(int gameId) {
        mRecentGameId.set(gameId);
    }

    @Override
    public void setVideoStyle(VideoStyle videoStyle) {
        mVideoStyle.set(videoStyle);
    }

    @Override
    public void setSourceType(int sourceType) {
        mSourceType.set(sourceType);
    }

    @Override
    public void setScreenShot(String screenShot) {
        mScreenShot.set(screenShot);
    }

    @Override
    public void setLiveStartTime(int startTime) {
        mStartTime.set(startTime);
    }

    @Override
    public void setTraceSource(String traceSource) {
        // mTraceSource can only change through this setter and reset(); copyFrom does not read it.
        mTraceSource.set(traceSource);
    }

    @Override
    public void setTagId(String tagId) {
        mTagId.set(tagId);
    }

    @Override
    public void setYYId(long id) {
        mYYId.set(id);
    }

    @Override
    public void setRoomid(long roomid) {
        mRoomId.set(roomid);
    }

    @Override
    public void setHasVerified(boolean hasVerified) {
        mHasVerified.set(hasVerified);
    }

    @Override
    public void setPassword(String password) {
        mPassword.set(password);
    }

    @Override
    public void setFreezeLevel(int freezeLevel) {
        mFreezeLevel.set(freezeLevel);
    }

    @Override
    public void setEntry(int entry) {
        mEntry.set(entry);
    }

    @Override
    public String getFilterTagId() {
        return mFilterTagId.get();
    }


    @Override
    public void setFilterTagId(String filterTagId) {
        mFilterTagId.set(filterTagId);
    }

    @Nullable
    @Override
    public String getCornerMaskJson() {
        return mCornerMaskJson;
    }

    @Override
    public void setCornerMaskJson(String cornerMaskJson) {
        // Storing new JSON drops any parsed list, so getCornerMask reparses from this string on
        // its next call.
        mCornerMaskJson = cornerMaskJson;
        mCornerMask = null;
    }

    @Nullable
    @Override
    public List<CornerMark> getCornerMask() {
        // Parses only when the cached list is empty and there is JSON to read. The string is
        // URI-decoded first and then parsed into an ArrayList of CornerMark through the
        // TypeToken's type. If the parse fails or yields an empty list, the cache stays empty and
        // every later call tries again.
        if (FP.empty(mCornerMask) && !TextUtils.isEmpty(mCornerMaskJson)) {
            try {
                //反序列化
                mCornerMask = RouterTools.getParser().parseObject(Uri.decode(mCornerMaskJson), new TypeToken<ArrayList<CornerMark>>() {
                }.getType());
            } catch (Exception e) {
                // A parse failure is only printed, and the method goes on to return whatever
                // mCornerMask held before, which can be null.
                e.printStackTrace();
            }
        }
        return mCornerMask;
    }

    @Override
    public long getGuestUid() {
        return mGuestUid;
    }

    @Override
    public void setGuestUid(long guestUid) {
        // mGuestUid and mGuestPos have no property wrapper, so setting them triggers no binding.
        mGuestUid = guestUid;
    }

    @Override
    public int getGuestPos() {
        return mGuestPos;
    }

    @Override
    public void setGuestPos(int guestPos) {
        mGuestPos = guestPos;
    }

    @Override
    public int getRankId() {
        return mRankId.get();
    }

    @Override
    public void setRankId(int rankId) {
        // Stored in an observable property, but no binding methods are offered for it, and reset()
        // does not touch it.
        mRankId.set(rankId);
    }

    @Override
    public String getVContext() {
        return mVContext.get();
    }

    @Override
    public void setVContext(String vContext) {
        mVContext.set(vContext);
    }

    @Override
    public boolean isPullStreamGetLivingInfo() {
        // A plain flag that starts true and goes back to true on reset(). copyFrom leaves it as it
        // is.
        return mPullStreamGetLivingInfo;
    }

    @Override
    public void setPullStreamGetLivingInfo(boolean pullStreamGetLivingInfo) {
        mPullStreamGetLivingInfo = pullStreamGetLivingInfo;
    }
}
