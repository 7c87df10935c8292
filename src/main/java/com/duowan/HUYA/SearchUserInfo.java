/*
 * Holds one search result entry and converts it to and from the Jce tagged binary format, where
 * each of its 36 fields has a fixed numeric tag from 0 to 35. writeTo emits the fields in
 * ascending tag order and readFrom reads the same tags back, so the two must stay in step when a
 * field is added or renumbered. Android Parcel support wraps that same byte encoding:
 * writeToParcel stores the Jce bytes, and CREATOR decodes them into a fresh instance. Static
 * cache_ fields are shared by every instance and act as type templates for the nested struct and
 * list fields while decoding. equals, hashCode and display all cover the same field set in tag
 * order.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 主播搜索结果
 */
public class SearchUserInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from a Parcel that holds a single byte array written by writeToParcel,
     * so the two must stay paired.
     */
    public static final Creator<SearchUserInfo> CREATOR = new Creator<SearchUserInfo>() {
        @Override
        public SearchUserInfo createFromParcel(Parcel source) {
            // Reads the length-prefixed array that parcel.writeByteArray stored in writeToParcel.
            byte[] bytes = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            // A fresh instance starts from the field defaults, and readFrom then overwrites them
            // from the decoded tags.
            SearchUserInfo _object = new SearchUserInfo();
            _object.readFrom(is);
            return _object;
        }

        @Override
        public SearchUserInfo[] newArray(int size) {
            // Allocates an array of nulls of the requested size, as the Parcelable contract
            // expects.
            return new SearchUserInfo[size];
        }
    };
    /**
     * These static templates are created lazily in readFrom and shared by every instance. They
     * tell the Jce reader which struct or element type to decode for tags 5, 11, 12, 13, 28, 29,
     * 31 and 33.
     */
    public static ArrayList<SearchMasterTag> cache_vMasterTags;
    public static MSProfileTag cache_tTag;
    public static ArrayList<MomentInfo> cache_vMomentInfo;
    public static SimpleStreamInfo cache_tStreamInfo;
    public static SearchAnnualTag cache_tAnnualTag;
    public static ArrayList<VerifiedIdentity> cache_vVerifiedIdentity;
    public static MPresenterDiscussInfo cache_tDiscussInfo;
    public static VideoInfo cache_tReplayVideoInfo;
    // 数据类型
    public int iType = 0;
    // uid
    public long lUid = 0L;
    // 昵称
    @Nullable
    public String sNickName = "";
    // 头像
    @Nullable
    public String sAvatarUrl = "";
    // 被订阅数
    public int iSubscribedCount = 0;
    // profile tag
    @Nullable
    public MSProfileTag tTag = null;
    // 推荐文案
    @Nullable
    public String sRecommendedText = "";
    // 点击跳转的链接
    @Nullable
    public String sClickAction = "";
    /**
     * Jce tag 8. It is always written, because primitives are never skipped in writeTo.
     */
    public boolean bLive = false;
    // 主播当前正在玩的游戏，默认为空
    @Nullable
    public String sGameName = "";
    // 推荐直播间的时间
    public int iRecLiveTime = 0;
    /**
     * Jce tag 11. It defaults to null, and writeTo leaves the tag out entirely while it stays
     * null.
     */
    @Nullable
    public ArrayList<SearchMasterTag> vMasterTags = null;
    // 动态
    @Nullable
    public ArrayList<MomentInfo> vMomentInfo = null;
    // 简单码率信息
    @Nullable
    public SimpleStreamInfo tStreamInfo = null;
    /**
     * Jce tag 14, followed by dScore at tag 15, which is the only double field and is written with
     * the double overload.
     */
    public int iOrderCount = 0;
    public double dScore = 0.0D;
    // 房间号
    public int iRoomId = 0;
    // 直播的游戏id
    public int iGameId = 0;
    // 背景图地址
    @Nullable
    public String sBackgroundCover = "";
    // 视频链接地址
    @Nullable
    public String sVideoJumpUrl = "";
    // 直播类型
    public int iMPresenterType = 0;
    // 直播简介
    @Nullable
    public String sLiveIntro = "";
    // 房间人数
    public long lAttendeeCount = 0L;
    /**
     * Tags 23 to 27 cover this field through lLiveCompatibleFlag. All five are primitives, so each
     * one is always written.
     */
    public int iScreenType = 0;
    public int iSourceType = 0;
    public long lTid = 0L;
    public long lSid = 0L;
    public long lLiveCompatibleFlag = 0L;
    // 年费tag
    @Nullable
    public SearchAnnualTag tAnnualTag = null;
    // 认证信息
    @Nullable
    public ArrayList<VerifiedIdentity> vVerifiedIdentity = null;
    // 会议室状态
    public int iMeetingRoomStatus = 0;
    /**
     * Jce tag 31. It is only written when non-null.
     */
    @Nullable
    public MPresenterDiscussInfo tDiscussInfo = null;
    /**
     * Jce tag 32. It is an int rather than a boolean, so it is encoded as an integer and not as
     * the boolean used for bLive.
     */
    public int iIsSubscribed = 0;
    /**
     * Jce tag 33. It is decoded using cache_tReplayVideoInfo as its template.
     */
    @Nullable
    public VideoInfo tReplayVideoInfo = null;
    /**
     * Tags 34 and 35 (lVideoSyncTime and iLiveReplay) are the highest tags and are the last values
     * written and read.
     */
    public long lVideoSyncTime = 0L;
    public int iLiveReplay = 0;

    /**
     * CREATOR relies on this no-argument constructor before calling readFrom, so removing it would
     * break Parcel decoding.
     */
    public SearchUserInfo() {
    }

    /**
     * Assigns every field in tag order with no null checks. A null string, list or struct passed
     * in stays null, and writeTo will then omit its tag.
     */
    public SearchUserInfo(int iType, long lUid, String sNickName, String sAvatarUrl, int iSubscribedCount, MSProfileTag tTag, String sRecommendedText, String sClickAction, boolean bLive, String sGameName, int iRecLiveTime, ArrayList<SearchMasterTag> vMasterTags, ArrayList<MomentInfo> vMomentInfo, SimpleStreamInfo tStreamInfo, int iOrderCount, double dScore, int iRoomId, int iGameId, String sBackgroundCover, String sVideoJumpUrl, int iMPresenterType, String sLiveIntro, long lAttendeeCount, int iScreenType, int iSourceType, long lTid, long lSid, long lLiveCompatibleFlag, SearchAnnualTag tAnnualTag, ArrayList<VerifiedIdentity> vVerifiedIdentity, int iMeetingRoomStatus, MPresenterDiscussInfo tDiscussInfo, int iIsSubscribed, VideoInfo tReplayVideoInfo, long lVideoSyncTime, int iLiveReplay) {
        this.iType = iType;
        this.lUid = lUid;
        this.sNickName = sNickName;
        this.sAvatarUrl = sAvatarUrl;
        this.iSubscribedCount = iSubscribedCount;
        this.tTag = tTag;
        this.sRecommendedText = sRecommendedText;
        this.sClickAction = sClickAction;
        this.bLive = bLive;
        this.sGameName = sGameName;
        this.iRecLiveTime = iRecLiveTime;
        this.vMasterTags = vMasterTags;
        this.vMomentInfo = vMomentInfo;
        this.tStreamInfo = tStreamInfo;
        this.iOrderCount = iOrderCount;
        this.dScore = dScore;
        this.iRoomId = iRoomId;
        this.iGameId = iGameId;
        this.sBackgroundCover = sBackgroundCover;
        this.sVideoJumpUrl = sVideoJumpUrl;
        this.iMPresenterType = iMPresenterType;
        this.sLiveIntro = sLiveIntro;
        this.lAttendeeCount = lAttendeeCount;
        this.iScreenType = iScreenType;
        this.iSourceType = iSourceType;
        this.lTid = lTid;
        this.lSid = lSid;
        this.lLiveCompatibleFlag = lLiveCompatibleFlag;
        this.tAnnualTag = tAnnualTag;
        this.vVerifiedIdentity = vVerifiedIdentity;
        this.iMeetingRoomStatus = iMeetingRoomStatus;
        this.tDiscussInfo = tDiscussInfo;
        this.iIsSubscribed = iIsSubscribed;
        this.tReplayVideoInfo = tReplayVideoInfo;
        this.lVideoSyncTime = lVideoSyncTime;
        this.iLiveReplay = iLiveReplay;
    }

    /**
     * Delegates to super.clone. If that throws CloneNotSupportedException, the exception is
     * swallowed and null is returned, so callers must be ready for null.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Appends each field with its name to sb through JceDisplayer at the given indent level, in
     * the same tag order as writeTo.
     */
    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(iType, "iType");
        _os.display(lUid, "lUid");
        _os.display(sNickName, "sNickName");
        _os.display(sAvatarUrl, "sAvatarUrl");
        _os.display(iSubscribedCount, "iSubscribedCount");
        _os.display(tTag, "tTag");
        _os.display(sRecommendedText, "sRecommendedText");
        _os.display(sClickAction, "sClickAction");
        _os.display(bLive, "bLive");
        _os.display(sGameName, "sGameName");
        _os.display(iRecLiveTime, "iRecLiveTime");
        _os.display(vMasterTags, "vMasterTags");
        _os.display(vMomentInfo, "vMomentInfo");
        _os.display(tStreamInfo, "tStreamInfo");
        _os.display(iOrderCount, "iOrderCount");
        _os.display(dScore, "dScore");
        _os.display(iRoomId, "iRoomId");
        _os.display(iGameId, "iGameId");
        _os.display(sBackgroundCover, "sBackgroundCover");
        _os.display(sVideoJumpUrl, "sVideoJumpUrl");
        _os.display(iMPresenterType, "iMPresenterType");
        _os.display(sLiveIntro, "sLiveIntro");
        _os.display(lAttendeeCount, "lAttendeeCount");
        _os.display(iScreenType, "iScreenType");
        _os.display(iSourceType, "iSourceType");
        _os.display(lTid, "lTid");
        _os.display(lSid, "lSid");
        _os.display(lLiveCompatibleFlag, "lLiveCompatibleFlag");
        _os.display(tAnnualTag, "tAnnualTag");
        _os.display(vVerifiedIdentity, "vVerifiedIdentity");
        _os.display(iMeetingRoomStatus, "iMeetingRoomStatus");
        _os.display(tDiscussInfo, "tDiscussInfo");
        _os.display(iIsSubscribed, "iIsSubscribed");
        _os.display(tReplayVideoInfo, "tReplayVideoInfo");
        _os.display(lVideoSyncTime, "lVideoSyncTime");
        _os.display(iLiveReplay, "iLiveReplay");
    }

    /**
     * Requires the exact same runtime class, so an instance of a subclass is never equal to a
     * SearchUserInfo even when every field matches.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (SearchUserInfo.class != o.getClass()) {
            return false;
        }
        SearchUserInfo other = (SearchUserInfo) o;
        // Compares all 36 fields through JceUtil.equals and stops at the first mismatch. The order
        // only affects how soon that happens, not the result.
        return JceUtil.equals(iType, other.iType)
                && JceUtil.equals(lUid, other.lUid)
                && JceUtil.equals(sNickName, other.sNickName)
                && JceUtil.equals(sAvatarUrl, other.sAvatarUrl)
                && JceUtil.equals(iSubscribedCount, other.iSubscribedCount)
                && JceUtil.equals(tTag, other.tTag)
                && JceUtil.equals(sRecommendedText, other.sRecommendedText)
                && JceUtil.equals(sClickAction, other.sClickAction)
                && JceUtil.equals(bLive, other.bLive)
                && JceUtil.equals(sGameName, other.sGameName)
                && JceUtil.equals(iRecLiveTime, other.iRecLiveTime)
                && JceUtil.equals(vMasterTags, other.vMasterTags)
                && JceUtil.equals(vMomentInfo, other.vMomentInfo)
                && JceUtil.equals(tStreamInfo, other.tStreamInfo)
                && JceUtil.equals(iOrderCount, other.iOrderCount)
                && JceUtil.equals(dScore, other.dScore)
                && JceUtil.equals(iRoomId, other.iRoomId)
                && JceUtil.equals(iGameId, other.iGameId)
                && JceUtil.equals(sBackgroundCover, other.sBackgroundCover)
                && JceUtil.equals(sVideoJumpUrl, other.sVideoJumpUrl)
                && JceUtil.equals(iMPresenterType, other.iMPresenterType)
                && JceUtil.equals(sLiveIntro, other.sLiveIntro)
                && JceUtil.equals(lAttendeeCount, other.lAttendeeCount)
                && JceUtil.equals(iScreenType, other.iScreenType)
                && JceUtil.equals(iSourceType, other.iSourceType)
                && JceUtil.equals(lTid, other.lTid)
                && JceUtil.equals(lSid, other.lSid)
                && JceUtil.equals(lLiveCompatibleFlag, other.lLiveCompatibleFlag)
                && JceUtil.equals(tAnnualTag, other.tAnnualTag)
                && JceUtil.equals(vVerifiedIdentity, other.vVerifiedIdentity)
                && JceUtil.equals(iMeetingRoomStatus, other.iMeetingRoomStatus)
                && JceUtil.equals(tDiscussInfo, other.tDiscussInfo)
                && JceUtil.equals(iIsSubscribed, other.iIsSubscribed)
                && JceUtil.equals(tReplayVideoInfo, other.tReplayVideoInfo)
                && JceUtil.equals(lVideoSyncTime, other.lVideoSyncTime)
                && JceUtil.equals(iLiveReplay, other.iLiveReplay);
    }

    /**
     * Hashes exactly the fields that equals compares, so equal objects produce equal hash codes.
     */
    @Override
    public int hashCode() {
        int[] data = new int[]{
                JceUtil.hashCode(iType)
                , JceUtil.hashCode(lUid)
                , JceUtil.hashCode(sNickName)
                , JceUtil.hashCode(sAvatarUrl)
                , JceUtil.hashCode(iSubscribedCount)
                , JceUtil.hashCode(tTag)
                , JceUtil.hashCode(sRecommendedText)
                , JceUtil.hashCode(sClickAction)
                , JceUtil.hashCode(bLive)
                , JceUtil.hashCode(sGameName)
                , JceUtil.hashCode(iRecLiveTime)
                , JceUtil.hashCode(vMasterTags)
                , JceUtil.hashCode(vMomentInfo)
                , JceUtil.hashCode(tStreamInfo)
                , JceUtil.hashCode(iOrderCount)
                , JceUtil.hashCode(dScore)
                , JceUtil.hashCode(iRoomId)
                , JceUtil.hashCode(iGameId)
                , JceUtil.hashCode(sBackgroundCover)
                , JceUtil.hashCode(sVideoJumpUrl)
                , JceUtil.hashCode(iMPresenterType)
                , JceUtil.hashCode(sLiveIntro)
                , JceUtil.hashCode(lAttendeeCount)
                , JceUtil.hashCode(iScreenType)
                , JceUtil.hashCode(iSourceType)
                , JceUtil.hashCode(lTid)
                , JceUtil.hashCode(lSid)
                , JceUtil.hashCode(lLiveCompatibleFlag)
                , JceUtil.hashCode(tAnnualTag)
                , JceUtil.hashCode(vVerifiedIdentity)
                , JceUtil.hashCode(iMeetingRoomStatus)
                , JceUtil.hashCode(tDiscussInfo)
                , JceUtil.hashCode(iIsSubscribed)
                , JceUtil.hashCode(tReplayVideoInfo)
                , JceUtil.hashCode(lVideoSyncTime)
                , JceUtil.hashCode(iLiveReplay)};
        // Arrays.hashCode folds the values as 31*h plus each element, in array order. Reordering
        // the array therefore changes every hash, although it does not change equality.
        return Arrays.hashCode(data);
    }

    /**
     * Each call is made with a tag and false for required, so a missing tag does not fail the
     * read. For primitive reads, the current field value is passed in as the fallback for an
     * absent tag.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.iType = _is.read(iType, 0, false);
        this.lUid = _is.read(lUid, 1, false);
        this.sNickName = _is.readString(2, false);
        this.sAvatarUrl = _is.readString(3, false);
        this.iSubscribedCount = _is.read(iSubscribedCount, 4, false);
        // The template is created only on the first decode of any instance, and every later call
        // reuses it.
        if (null == cache_tTag) {
            cache_tTag = new MSProfileTag();
        }
        // cache_tTag is passed only as the type template for the struct at tag 5. The result is
        // cast back to MSProfileTag.
        this.tTag = (MSProfileTag) _is.read(cache_tTag, 5, false);
        this.sRecommendedText = _is.readString(6, false);
        this.sClickAction = _is.readString(7, false);
        this.bLive = _is.read(bLive, 8, false);
        this.sGameName = _is.readString(9, false);
        this.iRecLiveTime = _is.read(iRecLiveTime, 10, false);
        // The list template holds exactly one element so the reader can tell which element type to
        // decode each entry as. An empty template list would carry no element type.
        if (null == cache_vMasterTags) {
            cache_vMasterTags = new ArrayList<>();
            SearchMasterTag tmp0 = new SearchMasterTag();
            cache_vMasterTags.add(tmp0);
        }
        // The unchecked cast is safe only as long as the template's element type matches the type
        // declared for vMasterTags.
        this.vMasterTags = (ArrayList<SearchMasterTag>) _is.read(cache_vMasterTags, 11, false);
        if (null == cache_vMomentInfo) {
            cache_vMomentInfo = new ArrayList<>();
            MomentInfo tmp0 = new MomentInfo();
            cache_vMomentInfo.add(tmp0);
        }
        this.vMomentInfo = (ArrayList<MomentInfo>) _is.read(cache_vMomentInfo, 12, false);
        if (null == cache_tStreamInfo) {
            cache_tStreamInfo = new SimpleStreamInfo();
        }
        this.tStreamInfo = (SimpleStreamInfo) _is.read(cache_tStreamInfo, 13, false);
        this.iOrderCount = _is.read(iOrderCount, 14, false);
        // dScore uses the double overload of read, which matches the double write at tag 15 in
        // writeTo.
        this.dScore = _is.read(dScore, 15, false);
        this.iRoomId = _is.read(iRoomId, 16, false);
        this.iGameId = _is.read(iGameId, 17, false);
        this.sBackgroundCover = _is.readString(18, false);
        this.sVideoJumpUrl = _is.readString(19, false);
        this.iMPresenterType = _is.read(iMPresenterType, 20, false);
        this.sLiveIntro = _is.readString(21, false);
        this.lAttendeeCount = _is.read(lAttendeeCount, 22, false);
        this.iScreenType = _is.read(iScreenType, 23, false);
        this.iSourceType = _is.read(iSourceType, 24, false);
        this.lTid = _is.read(lTid, 25, false);
        this.lSid = _is.read(lSid, 26, false);
        this.lLiveCompatibleFlag = _is.read(lLiveCompatibleFlag, 27, false);
        if (null == cache_tAnnualTag) {
            cache_tAnnualTag = new SearchAnnualTag();
        }
        this.tAnnualTag = (SearchAnnualTag) _is.read(cache_tAnnualTag, 28, false);
        // Same single-element template pattern as at tag 11, here for the verification entries at
        // tag 29.
        if (null == cache_vVerifiedIdentity) {
            cache_vVerifiedIdentity = new ArrayList<>();
            VerifiedIdentity tmp0 = new VerifiedIdentity();
            cache_vVerifiedIdentity.add(tmp0);
        }
        this.vVerifiedIdentity = (ArrayList<VerifiedIdentity>) _is.read(cache_vVerifiedIdentity, 29, false);
        this.iMeetingRoomStatus = _is.read(iMeetingRoomStatus, 30, false);
        if (null == cache_tDiscussInfo) {
            cache_tDiscussInfo = new MPresenterDiscussInfo();
        }
        this.tDiscussInfo = (MPresenterDiscussInfo) _is.read(cache_tDiscussInfo, 31, false);
        this.iIsSubscribed = _is.read(iIsSubscribed, 32, false);
        if (null == cache_tReplayVideoInfo) {
            cache_tReplayVideoInfo = new VideoInfo();
        }
        this.tReplayVideoInfo = (VideoInfo) _is.read(cache_tReplayVideoInfo, 33, false);
        this.lVideoSyncTime = _is.read(lVideoSyncTime, 34, false);
        // Tag 35 is the last one read. Tags beyond it are not read by this method.
        this.iLiveReplay = _is.read(iLiveReplay, 35, false);
    }

    /**
     * Writes tags in ascending order from 0 to 35. Primitive fields are always written, and
     * strings, lists and structs only when non-null.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(iType, 0);
        _os.write(lUid, 1);
        // Example: with sNickName null, tag 2 is skipped and the stream goes straight from tag 1
        // to tag 3.
        if (null != sNickName) {
            _os.write(sNickName, 2);
        }
        if (null != sAvatarUrl) {
            _os.write(sAvatarUrl, 3);
        }
        _os.write(iSubscribedCount, 4);
        if (null != tTag) {
            _os.write(tTag, 5);
        }
        if (null != sRecommendedText) {
            _os.write(sRecommendedText, 6);
        }
        if (null != sClickAction) {
            _os.write(sClickAction, 7);
        }
        // The boolean overload encodes bLive. readFrom pairs it with the boolean read at tag 8, so
        // changing this field's type means changing both sides.
        _os.write(bLive, 8);
        if (null != sGameName) {
            _os.write(sGameName, 9);
        }
        _os.write(iRecLiveTime, 10);
        if (null != vMasterTags) {
            _os.write(vMasterTags, 11);
        }
        if (null != vMomentInfo) {
            _os.write(vMomentInfo, 12);
        }
        if (null != tStreamInfo) {
            _os.write(tStreamInfo, 13);
        }
        _os.write(iOrderCount, 14);
        // dScore at tag 15 is written unconditionally, so a score of 0.0 is still encoded.
        _os.write(dScore, 15);
        _os.write(iRoomId, 16);
        _os.write(iGameId, 17);
        if (null != sBackgroundCover) {
            _os.write(sBackgroundCover, 18);
        }
        if (null != sVideoJumpUrl) {
            _os.write(sVideoJumpUrl, 19);
        }
        _os.write(iMPresenterType, 20);
        if (null != sLiveIntro) {
            _os.write(sLiveIntro, 21);
        }
        _os.write(lAttendeeCount, 22);
        _os.write(iScreenType, 23);
        _os.write(iSourceType, 24);
        _os.write(lTid, 25);
        _os.write(lSid, 26);
        _os.write(lLiveCompatibleFlag, 27);
        // Like tags 5, 11, 12, 13, 29, 31 and 33, tag 28 is only present when the field is
        // non-null.
        if (null != tAnnualTag) {
            _os.write(tAnnualTag, 28);
        }
        if (null != vVerifiedIdentity) {
            _os.write(vVerifiedIdentity, 29);
        }
        _os.write(iMeetingRoomStatus, 30);
        if (null != tDiscussInfo) {
            _os.write(tDiscussInfo, 31);
        }
        _os.write(iIsSubscribed, 32);
        if (null != tReplayVideoInfo) {
            _os.write(tReplayVideoInfo, 33);
        }
        // The two final primitives are written last, matching the order in which readFrom ends.
        _os.write(lVideoSyncTime, 34);
        _os.write(iLiveReplay, 35);
    }

    /**
     * Returns the type name without the com.duowan package prefix, which differs from the result
     * of fullClassName.
     */
    public String className() {
        return "HUYA.SearchUserInfo";
    }

    /**
     * 返回类描述符的完全限定名
     */
    public String fullClassName() {
        // Returns the package-qualified name of this class.
        return "com.duowan.HUYA.SearchUserInfo";
    }
    /**
     * Returns 0 because the parcel carries only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes the whole object with writeTo into a new stream and writes the result as one byte
     * array. flags is not used, and CREATOR reverses this step.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }
}
