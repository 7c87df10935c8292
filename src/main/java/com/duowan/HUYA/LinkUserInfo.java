/*
 * Holds a linked user's uid at tag 0, room id at tag 1 and IP string at tag 2, and converts them
 * to and from JCE tagged binary. Android Parcels carry the encoded bytes: writeToParcel stores the
 * output of writeTo, and CREATOR rebuilds an object through readFrom. equals, hashCode and display
 * all cover the same three fields.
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

public class LinkUserInfo extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<LinkUserInfo> CREATOR = new Creator<LinkUserInfo>() {
        public LinkUserInfo[] newArray(int size) {
            return new LinkUserInfo[size];
        }

        public LinkUserInfo createFromParcel(Parcel _aParcel) {
            byte[] _mData = _aParcel.createByteArray();
            JceInputStream _mIs = new JceInputStream();
            _mIs.warp(_mData);
            LinkUserInfo _mJceStruct = new LinkUserInfo();
            _mJceStruct.readFrom(_mIs);
            return _mJceStruct;
        }
    };
    @Nullable
    public String sIp = "";
    @Nullable
    public String sRoomId = "";
    /**
     * Defaults to 0 and, unlike the strings, is always written.
     */
    public long lUid = 0;

    public LinkUserInfo() {
    }

    public LinkUserInfo(long lUid, String sRoomId, String sIp) {
        this.lUid = lUid;
        this.sRoomId = sRoomId;
        this.sIp = sIp;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _mOs = new JceOutputStream();
        writeTo(_mOs);
        parcel.writeByteArray(_mOs.toByteArray());
    }

    public String className() {
        return "HUYA.LinkUserInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LinkUserInfo";
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sRoomId), JceUtil.hashCode(this.sIp)});
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || LinkUserInfo.class != o.getClass()) {
            return false;
        }
        LinkUserInfo t = (LinkUserInfo) o;
        // Compares uid, room id and IP through JceUtil; hashCode combines the same three fields.
        if (JceUtil.equals(this.lUid, t.lUid) && JceUtil.equals(this.sRoomId, t.sRoomId) && JceUtil.equals(this.sIp, t.sIp)) {
            return true;
        }
        return false;
    }

    public Object clone() {
        try {
            return (LinkUserInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.sRoomId, "sRoomId");
        _ds.display(this.sIp, "sIp");
    }

    public void readFrom(JceInputStream _is) {
        // The lUid read passes the current value as the fallback, so the uid is kept when tag 0 is
        // missing.
        this.lUid = _is.read(this.lUid, 0, false);
        // The string reads get no fallback, so each string field takes whatever readString returns
        // for its tag.
        this.sRoomId = _is.readString(1, false);
        this.sIp = _is.readString(2, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        // A null room id or IP is left out of the output, so the stream may carry only tag 0;
        // readFrom treats tags 1 and 2 as optional.
        String roomId = this.sRoomId;
        if (roomId != null) {
            _os.write(roomId, 1);
        }
        String ip = this.sIp;
        if (ip != null) {
            _os.write(ip, 2);
        }
    }
}
