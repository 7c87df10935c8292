/*
 * Holds a request made of an optional UserId and a long, with getters and setters, and converts it
 * to and from the JCE tagged form and Android parcels. writeTo uses tag 0 for tId and tag 1 for
 * lPid. readFrom reads the same tags but stores them through setTId and setLPid. Both constructors
 * also assign through the setters, so any logic added to the setters also runs on construction and
 * on decoding.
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

public class GetItemTipsInfoReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds a request from the byte array made by writeToParcel, going through readFrom and
     * therefore through the setters.
     */
    public static final Parcelable.Creator<GetItemTipsInfoReq> CREATOR = new Parcelable.Creator<GetItemTipsInfoReq>() {
        @Override // android.os.Parcelable.Creator
        public GetItemTipsInfoReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetItemTipsInfoReq getItemTipsInfoReq = new GetItemTipsInfoReq();
            getItemTipsInfoReq.readFrom(jceInputStream);
            return getItemTipsInfoReq;
        }

        @Override // android.os.Parcelable.Creator
        public GetItemTipsInfoReq[] newArray(int size) {
            return new GetItemTipsInfoReq[size];
        }
    };
    /**
     * Template UserId shared by all instances, created once on the first readFrom and passed to
     * the reader for tag 0.
     */
    public static UserId cache_tId;
    public UserId tId = null;
    public long lPid = 0;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public GetItemTipsInfoReq() {
        // Passes the field defaults back through the setters, which leaves tId null and lPid 0.
        setTId(this.tId);
        setLPid(this.lPid);
    }

    public GetItemTipsInfoReq(UserId userId, long pid) {
        setTId(userId);
        setLPid(pid);
    }

    public String className() {
        return "HUYA.GetItemTipsInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetItemTipsInfoReq";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetItemTipsInfoReq.class != obj.getClass()) {
            return false;
        }
        GetItemTipsInfoReq getItemTipsInfoReq = (GetItemTipsInfoReq) obj;
        // Requires the exact class, then compares tId and lPid through JceUtil.
        return JceUtil.equals(this.tId, getItemTipsInfoReq.tId) && JceUtil.equals(this.lPid, getItemTipsInfoReq.lPid);
    }

    public long getLPid() {
        return this.lPid;
    }

    public UserId getTId() {
        return this.tId;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.tId)), Integer.valueOf(JceUtil.hashCode(this.lPid))});
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // Shallow copy: the clone shares the original's UserId.
            return (GetItemTipsInfoReq) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void setLPid(long pid) {
        this.lPid = pid;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // A null tId leaves out tag 0, while lPid is always written, so the smallest output
        // carries only tag 1.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, indent);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPid, "lPid");
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The template is handed to the reader for tag 0, and the result is stored through setTId.
        setTId(jceInputStream.read(cache_tId, 0, false));
        // The current lPid is the value kept if tag 1 is absent.
        setLPid(jceInputStream.read(this.lPid, 1, false));
    }
}
