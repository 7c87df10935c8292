/*
 * Links a presenter id to a room number and a room link, and carries these three values through
 * JCE tags 0, 1 and 2 and through Android parcels. writeTo and readFrom share that tag map.
 * writeToParcel and CREATOR only wrap the two methods around one byte array.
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

public class SSMatchPresenterInfo extends JceStruct implements Cloneable, Parcelable {
    public long lPid;
    public int iRoomId;
    @Nullable
    public String sRoomUrl;

    /**
     * sRoomUrl starts as "" rather than null, so a fresh instance writes all three tags.
     */
    public SSMatchPresenterInfo() {
        this.lPid = 0;
        this.iRoomId = 0;
        this.sRoomUrl = "";
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            // The fields are two primitives and an immutable String, so this shallow copy leaves
            // nothing mutable shared with the original.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.lPid, "lPid");
        _os.display(this.iRoomId, "iRoomId");
        _os.display(this.sRoomUrl, "sRoomUrl");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SSMatchPresenterInfo.class != obj.getClass()) {
            // The class must match exactly, so a subclass instance never equals an
            // SSMatchPresenterInfo.
            return false;
        }
        SSMatchPresenterInfo tmp = (SSMatchPresenterInfo) obj;
        return (JceUtil.equals(this.lPid, tmp.lPid))
                && (JceUtil.equals(this.iRoomId, tmp.iRoomId))
                && (JceUtil.equals(this.sRoomUrl, tmp.sRoomUrl));
    }

    @Override
    public int hashCode() {
        // Combines the three field hashes in the same order that equals compares them.
        return (Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.lPid),
                JceUtil.hashCode(this.iRoomId),
                JceUtil.hashCode(this.sRoomUrl)
        }));
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags mirror writeTo. The long and int reads fall back to their current values when the
        // tag is absent, which is 0 on a fresh instance.
        this.lPid = _is.read(this.lPid, 0, false);
        this.iRoomId = _is.read(this.iRoomId, 1, false);
        this.sRoomUrl = _is.readString(2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // lPid and iRoomId are always written, but a null sRoomUrl drops tag 2. For example, new
        // SSMatchPresenterInfo(7L, 3, null) writes only tags 0 and 1.
        _os.write(this.lPid, 0);
        _os.write(this.iRoomId, 1);
        if (null != this.sRoomUrl) {
            _os.write(this.sRoomUrl, 2);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo and stores the bytes as one array in the parcel.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<SSMatchPresenterInfo> CREATOR = new Creator<SSMatchPresenterInfo>() {
        @Override
        public SSMatchPresenterInfo createFromParcel(Parcel source) {
            // Reverses writeToParcel by decoding the byte array into a default-built instance
            // through readFrom.
            byte[] data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            SSMatchPresenterInfo _o = new SSMatchPresenterInfo();
            _o.readFrom(_is);
            return _o;
        }

        @Override
        public com.duowan.HUYA.SSMatchPresenterInfo[] newArray(int size) {
            return new com.duowan.HUYA.SSMatchPresenterInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Stores the arguments as given; a null sRoomUrl is accepted here and then omitted by writeTo.
     */
    public SSMatchPresenterInfo(long lPid, int iRoomId, String sRoomUrl) {
        this.lPid = lPid;
        this.iRoomId = iRoomId;
        this.sRoomUrl = sRoomUrl;
    }

    public String className() {
        return "HUYA.SSMatchPresenterInfo";
    }

    /**
     * Returns the package-qualified name, while className gives the HUYA-prefixed short form.
     */
    public String fullClassName() {
        return "com.duowan.HUYA.SSMatchPresenterInfo";
    }
}
