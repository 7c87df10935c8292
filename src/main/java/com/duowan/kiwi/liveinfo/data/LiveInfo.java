/*
 * Mutable live-room state built on LiveTicket: game type, paid and VIP flags, tag, source, rank
 * and context values held in bindable DependencyProperty fields, plus the begin-live and
 * stream-setting notices, an asid and an arrival flag. Views bind to the game type through
 * BindingHelper. copyFrom and reset first delegate to the ticket's own versions, then copy or
 * clear these fields. The game-type and YY-id getters prefer the begin-live notice when one is
 * present.
 */
package com.duowan.kiwi.liveinfo.data;

import com.duowan.HUYA.BeginLiveNotice;
import com.duowan.HUYA.StreamSettingNotice;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.liveinfo.api.ILiveInfo;

import app.core.BindingHelper;

public class LiveInfo extends LiveTicket implements ILiveInfo {

    public static final String TAG = "LiveInfo";
    /**
     * Bindable fallback game type, default 0, which getGameType returns only when the notice gives
     * no non-zero type.
     */
    public DependencyProperty<Integer> mGameType = new DependencyProperty<>(0);
    public BeginLiveNotice mBeginLiveNotice = null;
    public StreamSettingNotice mStreamSettingNotice = null;
    /**
     * Plain field, not bindable; set through setIsLiveInfoArrived and cleared by reset.
     */
    public boolean mIsLiveInfoArrived = false;
    public final DependencyProperty<Boolean> mLiveNotPaid = new DependencyProperty<>(false);//非购买房间
    public final DependencyProperty<Boolean> mLiveNoPrivilege = new DependencyProperty<>(false);//非会员房间
    public final DependencyProperty<Boolean> mLiveNeedPaid = new DependencyProperty<>(false);
    public final DependencyProperty<Boolean> mLiveNeedVip = new DependencyProperty<>(false);
    public DependencyProperty<String> mTagId = new DependencyProperty<>(null);
    public DependencyProperty<Integer> mSourceType = new DependencyProperty<>(0);
    public DependencyProperty<Integer> mRankId = new DependencyProperty<>(0);

    public DependencyProperty<String> mVContext = new DependencyProperty<>("");

    public long mAsid;

    public LiveInfo(LiveTicket liveTicket) {
        super(liveTicket);
    }

    /**
     * Leaves the fields at their declared defaults.
     */
    public LiveInfo() {

    }

    @Override
    public <V> void bindingGameType(V v, ViewBinder<V, Integer> binder) {
        BindingHelper.bindingView(v, mGameType, binder);
    }

    @Override
    public void copyFrom(LiveTicket liveTicket) {
        // Ticket fields are copied first; the live-info fields below are taken only when the
        // source is itself a LiveInfo, so a plain LiveTicket leaves them unchanged.
        super.copyFrom(liveTicket);

        if (liveTicket instanceof LiveInfo) {
            LiveInfo liveInfo = (LiveInfo) liveTicket;
            mAsid = liveInfo.mAsid;
            // Copies the source's game type value into this object's own property.
            mGameType.set(liveInfo.mGameType.get());
            // The notice objects are shared by reference between the two instances.
            mBeginLiveNotice = liveInfo.mBeginLiveNotice;
            mStreamSettingNotice = liveInfo.mStreamSettingNotice;
            mIsLiveInfoArrived = liveInfo.mIsLiveInfoArrived;
            // Values are set into the existing properties instead of replacing the property
            // objects, so bindings made on this instance keep watching the same objects.
            mLiveNotPaid.set(liveInfo.mLiveNotPaid.get());
            mLiveNoPrivilege.set(liveInfo.mLiveNoPrivilege.get());
            mTagId.set(liveInfo.mTagId.get());
            mSourceType.set(liveInfo.mSourceType.get());
            mRankId.set(liveInfo.mRankId.get());
            mVContext.set(liveInfo.mVContext.get());
        }
    }

