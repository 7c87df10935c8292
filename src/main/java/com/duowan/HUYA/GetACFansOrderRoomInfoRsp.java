/*
 * Response that pairs a message string and a long lUid with an ACFansOrderPannelInfo tPannel, at
 * JCE tags 0, 1 and 2, and carries them through a Parcel as one JCE byte array. readFrom reads the
 * string and the long directly. For tag 2 it uses a static ACFansOrderPannelInfo template, built
 * lazily and shared by all instances. writeTo drops the two reference fields when they are null
 * and writes lUid unconditionally, and the Parcel methods wrap writeTo and readFrom.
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

public class GetACFansOrderRoomInfoRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetACFansOrderRoomInfoRsp> CREATOR = new Parcelable.Creator<GetACFansOrderRoomInfoRsp>() {

        @Override // android.os.Parcelable.Creator
        public GetACFansOrderRoomInfoRsp[] newArray(int size) {
            return new GetACFansOrderRoomInfoRsp[size];
        }

        @Override // android.os.Parcelable.Creator
        public GetACFansOrderRoomInfoRsp createFromParcel(Parcel _is) {
            byte[] bytes = _is.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(bytes);
            GetACFansOrderRoomInfoRsp _ret = new GetACFansOrderRoomInfoRsp();
            _ret.readFrom(_jis);
            return _ret;
        }
    };
    /**
     * Template for tag 2. It is shared class-wide and built on the first decode.
     */
    public static ACFansOrderPannelInfo cache_tPannel;
    @Nullable
    public String sMessage = "";
    public long lUid = 0;
    @Nullable
    public ACFansOrderPannelInfo tPannel = null;

    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public GetACFansOrderRoomInfoRsp() {
    }

    /**
     * Argument order, sMessage, lUid, tPannel, matches tags 0, 1 and 2.
     */
    public GetACFansOrderRoomInfoRsp(String sMessage, long lUid, ACFansOrderPannelInfo tPannel) {
        this.sMessage = sMessage;
        this.lUid = lUid;
        this.tPannel = tPannel;
    }

    public String className() {
        return "HUYA.GetACFansOrderRoomInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetACFansOrderRoomInfoRsp";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sMessage, "sMessage");
        _ds.display(this.lUid, "lUid");
        _ds.display(this.tPannel, "tPannel");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetACFansOrderRoomInfoRsp.class != obj.getClass()) {
            return false;
        }
        GetACFansOrderRoomInfoRsp other = (GetACFansOrderRoomInfoRsp) obj;
        // All three fields must match. The checks run in tag order and stop at the first mismatch.
        if (JceUtil.equals(this.sMessage, other.sMessage) && JceUtil.equals(this.lUid, other.lUid) && JceUtil.equals(this.tPannel, other.tPannel)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // For field hashes 1, 2 and 3 the fold gives ((31 + 1) * 31 + 2) * 31 + 3 = 30817.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.tPannel)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // Reads follow the ascending tag order that writeTo uses.
        this.sMessage = _is.readString(0, false);
        this.lUid = _is.read(this.lUid, 1, false);
        // The template is created only when no earlier readFrom has done so.
        if (cache_tPannel == null) {
            cache_tPannel = new ACFansOrderPannelInfo();
        }
        // The decoded panel comes back from the stream's read call, and the template object is
        // kept for later decodes.
        this.tPannel = _is.read(cache_tPannel, 2, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        String message = this.sMessage;
        // A null message omits tag 0.
        if (message != null) {
            _os.write(message, 0);
        }
        _os.write(this.lUid, 1);
        ACFansOrderPannelInfo pannel = this.tPannel;
        // A null panel omits tag 2. lUid at tag 1 is written either way.
        if (pannel != null) {
            _os.write(pannel, 2);
        }
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public int describeContents() {
        return 0;
    }
}
