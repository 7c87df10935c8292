/*
 * Holds one user entry (an id, a score, a nickname and an avatar link) and converts it to and from
 * the tagged JCE stream under tags 0 to 3, with a Parcel form that stores the same bytes.
 * RedPacketScoreInfo decodes its user list into instances of this type, so changing the tags here
 * changes how those list entries are read.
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

public class RedPacketUserInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from the byte array that writeToParcel stored, using readFrom.
     */
    public static final Creator<RedPacketUserInfo> CREATOR = new Creator<RedPacketUserInfo>() {
        public RedPacketUserInfo createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(data);
            RedPacketUserInfo _RedPacketUserInfo = new RedPacketUserInfo();
            _RedPacketUserInfo.readFrom(_jis);
            return _RedPacketUserInfo;
        }

        public RedPacketUserInfo[] newArray(int size) {
            return new RedPacketUserInfo[size];
        }
    };
    public long lUid = 0;
    public long lScore = 0;
    @Nullable
    public String sNickName = "";
    @Nullable
    public String sAvatarUrl = "";

    public RedPacketUserInfo() {
    }

    public RedPacketUserInfo(long lUid, long lScore, String sNickName, String sAvatarUrl) {
        this.lUid = lUid;
        this.lScore = lScore;
        this.sNickName = sNickName;
        this.sAvatarUrl = sAvatarUrl;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || RedPacketUserInfo.class != o.getClass()) {
            return false;
        }
        RedPacketUserInfo t = (RedPacketUserInfo) o;
        // All four fields must match, and only an object of the exact same class can be equal.
        return JceUtil.equals(this.lUid, t.lUid) && JceUtil.equals(this.lScore, t.lScore) && JceUtil.equals(this.sNickName, t.sNickName) && JceUtil.equals(this.sAvatarUrl, t.sAvatarUrl);
    }

    public int hashCode() {
        // Combines the four field hashes in order with Arrays.hashCode, covering the same fields
        // that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lScore), JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.sAvatarUrl)});
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        parcel.writeByteArray(_jos.toByteArray());
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String className() {
        return "HUYA.RedPacketUserInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.RedPacketUserInfo";
    }

    public void readFrom(JceInputStream _is) {
        // Missing numeric tags keep the current value, because that value is passed as the
        // default.
        this.lUid = _is.read(this.lUid, 0, false);
        this.lScore = _is.read(this.lScore, 1, false);
        this.sNickName = _is.readString(2, false);
        this.sAvatarUrl = _is.readString(3, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        _os.write(this.lScore, 1);
        // Null strings are skipped, so a user with a null nickname and a set avatar link writes
        // only tags 0, 1 and 3.
        if (this.sNickName != null) {
            _os.write(this.sNickName, 2);
        }
        if (this.sAvatarUrl != null) {
            _os.write(this.sAvatarUrl, 3);
        }
    }

    /**
     * Prints the four fields in tag order at the given indent level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.lScore, "lScore");
        _ds.display(this.sNickName, "sNickName");
        _ds.display(this.sAvatarUrl, "sAvatarUrl");
    }
}
