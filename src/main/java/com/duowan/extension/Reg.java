/*
 * Holds one person's basic profile and live-stream details, copied field by field from several
 * server record types into plain public fields. The SubscriberStat constructor first runs the
 * UserProfile constructor for identity fields and then lays live-stream data over them.
 * writeToParcel and the Parcel constructor move the same fields in the same order so Android can
 * rebuild the object. equals and hashCode let instances serve as collection keys.
 */
package com.duowan.extension;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.duowan.HUYA.ActivityEx;
import com.duowan.HUYA.GameLiveInfo;
import com.duowan.HUYA.LiveScheduleInfo;
import com.duowan.HUYA.MomentInfo;
import com.duowan.HUYA.PresenterActivity;
import com.duowan.HUYA.PresenterActivityEx;
import com.duowan.HUYA.PresenterBase;
import com.duowan.HUYA.SubscriberExtraInfo;
import com.duowan.HUYA.SubscriberStat;
import com.duowan.HUYA.UserBase;
import com.duowan.HUYA.UserProfile;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

/**
 * 该类包含单个人的基本信息
 */
public class Reg implements Parcelable{
    public String name = "";
    public String thumb = "";
    public String gameName = "";
    /**
     * -1 is kept when no live record with a non-zero lLiveId is found, so it marks "no game
     * known".
     */
    public int gameId = -1;
    /**
     * Both presenter-activity constructors set uid and presenterUid to the same value; the
     * profile-based constructors can leave presenterUid at 0.
     */
    public long uid;
    public long channelId;
    public long subChannelId;
    public boolean isLiving;
    public int iSourceType;
    public int iScreenType;
    /**
     * Seconds since the epoch: formatStartClock multiplies by 1000 before building a Date.
     */
    public int startTime;
    public int endTime;
    public int users;
    /**
     * Cache filled lazily by getStartTime; an empty or null value means "not yet formatted".
     */
    public String mStartTime = "";
    public String mEndTime = "";
    public String avatar = "";
    public String nick = "";
    public long lLiveCompatibleFlag;
    public long lLiveId;
    public long subscribeTime;
    public boolean mIsPresenter;
    public String traceId = "";

    public String sign = "";
    public int gender;
    public boolean bSubscribedTo = false;
    public long subscribedCount;
    public int relation;
    @Deprecated
    public String sSchedule = "";

    public LiveScheduleInfo scheduleInfo;
    public MomentInfo momentInfo;
    public SubscriberExtraInfo extraInfo;

    public boolean isOnMic; //麦上状态

    /**
     * Set only by the constructor that takes a chat state; every other constructor leaves it 0.
     */
    public int audioChatting = 0;

    /**
     * Takes the live record's lUid while living, and base.lUid only for a certified presenter
     * profile.
     */
    public long presenterUid; // 主播uid

    @Deprecated
    public String getStartTime() {
        // Formats once and caches the result, so a later change to startTime is not reflected
        // until mStartTime is cleared.
        if (TextUtils.isEmpty(mStartTime)) {
            mStartTime = formatStartClock(startTime);
        }
        return mStartTime;
    }

    public static String formatStartClock(long startTime) {
        // A new formatter is built per call. Formatting uses the device's default time zone, so a
        // startTime of 0 prints "08:00" on a device set to UTC+8.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.CHINA);
        return sdf.format(new Date(TimeUnit.SECONDS.toMillis(startTime)));
    }

    /**
     * Leaves every field at its declared default: empty strings, gameId -1, numbers 0 and flags
     * false.
     */
    public Reg() {
    }

    @Deprecated
    public Reg(@NotNull PresenterActivity activity) {
        isLiving = activity.bLive;
        channelId = activity.lChannelId;
        // The long game id is narrowed by a cast, so only its low 32 bits survive.
        gameId = (int)activity.lGameId;
        gameName = activity.sGameName;
        subChannelId = activity.lSubChannelId;
        // name is reset to an empty string here; no server field feeds it in this constructor.
        name = "";
        uid = presenterUid = activity.lUid;
        thumb = activity.sLiveThumb;
        users = activity.iAttendee;
        iSourceType = activity.iSourceType;
        iScreenType = activity.iScreenType;
        avatar = activity.sAvatar;
        nick = activity.sNick;
        startTime = activity.iBeginTime;
        lLiveCompatibleFlag = activity.lLiveCompatibleFlag;
        lLiveId = activity.lLiveId;
        mIsPresenter = true;
        isOnMic = false;
    }

