/*
 * Wraps a request made of a UserId, a page number and a business id as a JCE struct under tags 0
 * to 2, and carries it through Android parcels as JCE bytes. Unlike the other structs here, it
 * reads and assigns its fields through getters and setters: both constructors and readFrom call
 * the setters. writeToParcel encodes with writeTo, and CREATOR decodes with readFrom, so both
 * methods must keep the same tags. The static cache_tId prototype is built on the first decode and
 * shared by all instances.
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

public class GetDynamicCardDetailReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetDynamicCardDetailReq> CREATOR = new Parcelable.Creator<GetDynamicCardDetailReq>() {
        // Decodes the byte array written by writeToParcel into a new instance through readFrom.
        public GetDynamicCardDetailReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetDynamicCardDetailReq getDynamicCardDetailReq = new GetDynamicCardDetailReq();
            getDynamicCardDetailReq.readFrom(jceInputStream);
            return getDynamicCardDetailReq;
        }

        public GetDynamicCardDetailReq[] newArray(int size) {
            return new GetDynamicCardDetailReq[size];
        }
    };
    /**
     * Prototype that tells the stream tag 0 is a UserId, created once and shared across instances.
     */
    public static UserId cache_tId;
    public int iBusinessId = 0;
    public int iPage = 0;
    /**
     * Unlike the other fields, tId has no Nullable annotation, but it starts as null and stays
     * null until it is set or decoded.
     */
    public UserId tId = null;

    public GetDynamicCardDetailReq() {
        // Passes each field's own initial value back through its setter, so a new object still has
        // tId null and both ints 0.
        setTId(this.tId);
        setIPage(this.iPage);
        setIBusinessId(this.iBusinessId);
    }

    public GetDynamicCardDetailReq(UserId tId, int iPage, int iBusinessId) {
        // Each constructor argument goes through its setter, so any logic added to a setter also
        // applies at construction.
        setTId(tId);
        setIPage(iPage);
        setIBusinessId(iBusinessId);
    }

    public String className() {
        return "HUYA.GetDynamicCardDetailReq";
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display((JceStruct) this.tId, "tId");
        jceDisplayer.display(this.iPage, "iPage");
        jceDisplayer.display(this.iBusinessId, "iBusinessId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so a subclass never compares equal.
        if (obj == null || obj.getClass() != GetDynamicCardDetailReq.class) {
            return false;
        }
        GetDynamicCardDetailReq getDynamicCardDetailReq = (GetDynamicCardDetailReq) obj;
        return JceUtil.equals(this.tId, getDynamicCardDetailReq.tId) && JceUtil.equals(this.iPage, getDynamicCardDetailReq.iPage) && JceUtil.equals(this.iBusinessId, getDynamicCardDetailReq.iBusinessId);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetDynamicCardDetailReq";
    }

    public int getIBusinessId() {
        return this.iBusinessId;
    }

    public int getIPage() {
        return this.iPage;
    }

    public UserId getTId() {
        return this.tId;
    }

    public int hashCode() {
        // Hashes the same three fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iPage), JceUtil.hashCode(this.iBusinessId)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Tag 0 is optional, so a stream without it does not throw; the decoded UserId is stored
        // through setTId.
        setTId((UserId) jceInputStream.read((JceStruct) cache_tId, 0, false));
        // The current value is the default, so if tag 1 or 2 is missing, the setter receives the
        // existing value and the field is unchanged.
        setIPage(jceInputStream.read(this.iPage, 1, false));
        setIBusinessId(jceInputStream.read(this.iBusinessId, 2, false));
    }

    public void setIBusinessId(int iBusinessId) {
        this.iBusinessId = iBusinessId;
    }

    public void setIPage(int iPage) {
        this.iPage = iPage;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null tId is skipped and read back as an absent tag, while both ints are always
        // written.
        if (this.tId != null) {
            jceOutputStream.write((JceStruct) this.tId, 0);
        }
        jceOutputStream.write(this.iPage, 1);
        jceOutputStream.write(this.iBusinessId, 2);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Stores the JCE encoding as one byte array and ignores the flags argument.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
