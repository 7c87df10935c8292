/*
 * Holds a request with a user id, an lPid value and an iFromType value, and converts it to and
 * from JCE tagged binary under tags 0, 1 and 2. readFrom fills the fields through the public
 * setters. Parcelable support reuses the same encoding: writeTo's bytes go into a parcel, and
 * CREATOR decodes them with readFrom.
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

public class GetEmojiListReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by all instances and created on the first readFrom, as the template the reader uses
     * to decode tag 0.
     */
    public static UserId cache_tId;
    public int iFromType = 0;
    public long lPid = 0;
    public UserId tId = null;

    public String className() {
        return "HUYA.GetEmojiListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetEmojiListReq";
    }

    public GetEmojiListReq() {
    }

    public GetEmojiListReq(UserId tId, long lPid, int iFromType) {
        this.tId = tId;
        this.lPid = lPid;
        this.iFromType = iFromType;
    }

    /**
     * tId is written only when non-null, while lPid and iFromType are always written. A default
     * request therefore encodes tags 1 and 2 with value 0 and leaves out tag 0.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
        jceOutputStream.write(this.iFromType, 2);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.iFromType, "iFromType");
    }

    /**
     * Requires the exact same class, then compares all three fields through JceUtil.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetEmojiListReq.class != obj.getClass()) {
            return false;
        }
        GetEmojiListReq getEmojiListReq = (GetEmojiListReq) obj;
        return JceUtil.equals(this.tId, getEmojiListReq.tId) && JceUtil.equals(this.lPid, getEmojiListReq.lPid) && JceUtil.equals(this.iFromType, getEmojiListReq.iFromType);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iFromType)});
    }

    /**
     * Each primitive read passes the field's current value as the fallback for an absent optional
     * tag. So on an object that already holds values, missing tags keep those values.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId(jceInputStream.read(cache_tId, 0, false));
        setLPid(jceInputStream.read(this.lPid, 1, false));
        setIFromType(jceInputStream.read(this.iFromType, 2, false));
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The parcel carries the JCE encoding from writeTo, so the tags in writeTo and readFrom define
     * what a receiving process can decode.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<GetEmojiListReq> CREATOR = new Creator<GetEmojiListReq>() {
        // Must stay the inverse of writeToParcel: it reads one byte array, wraps it and decodes it
        // into a new instance.
        public GetEmojiListReq createFromParcel(Parcel parcel) {
            byte[] bArr = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bArr);
            GetEmojiListReq getEmojiListReq = new GetEmojiListReq();
            getEmojiListReq.readFrom(jceInputStream);
            return getEmojiListReq;
        }

        public GetEmojiListReq[] newArray(int size) {
            return new GetEmojiListReq[size];
        }
    };

    public UserId getTId() {
        return this.tId;
    }

    /**
     * readFrom calls this setter, so any logic added here also runs on every decode.
     */
    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getLPid() {
        return this.lPid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public int getIFromType() {
        return this.iFromType;
    }

    public void setIFromType(int iFromType) {
        this.iFromType = iFromType;
    }
}
