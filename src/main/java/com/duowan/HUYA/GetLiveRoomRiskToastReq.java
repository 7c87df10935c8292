/*
 * Holds a request of a UserId struct and a long uid, and converts it to and from JCE tagged binary
 * under tags 0 and 1. Both constructors and readFrom assign the fields through the setters, so any
 * check added to a setter also applies when decoding. Parcelable support wraps the JCE bytes in
 * one parcel byte array and rebuilds the object through readFrom.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetLiveRoomRiskToastReq extends JceStruct implements Cloneable, Parcelable {
    public UserId tId = null;
    public long lPresenterUid = 0L;

    /**
     * Passing the field its own value leaves lPresenterUid at 0; both setters still run, just as
     * they do in readFrom.
     */
    public GetLiveRoomRiskToastReq() {
        this.setTId(null);
        this.setLPresenterUid(this.lPresenterUid);
    }

    public GetLiveRoomRiskToastReq(UserId tId, long lPresenterUid) {
        this.setTId(tId);
        this.setLPresenterUid(lPresenterUid);
    }

    /**
     * Delegates to super.clone(); if that throws CloneNotSupportedException, null is returned.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException cnse) {
        }
        return o;
    }

    public String className() {
        return "HUYA.GetLiveRoomRiskToastReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetLiveRoomRiskToastReq";
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer disp = new JceDisplayer(sb, l);
        disp.display(this.tId, "tId");
        disp.display(this.lPresenterUid, "lPresenterUid");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only an object of exactly this class can be equal; both fields are then compared with
        // JceUtil.equals.
        if (o == null || GetLiveRoomRiskToastReq.class != o.getClass()) {
            return false;
        }
        GetLiveRoomRiskToastReq t = (GetLiveRoomRiskToastReq) o;
        return ((JceUtil.equals(this.tId, t.tId))
                && (JceUtil.equals(this.lPresenterUid, t.lPresenterUid)));
    }

    @Override
    public int hashCode() {
        // Combines the JceUtil hashes of the two fields that equals compares.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.tId),
                JceUtil.hashCode(this.lPresenterUid)});
    }

    /**
     * Created on the first readFrom and shared by all instances, it tells the decoder to read tag
     * 0 as a UserId.
     */
    public static UserId cache_tId;

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.setTId(_is.read(cache_tId, 0, false));
        // The current lPresenterUid, 0 on a new instance, is returned when the optional tag 1 is
        // missing.
        this.setLPresenterUid(_is.read(this.lPresenterUid, 1, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null tId writes no tag 0, while the uid is always written, even when it is 0.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lPresenterUid, 1);
    }

    public static final Creator<GetLiveRoomRiskToastReq> CREATOR = new Creator<GetLiveRoomRiskToastReq>() {
        @Override
        public GetLiveRoomRiskToastReq createFromParcel(Parcel parcel) {
            // Reads back the byte array written by writeToParcel and decodes it into a new
            // instance.
            byte[] tempArray = parcel.createByteArray();
            JceInputStream bbis = new JceInputStream();
            bbis.warp(tempArray);
            GetLiveRoomRiskToastReq result = new GetLiveRoomRiskToastReq();
            result.readFrom(bbis);
            return result;
        }

        @Override
        public GetLiveRoomRiskToastReq[] newArray(int size) {
            return new GetLiveRoomRiskToastReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        this.writeTo(outputStream);

        parcel.writeByteArray(outputStream.toByteArray());
    }

    public long getLPresenterUid() {
        return this.lPresenterUid;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setLPresenterUid(long lPresenterUid) {
        this.lPresenterUid = lPresenterUid;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }
}