    @Override
    public long getAsid() {
        return mAsid;
    }

    @Override
    public int getGameType() {
        try {
            // A non-zero notice game type wins; for example notice iGameType 2 returns 2 even if
            // mGameType holds 1, while iGameType 0 or no notice falls through to mGameType.
            int gameType = 0;
            if (mBeginLiveNotice != null) {
                gameType = mBeginLiveNotice.iGameType;
            }
            if (gameType != 0) {
                return gameType;
            }
        } catch (Exception e) {
            KLog.error(TAG, "error:%s", e);
         }
         return mGameType.get();
    }

    @Override
    public BeginLiveNotice getTNotice() {
        return mBeginLiveNotice;
    }

    @Override
    public StreamSettingNotice getTStreamSettingNotice() {
        return mStreamSettingNotice;
    }

    @Override
    public long getYYId() {
        try {
            // Returns the notice's YY id, or 0 when no begin-live notice is set or reading it
            // throws.
            if (mBeginLiveNotice != null) {
                return mBeginLiveNotice.lYYId;
            }

        } catch (Exception e) {
            KLog.error(TAG, "error:%s", e);
        }
        return 0;
    }

    @Override
    public <V> void unbindingGameType(V v) {
        BindingHelper.unbinding(v, mGameType);
    }

    @Override
    public boolean isLiveInfoArrived() {
        return mIsLiveInfoArrived;
    }

    @Override
    public boolean isNeedPaid() {
        return mLiveNeedPaid.get();
    }

    @Override
    public boolean isNeedVip() {
        return mLiveNeedVip.get();
    }

    @Override
    public boolean isNoPrivilege() {
        return mLiveNoPrivilege.get();
    }

    @Override
    public boolean isNotAllowPlay() {
        // True when either the not-paid flag or the no-privilege flag is set.
        return isNotPaid() || isNoPrivilege();
    }

    @Override
    public boolean isNotNeedFixed() {
        // True when either the need-paid flag or the need-VIP flag is set.
        return isNeedPaid() || isNeedVip();
    }

    @Override
    public boolean isNotPaid() {
        return mLiveNotPaid.get();
    }

    @Override
    public void reset() {
        // Ticket state is cleared first, then the live-info fields listed below go back to their
        // declared defaults, including null notices and an empty context string.
        super.reset();
        mAsid = 0;
        // Resets this object's own game type property.
        mGameType.reset();
        mBeginLiveNotice = null;
        mStreamSettingNotice = null;
        mIsLiveInfoArrived = false;
        mLiveNotPaid.set(false);
        mLiveNoPrivilege.set(false);
        mTagId.set(null);
        mSourceType.set(0);
        mRankId.set(0);
        mVContext.set("");
    }

    @Override
    public void setAsid(long asid) {
        mAsid = asid;
    }

    @Override
    public void setGameType(int gameType) {
        this.mGameType.set(gameType);
    }

    public void setIsLiveInfoArrived(boolean mIsLiveInfoArrived) {
        this.mIsLiveInfoArrived = mIsLiveInfoArrived;
    }

    @Override
    public void setNeedPaid(boolean isNeedPaid) {
        mLiveNeedPaid.set(isNeedPaid);
    }

    @Override
    public void setNeedVip(boolean isNeedVip) {
        mLiveNeedVip.set(isNeedVip);
    }

    @Override
    public void setNoPrivilege(boolean isNoPrivilege) {
        mLiveNoPrivilege.set(isNoPrivilege);
    }

    @Override
    public void setNotPaid(boolean isNotPaid) {
        mLiveNotPaid.set(isNotPaid);
    }

    @Override
    public void setTNotice(BeginLiveNotice beginLiveNotice) {
        this.mBeginLiveNotice = beginLiveNotice;
    }

    @Override
    public void setTStreamSettingNotice(StreamSettingNotice settingNotice) {
        this.mStreamSettingNotice = settingNotice;
    }
}
