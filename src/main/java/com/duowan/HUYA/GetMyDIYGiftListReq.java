/*
 * Holds a request made of a UserId, an lPid and a DIY type, encoded as JCE tagged fields 0, 1 and
 * 2. writeTo and readFrom must use the same tag numbers for each field. writeToParcel and CREATOR
 * carry that same encoding as one byte array, so the object can pass through an Android Parcel.
 * equals and hashCode both cover all three fields.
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

public class GetMyDIYGiftListReq extends JceStruct implements Cloneable, Parcelable {
    // Template instance passed to the decoder for tag 0
    public static UserId cache_tId;
    /**
     * Optional: when left null, tag 0 is not written at all.
     */
    public UserId tId = null;
    public long lPid = 0;
    public int iDIYType = 0;

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId2) {
        this.tId = tId2;
    }

    public long getLPid() {
        return this.lPid;
    }

    public void setLPid(long lPid2) {
        this.lPid = lPid2;
    }

    public int getIDIYType() {
        return this.iDIYType;
    }

    public void setIDIYType(int iDIYType2) {
        this.iDIYType = iDIYType2;
    }

    /**
     * Leaves tId null and gives lPid and iDIYType their own initial values, so a fresh instance
     * encodes only tags 1 and 2, both as 0.
     */
    public GetMyDIYGiftListReq() {
        setTId(null);
        setLPid(this.lPid);
        setIDIYType(this.iDIYType);
    }

    public GetMyDIYGiftListReq(UserId tId2, long lPid2, int iDIYType2) {
        setTId(tId2);
        setLPid(lPid2);
        setIDIYType(iDIYType2);
    }

    public String className() {
        return "HUYA.GetMyDIYGiftListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMyDIYGiftListReq";
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetMyDIYGiftListReq.class != o.getClass()) {
            return false;
        }
        GetMyDIYGiftListReq getMyDIYGiftListReq = (GetMyDIYGiftListReq) o;
        // Each field is compared through JceUtil, and these are the same three values that
        // hashCode combines, so equal objects hash alike.
        if (JceUtil.equals(this.tId, getMyDIYGiftListReq.tId) && JceUtil.equals(this.lPid, getMyDIYGiftListReq.lPid) && JceUtil.equals(this.iDIYType, getMyDIYGiftListReq.iDIYType)) {
            return true;
        }
        return false;
    }

    public Object clone() {
        Object o = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return o;
        }
    }

    public int hashCode() {
        int[] iArr = new int[3];
        iArr[0] = JceUtil.hashCode(this.tId);
        iArr[1] = JceUtil.hashCode(this.lPid);
        iArr[2] = JceUtil.hashCode(this.iDIYType);
        return Arrays.hashCode(iArr);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null tId is skipped rather than written, which readFrom accepts because tag 0 is read
        // as not required.
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
        jceOutputStream.write(this.iDIYType, 2);
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Created on the first decode and then shared by every instance of this class.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId(jceInputStream.read(cache_tId, 0, false));
        // Each read is optional, and the field's current value is passed as the fallback for a
        // missing tag.
        setLPid(jceInputStream.read(this.lPid, 1, false));
        setIDIYType(jceInputStream.read(this.iDIYType, 2, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.iDIYType, "iDIYType");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The whole struct travels as one JCE byte array, which CREATOR reads back with
        // createByteArray.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<GetMyDIYGiftListReq> CREATOR = new Creator<GetMyDIYGiftListReq>() {
        public GetMyDIYGiftListReq createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            GetMyDIYGiftListReq getMyDIYGiftListReq = new GetMyDIYGiftListReq();
            // Decoding into a default-constructed instance means a missing numeric tag leaves that
            // field at 0.
            getMyDIYGiftListReq.readFrom(jceInputStream);
            return getMyDIYGiftListReq;
        }

        public GetMyDIYGiftListReq[] newArray(int size) {
            return new GetMyDIYGiftListReq[size];
        }
    };
}
