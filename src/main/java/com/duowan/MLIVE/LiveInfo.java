/*
 * Holds one live broadcast's data (presenter, counters, content text, screenshot and replay URLs,
 * stream group, state and type codes) and converts it to and from JCE tagged binary. writeTo and
 * readFrom give each of the eighteen fields a fixed tag from 0 to 17, and the two must agree on
 * those numbers for data to decode. writeToParcel and CREATOR reuse the same encoding by packing
 * it into one Parcel byte array. equals and hashCode cover all eighteen fields, and display prints
 * them by name. readFrom relies on two static template objects that every instance shares.
 */
package com.duowan.MLIVE;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 直播信息
 */
public class LiveInfo extends JceStruct implements Cloneable, Parcelable {

    /**
     * Tag 0 on the wire; primitive fields like this one are always written, so a value of 0 is
     * still sent.
     */
    public long lLiveId = 0;

    /**
     * Tag 1; when null, writeTo leaves the tag out entirely rather than writing an empty struct.
     */
    @Nullable
    public UserInfo tPresenter = null;

    public int iViewerCount = 0;

    /**
     * Strings start as empty rather than null, so a default-constructed instance writes tags 3, 4,
     * 14 and 16; only a null assigned later makes writeTo skip them.
     */
    @Nullable
    public String sContent = "";

    @Nullable
    public String sScreenShotUrl = "";

    @Nullable
    public StreamGroup tStreamGroup = null;

    public long lLiveTimespan = 0; //Live timestamp

    public int iState = 0; //Live status

    public int iFavorCount = 0; //Favor count

    public int iTotalViewerCount = 0; //Viewer count

    public int iHighestOnline = 0; //Highest online

    public long lLiveDuration = 0; //Live duration

    public int iCommentCount = 0; //Comment count

    public int iAuditFlag = 0; //Audit Flag

    @Nullable
    public String sReplayUrl = ""; //Replay video url

    public int iScreenType = 0; //Screen Type

    @Nullable
    public String sTag = ""; //Tag

    public int iSourceType = 0; //SourceType

    public LiveInfo() {
    }