    public Reg(@NotNull PresenterActivityEx activity, int chatState) {
        // Builds everything from the activity first, then adds the chat state on top.
        this(activity);
        this.audioChatting = chatState;
    }

    public Reg(@NotNull PresenterActivityEx activity) {
        isLiving = activity.bLive;
        uid = presenterUid = activity.lUid;
        nick = activity.sNick;
        avatar = activity.sAvatar;
        subscribedCount = activity.lSubscribeCount;
        gender = activity.iGender;
        // subscribeTime stays 0 when the activity carries no tAct.
        ActivityEx act = activity.tAct;
        if (act != null) {
            subscribeTime = act.iDateline;
        }
        mIsPresenter = true;
        isOnMic = false;
        GameLiveInfo live = activity.tLive;
        // A live record with lLiveId 0 is treated as absent, so game, thumbnail and time fields
        // keep their defaults.
        if (live != null && live.lLiveId != 0) {
            gameId = live.iGameId;
            gameName = live.sGameName;
            if (isLiving) { //正在直播的时候才需要channel id
                channelId = live.lChannelId;
                subChannelId = live.lSubchannel;
            } else {
                // Channel ids are zeroed when not live, so an offline entry never carries a
                // channel from a past broadcast.
                channelId = 0L;
                subChannelId = 0L;
            }
            thumb = live.sVideoCaptureUrl;
            users = live.iAttendeeCount;
            iSourceType = live.iSourceType;
            iScreenType = live.iScreenType;
            startTime = live.iStartTime;
            endTime = live.iEndTime;
            lLiveId = live.lLiveId;
            lLiveCompatibleFlag = live.lLiveCompatibleFlag;
            traceId = live.sTraceId;
        }
    }

    public Reg(SubscriberStat stat) {
        // Delegates to the UserProfile constructor, so stat.tUserProfile and its base records must
        // be non-null. isLiving then overrides whatever that constructor left.
        this(stat.tUserProfile);
        isLiving = stat.bLiving;
        sSchedule = stat.sSchedule;
        scheduleInfo = stat.tSchedule;
        subscribeTime = stat.lSubscribeTime;
        GameLiveInfo live;
        // While living, the current live record is used; otherwise the profile's most recent live
        // supplies game and thumbnail data with channel ids zeroed.
        if (isLiving) {
            live = stat.tLive;
        } else {
            live = stat.tUserProfile.tRecentLive;
        }
        if (live != null && live.lLiveId != 0) {
            gameId = live.iGameId;
            gameName = live.sGameName;
            if (isLiving) { //正在直播的时候才需要channel id
                // presenterUid is replaced by the live record's uid only while living; offline it
                // keeps the value set from the profile.
                presenterUid = live.lUid;
                channelId = live.lChannelId;
                subChannelId = live.lSubchannel;
            } else {
                channelId = 0L;
                subChannelId = 0L;
            }
            thumb = live.sVideoCaptureUrl;
            users = live.iAttendeeCount;
            iSourceType = live.iSourceType;
            iScreenType = live.iScreenType;
            startTime = live.iStartTime;
            endTime = live.iEndTime;
            lLiveId = live.lLiveId;
            lLiveCompatibleFlag = live.lLiveCompatibleFlag;
            traceId = live.sTraceId;
        }
        bSubscribedTo = stat.bSubscribedTo;
        relation = stat.iRelation;
        // Only the exact value 1 counts as on mic, so an iMic of 2 gives false.
        isOnMic = stat.iMic == 1;
    }

    public Reg(SubscriberStat stat, SubscriberExtraInfo info) {
        // Runs the full SubscriberStat mapping first, then attaches the extra info.
        this(stat);
        this.extraInfo = info;
    }


