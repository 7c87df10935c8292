/*
 * Builds a request struct that carries a UserId, three long ids, a source type, a screen type, a
 * game id and a web version under JCE tags 0 to 6 and 8, and makes it Parcelable. writeToParcel
 * encodes the struct through writeTo, and CREATOR restores it through readFrom, so each field must
 * keep the same tag in both methods. readFrom decodes the nested UserId against the static
 * cache_tId, which is created on the first read and then shared by every instance. equals and
 * hashCode compare the nested UserId with the seven primitive fields.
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

public class H5ActivityInfoReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static template that readFrom passes for tag 0. It is created once, on the first readFrom
     * call, and reused by all later reads across instances.
     */
    public static UserId cache_tId;
    public long lPid = 0;
    public long lSid = 0;
    public long lTid = 0;
    public int iGameId = 0;
    public int iScreenType = 0;
    public int iSourceType = 0;
    public int iWebVer = 0;
    @Nullable
    public UserId tId = null;

    public H5ActivityInfoReq() {
    }

    /**
     * Parameter order is tId, lPid, lTid, lSid, which differs from the field declaration order.
     * Callers must follow this signature, not the field list.
     */
    public H5ActivityInfoReq(UserId tId, long lPid, long lTid, long lSid, int iSourceType, int iScreenType, int iGameId, int iWebVer) {
        this.tId = tId;
        this.lPid = lPid;
        this.lTid = lTid;
        this.lSid = lSid;
        this.iSourceType = iSourceType;
        this.iScreenType = iScreenType;
        this.iGameId = iGameId;
        this.iWebVer = iWebVer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Object clone() {
        try {
            // Object-level copy, so the clone and the original share the same UserId object in
            // tId. A change made through one is seen by the other.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || H5ActivityInfoReq.class != obj.getClass()) {
            return false;
        }
        H5ActivityInfoReq h5ActivityInfoReq = (H5ActivityInfoReq) obj;
        // tId is compared through JceUtil.equals, not by reference. The remaining seven primitive
        // fields follow in tag order.
        return JceUtil.equals(this.tId, h5ActivityInfoReq.tId) && JceUtil.equals(this.lPid, h5ActivityInfoReq.lPid) && JceUtil.equals(this.lTid, h5ActivityInfoReq.lTid) && JceUtil.equals(this.lSid, h5ActivityInfoReq.lSid) && JceUtil.equals(this.iSourceType, h5ActivityInfoReq.iSourceType) && JceUtil.equals(this.iScreenType, h5ActivityInfoReq.iScreenType) && JceUtil.equals(this.iGameId, h5ActivityInfoReq.iGameId) && JceUtil.equals(this.iWebVer, h5ActivityInfoReq.iWebVer);
    }

    @Override
    public int hashCode() {
        // The eight per-field hashes are folded in tag order, with the hash of tId first.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.lTid), JceUtil.hashCode(this.lSid), JceUtil.hashCode(this.iSourceType), JceUtil.hashCode(this.iScreenType), JceUtil.hashCode(this.iGameId), JceUtil.hashCode(this.iWebVer)});
    }

    public static final Parcelable.Creator<H5ActivityInfoReq> CREATOR = new Parcelable.Creator<H5ActivityInfoReq>() {

        @Override
        public H5ActivityInfoReq createFromParcel(Parcel parcel) {
            // Only the JCE byte array written by writeToParcel is read here, including the
            // encoding of the nested UserId.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            H5ActivityInfoReq h5ActivityInfoReq = new H5ActivityInfoReq();
            h5ActivityInfoReq.readFrom(jceInputStream);
            return h5ActivityInfoReq;
        }

        @Override
        public H5ActivityInfoReq[] newArray(int size) {
            return new H5ActivityInfoReq[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] byteArray = jceOutputStream.toByteArray();
        parcel.writeByteArray(byteArray);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.lTid, "lTid");
        jceDisplayer.display(this.lSid, "lSid");
        jceDisplayer.display(this.iSourceType, "iSourceType");
        jceDisplayer.display(this.iScreenType, "iScreenType");
        jceDisplayer.display(this.iGameId, "iGameId");
        jceDisplayer.display(this.iWebVer, "iWebVer");
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Lazy creation of the shared template, so reading a request needs no setup beforehand.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The cast is needed because this read returns a general struct type built from the
        // cache_tId template.
        this.tId = (UserId) jceInputStream.read(cache_tId, 0, false);
        this.lPid = jceInputStream.read(this.lPid, 1, false);
        this.lTid = jceInputStream.read(this.lTid, 2, false);
        this.lSid = jceInputStream.read(this.lSid, 3, false);
        this.iSourceType = jceInputStream.read(this.iSourceType, 4, false);
        this.iScreenType = jceInputStream.read(this.iScreenType, 5, false);
        this.iGameId = jceInputStream.read(this.iGameId, 6, false);
        // tag 7 is not used by this struct
        this.iWebVer = jceInputStream.read(this.iWebVer, 8, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Skipping a null tId means the encoding starts at tag 1.
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
        jceOutputStream.write(this.lTid, 2);
        jceOutputStream.write(this.lSid, 3);
        jceOutputStream.write(this.iSourceType, 4);
        jceOutputStream.write(this.iScreenType, 5);
        jceOutputStream.write(this.iGameId, 6);
        // Written as tag 8 so it matches readFrom. Tag 7 is written by neither method.
        jceOutputStream.write(this.iWebVer, 8);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.H5ActivityInfoReq";
    }

    public String className() {
        return "HUYA.H5ActivityInfoReq";
    }
}