    /**
     * Shallow copy through Object.clone, so tPresenter and tStreamGroup are shared with the
     * original, not duplicated. The class implements Cloneable, so the catch branch and its null
     * result are not reached.
     */
    @Override
    public Object clone() {
        JceStruct o = null;
        try {
            o = (JceStruct) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends every field with its name to _os at indent _level, in the same tag order used
        // for encoding.
        JceDisplayer jceDisplayer = new JceDisplayer(_os, _level);
        jceDisplayer.display(this.lLiveId, "lLiveId");
        jceDisplayer.display(this.tPresenter, "tPresenter");
        jceDisplayer.display(this.iViewerCount, "iViewerCount");
        jceDisplayer.display(this.sContent, "sContent");
        jceDisplayer.display(this.sScreenShotUrl, "sScreenShotUrl");
        jceDisplayer.display(this.tStreamGroup, "tStreamGroup");
        jceDisplayer.display(this.lLiveTimespan, "lLiveTimespan");
        jceDisplayer.display(this.iState, "iState");
        jceDisplayer.display(this.iFavorCount, "iFavorCount");
        jceDisplayer.display(this.iTotalViewerCount, "iTotalViewerCount");
        jceDisplayer.display(this.iHighestOnline, "iHighestOnline");
        jceDisplayer.display(this.lLiveDuration, "lLiveDuration");
        jceDisplayer.display(this.iCommentCount, "iCommentCount");
        jceDisplayer.display(this.iAuditFlag, "iAuditFlag");
        jceDisplayer.display(this.sReplayUrl, "sReplayUrl");
        jceDisplayer.display(this.iScreenType, "iScreenType");
        jceDisplayer.display(this.sTag, "sTag");
        jceDisplayer.display(this.iSourceType, "iSourceType");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires an exact class match, so a subclass instance never equals a LiveInfo even when
        // all fields match.
        if (null == o || LiveInfo.class != o.getClass()) {
            return false;
        }

        LiveInfo r = (LiveInfo) o;
        return (JceUtil.equals(this.lLiveId, r.lLiveId)
                && JceUtil.equals(this.tPresenter, r.tPresenter)
                && JceUtil.equals(this.iViewerCount, r.iViewerCount)
                && JceUtil.equals(this.sContent, r.sContent)
                && JceUtil.equals(this.sScreenShotUrl, r.sScreenShotUrl)
                && JceUtil.equals(this.tStreamGroup, r.tStreamGroup)
                && JceUtil.equals(this.lLiveTimespan, r.lLiveTimespan)
                && JceUtil.equals(this.iState, r.iState)
                && JceUtil.equals(this.iFavorCount, r.iFavorCount)
                && JceUtil.equals(this.iTotalViewerCount, r.iTotalViewerCount)
                && JceUtil.equals(this.iHighestOnline, r.iHighestOnline)
                && JceUtil.equals(this.lLiveDuration, r.lLiveDuration)
                && JceUtil.equals(this.iCommentCount, r.iCommentCount)
                && JceUtil.equals(this.iAuditFlag, r.iAuditFlag)
                && JceUtil.equals(this.sReplayUrl, r.sReplayUrl)
                && JceUtil.equals(this.iScreenType, r.iScreenType)
                && JceUtil.equals(this.sTag, r.sTag)
                && JceUtil.equals(this.iSourceType, r.iSourceType));
    }

    @Override
    public int hashCode() {
        // Folds the per-field hashes with Arrays.hashCode over the same eighteen fields that
        // equals compares, in the same order.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.lLiveId)
                , JceUtil.hashCode(this.tPresenter)
                , JceUtil.hashCode(this.iViewerCount)
                , JceUtil.hashCode(this.sContent)
                , JceUtil.hashCode(this.sScreenShotUrl)
                , JceUtil.hashCode(this.tStreamGroup)
                , JceUtil.hashCode(this.lLiveTimespan)
                , JceUtil.hashCode(this.iState)
                , JceUtil.hashCode(this.iFavorCount)
                , JceUtil.hashCode(this.iTotalViewerCount)
                , JceUtil.hashCode(this.iHighestOnline)
                , JceUtil.hashCode(this.lLiveDuration)
                , JceUtil.hashCode(this.iCommentCount)
                , JceUtil.hashCode(this.iAuditFlag)
                , JceUtil.hashCode(this.sReplayUrl)
                , JceUtil.hashCode(this.iScreenType)
                , JceUtil.hashCode(this.sTag)
                , JceUtil.hashCode(this.iSourceType)
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags are read in ascending order 0 to 17, matching writeTo. Each primitive read passes
        // the current value and a false required flag, so the current value is what the field
        // keeps when its optional tag is absent.
        this.lLiveId = _is.read(this.lLiveId, 0, false);

        // cache_tPresenter is static: it is created on the first decode, reused by every instance
        // afterwards, and passed to the stream as the prototype for the struct at tag 1.
        if (cache_tPresenter == null) {
            cache_tPresenter = new UserInfo();
        }
        this.tPresenter = _is.read(cache_tPresenter, 1, false);

        this.iViewerCount = _is.read(this.iViewerCount, 2, false);

        // readString takes no default, so unlike the primitive reads the previous sContent value
        // is not passed along.
        this.sContent = _is.readString(3, false);

        this.sScreenShotUrl = _is.readString(4, false);

        if (cache_tStreamGroup == null) {
            cache_tStreamGroup = new StreamGroup();
        }
        this.tStreamGroup = _is.read(cache_tStreamGroup, 5, false);

        this.lLiveTimespan = _is.read(this.lLiveTimespan, 6, false);

        this.iState = _is.read(this.iState, 7, false);

        this.iFavorCount = _is.read(this.iFavorCount, 8, false);

        this.iTotalViewerCount = _is.read(this.iTotalViewerCount, 9, false);

        this.iHighestOnline = _is.read(this.iHighestOnline, 10, false);

        this.lLiveDuration = _is.read(this.lLiveDuration, 11, false);

        this.iCommentCount = _is.read(this.iCommentCount, 12, false);

        this.iAuditFlag = _is.read(this.iAuditFlag, 13, false);

        this.sReplayUrl = _is.readString(14, false);

        this.iScreenType = _is.read(this.iScreenType, 15, false);

        this.sTag = _is.readString(16, false);

        this.iSourceType = _is.read(this.iSourceType, 17, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Primitives are written unconditionally. Each object or string field has a null check, so
        // a null value leaves its tag out of the stream.
        _os.write(this.lLiveId, 0);
        if (null != this.tPresenter) {
            _os.write(this.tPresenter, 1);
        }
        _os.write(this.iViewerCount, 2);
        if (null != this.sContent) {
            _os.write(this.sContent, 3);
        }
        if (null != this.sScreenShotUrl) {
            _os.write(this.sScreenShotUrl, 4);
        }
        if (null != this.tStreamGroup) {
            _os.write(this.tStreamGroup, 5);
        }
        _os.write(this.lLiveTimespan, 6);
        _os.write(this.iState, 7);
        _os.write(this.iFavorCount, 8);
        _os.write(this.iTotalViewerCount, 9);
        _os.write(this.iHighestOnline, 10);
        _os.write(this.lLiveDuration, 11);
        _os.write(this.iCommentCount, 12);
        _os.write(this.iAuditFlag, 13);
        if (null != this.sReplayUrl) {
            _os.write(this.sReplayUrl, 14);
        }
        _os.write(this.iScreenType, 15);
        if (null != this.sTag) {
            _os.write(this.sTag, 16);
        }
        _os.write(this.iSourceType, 17);
    }

    /**
     * Decodes a LiveInfo from the single byte array that writeToParcel stored, so the two methods
     * must stay paired.
     */
    public static final Parcelable.Creator<LiveInfo> CREATOR = new Parcelable.Creator<LiveInfo>() {

        @Override
        public LiveInfo createFromParcel(android.os.Parcel _in) {
            LiveInfo result = new LiveInfo();
            JceInputStream _is = new JceInputStream();
            // createByteArray reads back the array written by writeByteArray, and warp hands it to
            // the stream before readFrom decodes the tags.
            byte[] _data = _in.createByteArray();
            _is.warp(_data);
            result.readFrom(_is);
            return result;
        }

        @Override
        public LiveInfo[] newArray(int size) {
            return new LiveInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 declares no special contents such as file descriptors, which fits because only a byte
        // array is written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel _out, int _flags) {
        // Encodes through writeTo into a fresh JceOutputStream and stores the bytes as one array,
        // so parceling and JCE encoding share a single format.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] _data = _os.toByteArray();
        _out.writeByteArray(_data);
    }

    /**
     * Stores each argument exactly as given, with no copies or null checks. A null object or
     * string argument makes writeTo skip that field's tag.
     */
    public LiveInfo(long lLiveId, UserInfo tPresenter, int iViewerCount, String sContent
            , String sScreenShotUrl, StreamGroup tStreamGroup, long lLiveTimespan
            , int iState, int iFavorCount, int iTotalViewerCount
            , int iHighestOnline, long lLiveDuration, int iCommentCount
            , int iAuditFlag, String sReplayUrl, int iScreenType, String sTag
            , int iSourceType) {
        this.lLiveId = lLiveId;
        this.tPresenter = tPresenter;
        this.iViewerCount = iViewerCount;
        this.sContent = sContent;
        this.sScreenShotUrl = sScreenShotUrl;
        this.tStreamGroup = tStreamGroup;
        this.lLiveTimespan = lLiveTimespan;
        this.iState = iState;
        this.iFavorCount = iFavorCount;
        this.iTotalViewerCount = iTotalViewerCount;
        this.iHighestOnline = iHighestOnline;
        this.lLiveDuration = lLiveDuration;
        this.iCommentCount = iCommentCount;
        this.iAuditFlag = iAuditFlag;
        this.sReplayUrl = sReplayUrl;
        this.iScreenType = iScreenType;
        this.sTag = sTag;
        this.iSourceType = iSourceType;
    }

    /**
     * Both names are fixed literals, so they do not follow a rename or a package move of the
     * class.
     */
    public String className() {
        return "MLIVE.LiveInfo";
    }

    public String fullClassName() {
        return "com.duowan.MLIVE.LiveInfo";
    }

    /**
     * Static decode prototypes used by readFrom: each is created on first use and then shared by
     * every LiveInfo instance.
     */
    public static UserInfo cache_tPresenter;

    public static StreamGroup cache_tStreamGroup;
}
