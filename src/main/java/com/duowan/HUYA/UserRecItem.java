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
import java.util.Collections;

/**
 * UserRecItem: struct carried inside other messages; tags follow the field order, 0 first.
 */
public class UserRecItem extends JceStruct implements Cloneable, Parcelable {
    /** action url opened on click */
    @Nullable
    public String sAction = "";
    @Nullable
    public ArrayList<CornerMark> vCornerMarks = null;
    @Nullable
    public MCard tMCard = null;
    /** user id */
    public long lUid = 0L;
    /** trace id for reports */
    @Nullable
    public String sTraceId = "";
    @Nullable
    public String sCoverUrl = "";
    public int iViewType = 0;
    /** nickname */
    @Nullable
    public String sNickName = "";
    /** avatar url */
    @Nullable
    public String sAvatar = "";
    public int iAttendNumber = 0;
    /** title */
    @Nullable
    public String sTitle = "";
    @Nullable
    public ArrayList<SimpleStreamInfo> vStreamInfo = null;
    /** game (category) id */
    public int iGameId = 0;
    @Nullable
    public String sAnimateUrl = "";

    // Prototypes that tell the stream which types to decode.
    public static ArrayList<CornerMark> cache_vCornerMarks = null;
    public static MCard cache_tMCard = null;
    public static ArrayList<SimpleStreamInfo> cache_vStreamInfo = null;

    public UserRecItem() {
    }

    public UserRecItem(String sAction, ArrayList<CornerMark> vCornerMarks, MCard tMCard, long lUid, String sTraceId, String sCoverUrl, int iViewType, String sNickName, String sAvatar, int iAttendNumber, String sTitle, ArrayList<SimpleStreamInfo> vStreamInfo, int iGameId, String sAnimateUrl) {
        this.sAction = sAction;
        this.vCornerMarks = vCornerMarks;
        this.tMCard = tMCard;
        this.lUid = lUid;
        this.sTraceId = sTraceId;
        this.sCoverUrl = sCoverUrl;
        this.iViewType = iViewType;
        this.sNickName = sNickName;
        this.sAvatar = sAvatar;
        this.iAttendNumber = iAttendNumber;
        this.sTitle = sTitle;
        this.vStreamInfo = vStreamInfo;
        this.iGameId = iGameId;
        this.sAnimateUrl = sAnimateUrl;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.sAction, "sAction");
        _ds.display(this.vCornerMarks, "vCornerMarks");
        _ds.display(this.tMCard, "tMCard");
        _ds.display(this.lUid, "lUid");
        _ds.display(this.sTraceId, "sTraceId");
        _ds.display(this.sCoverUrl, "sCoverUrl");
        _ds.display(this.iViewType, "iViewType");
        _ds.display(this.sNickName, "sNickName");
        _ds.display(this.sAvatar, "sAvatar");
        _ds.display(this.iAttendNumber, "iAttendNumber");
        _ds.display(this.sTitle, "sTitle");
        _ds.display(this.vStreamInfo, "vStreamInfo");
        _ds.display(this.iGameId, "iGameId");
        _ds.display(this.sAnimateUrl, "sAnimateUrl");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || UserRecItem.class != o.getClass()) {
            return false;
        }
        UserRecItem t = (UserRecItem) o;
        return JceUtil.equals(this.sAction, t.sAction)
                && JceUtil.equals(this.vCornerMarks, t.vCornerMarks)
                && JceUtil.equals(this.tMCard, t.tMCard)
                && JceUtil.equals(this.lUid, t.lUid)
                && JceUtil.equals(this.sTraceId, t.sTraceId)
                && JceUtil.equals(this.sCoverUrl, t.sCoverUrl)
                && JceUtil.equals(this.iViewType, t.iViewType)
                && JceUtil.equals(this.sNickName, t.sNickName)
                && JceUtil.equals(this.sAvatar, t.sAvatar)
                && JceUtil.equals(this.iAttendNumber, t.iAttendNumber)
                && JceUtil.equals(this.sTitle, t.sTitle)
                && JceUtil.equals(this.vStreamInfo, t.vStreamInfo)
                && JceUtil.equals(this.iGameId, t.iGameId)
                && JceUtil.equals(this.sAnimateUrl, t.sAnimateUrl);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sAction), JceUtil.hashCode(this.vCornerMarks), JceUtil.hashCode(this.tMCard), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sTraceId), JceUtil.hashCode(this.sCoverUrl), JceUtil.hashCode(this.iViewType), JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.sAvatar), JceUtil.hashCode(this.iAttendNumber), JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.vStreamInfo), JceUtil.hashCode(this.iGameId), JceUtil.hashCode(this.sAnimateUrl)});
    }

    public void readFrom(JceInputStream _is) {
        this.sAction = _is.readString(0, false);
        if (cache_vCornerMarks == null) {
            cache_vCornerMarks = new ArrayList<>(Collections.singletonList(new CornerMark()));
        }
        this.vCornerMarks = _is.read(cache_vCornerMarks, 1, false);
        if (cache_tMCard == null) {
            cache_tMCard = new MCard();
        }
        this.tMCard = _is.read(cache_tMCard, 2, false);
        this.lUid = _is.read(this.lUid, 3, false);
        this.sTraceId = _is.readString(4, false);
        this.sCoverUrl = _is.readString(5, false);
        this.iViewType = _is.read(this.iViewType, 6, false);
        this.sNickName = _is.readString(7, false);
        this.sAvatar = _is.readString(8, false);
        this.iAttendNumber = _is.read(this.iAttendNumber, 9, false);
        this.sTitle = _is.readString(10, false);
        if (cache_vStreamInfo == null) {
            cache_vStreamInfo = new ArrayList<>(Collections.singletonList(new SimpleStreamInfo()));
        }
        this.vStreamInfo = _is.read(cache_vStreamInfo, 11, false);
        this.iGameId = _is.read(this.iGameId, 12, false);
        this.sAnimateUrl = _is.readString(13, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sAction != null) {
            _os.write(this.sAction, 0);
        }
        if (this.vCornerMarks != null) {
            _os.write(this.vCornerMarks, 1);
        }
        if (this.tMCard != null) {
            _os.write(this.tMCard, 2);
        }
        _os.write(this.lUid, 3);
        if (this.sTraceId != null) {
            _os.write(this.sTraceId, 4);
        }
        if (this.sCoverUrl != null) {
            _os.write(this.sCoverUrl, 5);
        }
        _os.write(this.iViewType, 6);
        if (this.sNickName != null) {
            _os.write(this.sNickName, 7);
        }
        if (this.sAvatar != null) {
            _os.write(this.sAvatar, 8);
        }
        _os.write(this.iAttendNumber, 9);
        if (this.sTitle != null) {
            _os.write(this.sTitle, 10);
        }
        if (this.vStreamInfo != null) {
            _os.write(this.vStreamInfo, 11);
        }
        _os.write(this.iGameId, 12);
        if (this.sAnimateUrl != null) {
            _os.write(this.sAnimateUrl, 13);
        }
    }

    public int describeContents() {
        return 0;
    }

    /** The struct travels as its JCE bytes, read back by CREATOR. */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<UserRecItem> CREATOR = new Parcelable.Creator<UserRecItem>() {
        public UserRecItem createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            UserRecItem result = new UserRecItem();
            result.readFrom(_is);
            return result;
        }

        public UserRecItem[] newArray(int size) {
            return new UserRecItem[size];
        }
    };

    public String className() {
        return "HUYA.UserRecItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserRecItem";
    }
}
