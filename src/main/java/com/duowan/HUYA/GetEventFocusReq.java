/*
 * Builds a request of four fields (a UserId, a long, an int and a second long) and encodes them in
 * the JCE tagged format as tags 0 to 3. Both constructors and readFrom assign every field through
 * the set methods, so a change to a setter affects construction and decoding alike. writeTo reads
 * the fields directly and skips tId when it is null. The Parcelable methods wrap that encoding in
 * a Parcel, and CREATOR decodes it back through readFrom on a new instance.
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

public class GetEventFocusReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static template for decoding tag 0, created on the first readFrom and shared by every
     * instance.
     */
    public static UserId cache_tId;
    public int iFreeFlag;
    public long lLastFocusTime;
    public long lPid;
    public UserId tId = null;

    /**
     * Each field is first zeroed and then passed back through its setter, so the setters run even
     * for a default instance.
     */
    public GetEventFocusReq() {
        this.lPid = 0L;
        this.iFreeFlag = 0;
        this.lLastFocusTime = 0L;
        setTId(this.tId);
        setLPid(this.lPid);
        setIFreeFlag(this.iFreeFlag);
        setLLastFocusTime(this.lLastFocusTime);
    }

    /**
     * Parameter order follows tag order 0 to 3; userId is stored by reference.
     */
    public GetEventFocusReq(UserId userId, long lPid, int iFreeFlag, long lLastFocusTime) {
        this.lPid = 0L;
        this.iFreeFlag = 0;
        this.lLastFocusTime = 0L;
        setTId(userId);
        setLPid(lPid);
        setIFreeFlag(iFreeFlag);
        setLLastFocusTime(lLastFocusTime);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.iFreeFlag, "iFreeFlag");
        jceDisplayer.display(this.lLastFocusTime, "lLastFocusTime");
    }

    /**
     * Compares all four fields with JceUtil.equals and requires exactly the same class.
     */
    public boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || GetEventFocusReq.class != obj.getClass()) {
            return false;
        }
        GetEventFocusReq getEventFocusReq = (GetEventFocusReq) obj;
        if (!(JceUtil.equals(this.tId, getEventFocusReq.tId) && JceUtil.equals(this.lPid, getEventFocusReq.lPid) && JceUtil.equals(this.iFreeFlag, getEventFocusReq.iFreeFlag) && JceUtil.equals(this.lLastFocusTime, getEventFocusReq.lLastFocusTime))) {
            z = false;
        }
        return z;
    }

    public int getIFreeFlag() {
        return this.iFreeFlag;
    }

    public long getLLastFocusTime() {
        return this.lLastFocusTime;
    }

    public long getLPid() {
        return this.lPid;
    }

    public UserId getTId() {
        return this.tId;
    }

    /**
     * Arrays.hashCode over four hashes h0 to h3 yields 31*(31*(31*(31+h0)+h1)+h2)+h3, so four zero
     * hashes give 923521.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iFreeFlag), JceUtil.hashCode(this.lLastFocusTime)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Each value read, or the current value when its tag is missing, goes through the matching
        // setter, so decoding follows the same setter logic as the constructors.
        setTId(jceInputStream.read(cache_tId, 0, false));
        setLPid(jceInputStream.read(this.lPid, 1, false));
        setIFreeFlag(jceInputStream.read(this.iFreeFlag, 2, false));
        setLLastFocusTime(jceInputStream.read(this.lLastFocusTime, 3, false));
    }

    public void setIFreeFlag(int iFreeFlag) {
        this.iFreeFlag = iFreeFlag;
    }

    public void setLLastFocusTime(long lLastFocusTime) {
        this.lLastFocusTime = lLastFocusTime;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // tId is read into a local once and tested for null; tag 0 is left out when it is null,
        // while tags 1 to 3 are always written.
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
        jceOutputStream.write(this.iFreeFlag, 2);
        jceOutputStream.write(this.lLastFocusTime, 3);
    }

    public String className() {
        return "HUYA.GetEventFocusReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetEventFocusReq";
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<GetEventFocusReq> CREATOR = new Creator<GetEventFocusReq>() {

        // Decodes into a fresh default instance, so a numeric tag missing from the bytes leaves
        // its field at 0.
        public GetEventFocusReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetEventFocusReq getEventFocusReq = new GetEventFocusReq();
            getEventFocusReq.readFrom(jceInputStream);
            return getEventFocusReq;
        }

        @Override // android.os.Parcelable.Creator
        public GetEventFocusReq[] newArray(int size) {
            return new GetEventFocusReq[size];
        }
    };
}