    public Reg(UserProfile userProfile) {
        // tUserBase and tPresenterBase are dereferenced without checks, so both must be present.
        UserBase base = userProfile.tUserBase;
        uid = base.lUid;
        nick = base.sNickName;
        avatar = base.sAvatarUrl;
        subscribedCount = base.iSubscribedCount;
        PresenterBase presenterBase = userProfile.tPresenterBase;
        // Both flags must equal 1. For example, iIsPresenter 1 with iCertified 0 gives false, so
        // nick stays the base nickname and presenterUid stays 0.
        mIsPresenter = presenterBase.iIsPresenter == 1
                && presenterBase.iCertified == 1;
        if (mIsPresenter) {
            nick = userProfile.tPresenterBase.sPresenterName;
            presenterUid = base.lUid;

        }
        sign = userProfile.tUserBase.sSign;
        gender = userProfile.tUserBase.iGender;
    }

    public Reg(Parcel in) {
        // Reads fields in exactly the order writeToParcel writes them. A field added to one method
        // must be added at the same position in the other, or every later value shifts.
        uid = in.readLong();
        presenterUid = in.readLong();
        name = in.readString();
        thumb = in.readString();
        channelId = in.readLong();
        subChannelId = in.readLong();
        isLiving = in.readByte() != 0;
        gameName = in.readString();
        iSourceType = in.readInt();
        gameId = in.readInt();
        iScreenType = in.readInt();
        startTime = in.readInt();
        endTime = in.readInt();
        users = in.readInt();
        mStartTime = in.readString();
        mEndTime = in.readString();
        avatar = in.readString();
        nick = in.readString();
        lLiveCompatibleFlag = in.readLong();
        lLiveId = in.readLong();
        subscribeTime = in.readLong();
        traceId = in.readString();
        mIsPresenter = in.readByte() != 0;
        sign = in.readString();
        gender = in.readInt();
        bSubscribedTo = in.readByte() != 0;
        subscribedCount = in.readLong();
        relation = in.readInt();
        sSchedule = in.readString();
        // Each nested Parcelable is read with its own type's class loader; a null written by
        // writeParcelable comes back as null.
        scheduleInfo = in.readParcelable(LiveScheduleInfo.class.getClassLoader());
        momentInfo = in.readParcelable(MomentInfo.class.getClassLoader());
        extraInfo = in.readParcelable(SubscriberExtraInfo.class.getClassLoader());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Reg)) {
            return false;
        }

        // Compares primitives first and then strings null-safely, returning false at the first
        // difference.
        Reg reg = (Reg) o;

        if (uid != reg.uid) {
            return false;
        }
        if (channelId != reg.channelId) {
            return false;
        }
        if (subChannelId != reg.subChannelId) {
            return false;
        }
        if (isLiving != reg.isLiving) {
            return false;
        }
        if (iSourceType != reg.iSourceType) {
            return false;
        }
        if (gameId != reg.gameId) {
            return false;
        }
        if (iScreenType != reg.iScreenType) {
            return false;
        }
        if (startTime != reg.startTime) {
            return false;
        }
        if (endTime != reg.endTime) {
            return false;
        }
        if (lLiveCompatibleFlag != reg.lLiveCompatibleFlag) {
            return false;
        }
        if (lLiveId != reg.lLiveId) {
            return false;
        }
        if (subscribeTime != reg.subscribeTime) {
            return false;
        }
        if (mIsPresenter != reg.mIsPresenter) {
            return false;
        }
        if (gender != reg.gender) {
            return false;
        }
        if (bSubscribedTo != reg.bSubscribedTo) {
            return false;
        }
        if (name != null ? !name.equals(reg.name) : reg.name != null) {
            return false;
        }
        if (gameName != null ? !gameName.equals(reg.gameName) : reg.gameName != null) {
            return false;
        }
        if (mStartTime != null ? !mStartTime.equals(reg.mStartTime) : reg.mStartTime != null) {
            return false;
        }
        if (mEndTime != null ? !mEndTime.equals(reg.mEndTime) : reg.mEndTime != null) {
            return false;
        }
        if (avatar != null ? !avatar.equals(reg.avatar) : reg.avatar != null) {
            return false;
        }
        if (nick != null ? !nick.equals(reg.nick) : reg.nick != null) {
            return false;
        }
        if (traceId != null ? !traceId.equals(reg.traceId) : reg.traceId != null) {
            return false;
        }
        return sign != null ? sign.equals(reg.sign) : reg.sign == null;

    }

    @Override
    public int hashCode() {
        // Each long is folded to an int by XOR-ing its high 32 bits into its low 32; for example,
        // uid 0x100000002 gives 2 ^ 1 = 3. Each further field is added after multiplying by 31.
        int result = (int) (uid ^ (uid >>> 32));
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (thumb != null ? thumb.hashCode() : 0);
        result = 31 * result + (int) (channelId ^ (channelId >>> 32));
        result = 31 * result + (int) (subChannelId ^ (subChannelId >>> 32));
        result = 31 * result + (isLiving ? 1 : 0);
        result = 31 * result + (gameName != null ? gameName.hashCode() : 0);
        result = 31 * result + iSourceType;
        result = 31 * result + gameId;
        result = 31 * result + iScreenType;
        result = 31 * result + startTime;
        result = 31 * result + endTime;
        result = 31 * result + users;
        result = 31 * result + (mStartTime != null ? mStartTime.hashCode() : 0);
        result = 31 * result + (mEndTime != null ? mEndTime.hashCode() : 0);
        result = 31 * result + (avatar != null ? avatar.hashCode() : 0);
        result = 31 * result + (nick != null ? nick.hashCode() : 0);
        result = 31 * result + (int) (lLiveCompatibleFlag ^ (lLiveCompatibleFlag >>> 32));
        result = 31 * result + (int) (lLiveId ^ (lLiveId >>> 32));
        result = 31 * result + (int) (subscribeTime ^ (subscribeTime >>> 32));
        result = 31 * result + (traceId != null ? traceId.hashCode() : 0);
        result = 31 * result + (mIsPresenter ? 1 : 0);
        result = 31 * result + (sign != null ? sign.hashCode() : 0);
        result = 31 * result + gender;
        result = 31 * result + (bSubscribedTo ? 1 : 0);
        result = 31 * result + (int) (subscribedCount ^ (subscribedCount >>> 32));
        return result;
    }

    /**
     * Android calls createFromParcel to rebuild an instance, and newArray for typed arrays of it.
     */
    public static final Creator<Reg> CREATOR = new Creator<Reg>() {
        @Override
        public Reg createFromParcel(Parcel in) {
            return new Reg(in);
        }

        @Override
        public Reg[] newArray(int size) {
            return new Reg[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parceled data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans are written as bytes 1 or 0, and the Parcel constructor reads any non-zero byte
        // back as true.
        dest.writeLong(uid);
        dest.writeLong(presenterUid);
        dest.writeString(name);
        dest.writeString(thumb);
        dest.writeLong(channelId);
        dest.writeLong(subChannelId);
        dest.writeByte((byte) (isLiving ? 1 : 0));
        dest.writeString(gameName);
        dest.writeInt(iSourceType);
        dest.writeInt(gameId);
        dest.writeInt(iScreenType);
        dest.writeInt(startTime);
        dest.writeInt(endTime);
        dest.writeInt(users);
        dest.writeString(mStartTime);
        dest.writeString(mEndTime);
        dest.writeString(avatar);
        dest.writeString(nick);
        dest.writeLong(lLiveCompatibleFlag);
        dest.writeLong(lLiveId);
        dest.writeLong(subscribeTime);
        dest.writeString(traceId);
        dest.writeByte((byte) (mIsPresenter ? 1 : 0));
        dest.writeString(sign);
        dest.writeInt(gender);
        dest.writeByte((byte) (bSubscribedTo ? 1 : 0));
        dest.writeLong(subscribedCount);
        dest.writeInt(relation);
        dest.writeString(sSchedule);
        // writeParcelable accepts null, so these three nested objects may be absent.
        dest.writeParcelable(scheduleInfo, flags);
        dest.writeParcelable(momentInfo, flags);
        dest.writeParcelable(extraInfo, flags);
    }

}
