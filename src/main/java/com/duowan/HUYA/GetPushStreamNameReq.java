/*
 * Carries three numbers, iAppid, lUid and iType, as a request encoded in JCE tags 0, 1 and 2 and
 * sent across Android Parcels as a byte array. writeTo and readFrom must agree on these tag
 * numbers and types; lUid, not iType, holds tag 1 even though iType is declared first. Every field
 * is a primitive, so writeTo always emits all three tags. readFrom falls back to the current field
 * value for a tag it does not find. Field updates in both constructors and in readFrom all go
 * through the setters.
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

public class GetPushStreamNameReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetPushStreamNameReq> CREATOR = new Parcelable.Creator<GetPushStreamNameReq>() {

        @Override
        public GetPushStreamNameReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetPushStreamNameReq getPushStreamNameReq = new GetPushStreamNameReq();
            getPushStreamNameReq.readFrom(jceInputStream);
            return getPushStreamNameReq;
        }

        @Override
        public GetPushStreamNameReq[] newArray(int size) {
            return new GetPushStreamNameReq[size];
        }
    };
    /**
     * Fields default to zero, which is also the fallback readFrom uses on a freshly created
     * instance.
     */
    public int iAppid = 0;
    public int iType = 0;
    public long lUid = 0;

    public GetPushStreamNameReq() {
        // Re-applies the zero defaults through the setters, so construction takes the same path as
        // the three-argument constructor and readFrom.
        setIAppid(this.iAppid);
        setLUid(this.lUid);
        setIType(this.iType);
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
            return obj;
        } catch (CloneNotSupportedException unused) {
            return obj;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iAppid, "iAppid");
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.iType, "iType");
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetPushStreamNameReq.class != obj.getClass()) {
            return false;
        }
        GetPushStreamNameReq getPushStreamNameReq = (GetPushStreamNameReq) obj;
        // The exact-class check means an instance of a subclass never equals this one.
        return JceUtil.equals(this.iAppid, getPushStreamNameReq.iAppid) && JceUtil.equals(this.lUid, getPushStreamNameReq.lUid) && JceUtil.equals(this.iType, getPushStreamNameReq.iType);
    }

    public int getIAppid() {
        return this.iAppid;
    }

    public int getIType() {
        return this.iType;
    }

    public long getLUid() {
        return this.lUid;
    }

    @Override
    public int hashCode() {
        // Field hashes a, b, c combine as ((31 + a) * 31 + b) * 31 + c. For example, a = 1, b = 2,
        // c = 3 gives 29791 + 961 + 62 + 3 = 30817.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iAppid), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.iType)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Passing the current value as the default keeps it when the tag is missing. The read
        // order 0, 1, 2 follows the order writeTo writes.
        setIAppid(jceInputStream.read(this.iAppid, 0, false));
        setLUid(jceInputStream.read(this.lUid, 1, false));
        setIType(jceInputStream.read(this.iType, 2, false));
    }

    public void setIAppid(int iAppid) {
        this.iAppid = iAppid;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // These tag numbers are the wire contract shared with readFrom; changing one breaks
        // decoding of bytes written with the other numbering.
        jceOutputStream.write(this.iAppid, 0);
        jceOutputStream.write(this.lUid, 1);
        jceOutputStream.write(this.iType, 2);
    }

    /**
     * The argument order is appid, uid, type, which matches tag order rather than field
     * declaration order.
     */
    public GetPushStreamNameReq(int iAppid, long lUid, int iType) {
        setIAppid(iAppid);
        setLUid(lUid);
        setIType(iType);
    }

    public String className() {
        return "HUYA.GetPushStreamNameReq";
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPushStreamNameReq";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The Parcel content is just the JCE bytes from writeTo, so CREATOR can rebuild the
        // request with readFrom.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
