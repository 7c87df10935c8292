/*
 * Describes an invited user's state: a nested award info, a status, the invited user's id and
 * type, avatar and nickname strings, the inviting user's id and an invite time, encoded as JCE
 * tags 0 to 7. readFrom fills the fields in tag order, decoding tAward through a static
 * FissionInvAwardInfo prototype, and writeTo writes the same tags while leaving out null
 * references. The Parcel path stores the whole struct as one JCE byte array, so both directions
 * must keep the same tag layout.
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

import java.util.Arrays;

/**
 * 被邀人状态
 */
public class FissionInvedUserStatus extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public FissionInvAwardInfo tAward = null;

    public int iStatus = 0;

    public long lInvedUid = 0L;

    /**
     * 0子渠道微信，1子渠道qq
     */
    public int iInvedType = 0;

    @Nullable
    public String sAvatarUrl = "";

    @Nullable
    public String sNickName = "";

    public long lInvUid = 0L;

    public long lInvedTime = 0L;

    public FissionInvedUserStatus() {
    }

    /**
     * Returns null instead of throwing if super.clone raises CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public FissionInvedUserStatus(FissionInvAwardInfo tAward, int iStatus, long lInvedUid, int iInvedType, String sAvatarUrl, String sNickName, long lInvUid, long lInvedTime) {
        this.tAward = tAward;
        this.iStatus = iStatus;
        this.lInvedUid = lInvedUid;
        this.iInvedType = iInvedType;
        this.sAvatarUrl = sAvatarUrl;
        this.sNickName = sNickName;
        this.lInvUid = lInvUid;
        this.lInvedTime = lInvedTime;
    }

    /**
     * The short name drops the "com.duowan." prefix that fullClassName includes.
     */
    public String className() {
        return "HUYA.FissionInvedUserStatus";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tAward, "tAward");
        _os.display(this.iStatus, "iStatus");
        _os.display(this.lInvedUid, "lInvedUid");
        _os.display(this.iInvedType, "iInvedType");
        _os.display(this.sAvatarUrl, "sAvatarUrl");
        _os.display(this.sNickName, "sNickName");
        _os.display(this.lInvUid, "lInvUid");
        _os.display(this.lInvedTime, "lInvedTime");
    }

    /**
     * Requires the exact class and all eight fields to agree; the nested tAward is compared
     * through JceUtil.equals, which brings in the map equality of FissionInvAwardInfo.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null != o && FissionInvedUserStatus.class == o.getClass()) {
            FissionInvedUserStatus t = (FissionInvedUserStatus) o;
            return !JceUtil.equals(this.tAward, t.tAward) ? false : (!JceUtil.equals(this.iStatus, t.iStatus) ? false : (!JceUtil.equals(this.lInvedUid, t.lInvedUid) ? false : (!JceUtil.equals(this.iInvedType, t.iInvedType) ? false : (!JceUtil.equals(this.sAvatarUrl, t.sAvatarUrl) ? false : (!JceUtil.equals(this.sNickName, t.sNickName) ? false : (!JceUtil.equals(this.lInvUid, t.lInvUid) ? false : JceUtil.equals(this.lInvedTime, t.lInvedTime)))))));
        } else {
            return false;
        }
    }

    /**
     * Folds all eight field hashes with Arrays.hashCode in declaration order, the same fields
     * equals checks, so equal statuses hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tAward), JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.lInvedUid), JceUtil.hashCode(this.iInvedType), JceUtil.hashCode(this.sAvatarUrl), JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.lInvUid), JceUtil.hashCode(this.lInvedTime)});
    }

    /**
     * The prototype is created once and shared by all instances; it tells the stream which struct
     * type to decode at tag 0.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tAward == null) {
            cache_tAward = new FissionInvAwardInfo();
        }

        // The cast is needed because the stream's struct read is declared with a general return
        // type.
        this.tAward = (FissionInvAwardInfo)_is.read(cache_tAward, 0, false);
        // Numeric reads pass the current value as the fallback for a missing optional tag, so a
        // new instance keeps 0 there.
        this.iStatus = _is.read(this.iStatus, 1, false);
        this.lInvedUid = _is.read(this.lInvedUid, 2, false);
        this.iInvedType = _is.read(this.iInvedType, 3, false);
        this.sAvatarUrl = _is.readString(4, false);
        this.sNickName = _is.readString(5, false);
        this.lInvUid = _is.read(this.lInvUid, 6, false);
        this.lInvedTime = _is.read(this.lInvedTime, 7, false);
    }

    /**
     * tAward, sAvatarUrl and sNickName are omitted when null, leaving tags 0, 4 and 5 absent; the
     * int and long fields are always written, even when 0.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.tAward) {
            _os.write(this.tAward, 0);
        }

        _os.write(this.iStatus, 1);
        _os.write(this.lInvedUid, 2);
        _os.write(this.iInvedType, 3);
        if (null != this.sAvatarUrl) {
            _os.write(this.sAvatarUrl, 4);
        }

        if (null != this.sNickName) {
            _os.write(this.sNickName, 5);
        }

        _os.write(this.lInvUid, 6);
        _os.write(this.lInvedTime, 7);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The parcel carries a single byte array produced by writeTo, which CREATOR reads back with
     * createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static int cache_iInvedType;

    /**
     * Static decoding prototype for tAward, created lazily inside readFrom and holding no
     * per-instance data.
     */
    public static FissionInvAwardInfo cache_tAward;

    public static final Parcelable.Creator<FissionInvedUserStatus> CREATOR = new Parcelable.Creator<FissionInvedUserStatus>() {
        public FissionInvedUserStatus createFromParcel(Parcel parcel) {
            byte[] __byteReadIn = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(__byteReadIn);
            FissionInvedUserStatus _jce_stru = new FissionInvedUserStatus();
            _jce_stru.readFrom(_is);
            return _jce_stru;
        }

        public FissionInvedUserStatus[] newArray(int size) {
            return new FissionInvedUserStatus[size];
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.FissionInvedUserStatus";
    }
}
