/*
 * Carries a request that answers a motorcade gathering. It holds a user id and three long
 * identifiers and encodes them with JCE tags 0 to 3. writeTo and readFrom must give each field the
 * same tag, and the parcel methods wrap that same encoding in one byte array, so both paths depend
 * on those tags staying in step. Decoding tag 0 goes through one static UserId template that all
 * instances share.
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

public class ResponseMotorcadeGatheringReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Rebuilds an object from a parcel: takes the byte array that writeToParcel stored, wraps it
     * in a JceInputStream and fills a fresh instance through readFrom.
     */
    public static final Parcelable.Creator<ResponseMotorcadeGatheringReq> CREATOR = new Parcelable.Creator<ResponseMotorcadeGatheringReq>() {
        @Override // android.os.Parcelable.Creator
        public ResponseMotorcadeGatheringReq createFromParcel(Parcel parcel) {
            byte[] b = parcel.createByteArray();
            JceInputStream jceIs = new JceInputStream();
            jceIs.warp(b);
            ResponseMotorcadeGatheringReq obj = new ResponseMotorcadeGatheringReq();
            obj.readFrom(jceIs);
            return obj;
        }

        @Override // android.os.Parcelable.Creator
        public ResponseMotorcadeGatheringReq[] newArray(int size) {
            return new ResponseMotorcadeGatheringReq[size];
        }
    };
    /**
     * Template handed to the stream when tag 0 is read; it is created on the first readFrom and
     * reused by every instance after that.
     */
    public static UserId cache_tId;
    public long lGatherId = 0;
    public long lMotorcadeId = 0;
    public long lPid = 0;
    @Nullable
    public UserId tId = null;

    public ResponseMotorcadeGatheringReq() {
    }

    /**
     * Arguments come in tag order, 0 to 3, and the given UserId reference is stored as is.
     */
    public ResponseMotorcadeGatheringReq(UserId tId, long lPid, long lMotorcadeId, long lGatherId) {
        this.tId = tId;
        this.lPid = lPid;
        this.lMotorcadeId = lMotorcadeId;
        this.lGatherId = lGatherId;
    }

    public String className() {
        return "HUYA.ResponseMotorcadeGatheringReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ResponseMotorcadeGatheringReq";
    }

    /**
     * Object.clone makes a shallow copy, so the copy shares the same tId object; the null branch
     * runs only if cloning is refused, which Object.clone does not do for a class that implements
     * Cloneable.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream os) {
        // A null tId is left out, so tag 0 is absent; for example tId null with lPid 7 writes only
        // tags 1, 2 and 3.
        UserId userId = this.tId;
        if (userId != null) {
            os.write(userId, 0);
        }
        os.write(this.lPid, 1);
        os.write(this.lMotorcadeId, 2);
        os.write(this.lGatherId, 3);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.lMotorcadeId, "lMotorcadeId");
        _ds.display(this.lGatherId, "lGatherId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Classes must match exactly, so an instance of a subclass never equals an instance of
        // this class.
        if (o == null || ResponseMotorcadeGatheringReq.class != o.getClass()) {
            return false;
        }
        ResponseMotorcadeGatheringReq t = (ResponseMotorcadeGatheringReq) o;
        if (!JceUtil.equals(this.tId, t.tId) || !JceUtil.equals(this.lPid, t.lPid) || !JceUtil.equals(this.lMotorcadeId, t.lMotorcadeId) || !JceUtil.equals(this.lGatherId, t.lGatherId)) {
            return false;
        }
        return true;
    }

    /**
     * Hashes the same four fields that equals compares, so equal objects give equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.lMotorcadeId), JceUtil.hashCode(this.lGatherId)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Each read passes false as the required flag, so an absent tag does not fail decoding;
        // each long field passes its current value as the fallback, which is 0 on a fresh object.
        this.tId = is.read(cache_tId, 0, false);
        this.lPid = is.read(this.lPid, 1, false);
        this.lMotorcadeId = is.read(this.lMotorcadeId, 2, false);
        this.lGatherId = is.read(this.lGatherId, 3, false);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }
}
