/*
 * Holds a request for a subscribe room view card: a UserId, a tracing string, a free flag and a
 * source type under JCE tags 0 to 3. Both constructors and readFrom assign every field through its
 * setter, while writeTo reads the fields directly. The Parcelable methods reuse the JCE encoding
 * as a Parcel byte array. equals, hashCode and display cover all four fields.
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

public class GetSubscribeRoomViewCardReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototype telling the stream to decode tag 0 as a UserId. It is created on the first read
     * and shared by all instances.
     */
    public static UserId cache_tId;
    public static final Creator<GetSubscribeRoomViewCardReq> CREATOR = new Creator<GetSubscribeRoomViewCardReq>() {
        // Wraps the parcel's JCE bytes and decodes them with readFrom into a new instance.
        public GetSubscribeRoomViewCardReq createFromParcel(Parcel parcel) {
            byte[] buffer = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buffer);
            GetSubscribeRoomViewCardReq struct = new GetSubscribeRoomViewCardReq();
            struct.readFrom(jis);
            return struct;
        }

        public GetSubscribeRoomViewCardReq[] newArray(int size) {
            return new GetSubscribeRoomViewCardReq[size];
        }
    };
    public UserId tId = null;
    public String sTracing = "";
    public int iFreeFlag = 0;
    public int iSourceType = 0;

    public String className() {
        return "HUYA.GetSubscribeRoomViewCardReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetSubscribeRoomViewCardReq";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Each setter here stores the field's own initial value, so the defaults stay: null id, empty
     * tracing string and zero for both ints.
     */
    public GetSubscribeRoomViewCardReq() {
        setTId(null);
        setSTracing(this.sTracing);
        setIFreeFlag(this.iFreeFlag);
        setISourceType(this.iSourceType);
    }

    /**
     * Argument order matches tags 0 to 3.
     */
    public GetSubscribeRoomViewCardReq(UserId tId, String sTracing, int iFreeFlag, int iSourceType) {
        setTId(tId);
        setSTracing(sTracing);
        setIFreeFlag(iFreeFlag);
        setISourceType(iSourceType);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.tId, "tId");
        jd.display(this.sTracing, "sTracing");
        jd.display(this.iFreeFlag, "iFreeFlag");
        jd.display(this.iSourceType, "iSourceType");
    }

    /**
     * Requires an exact class match, and all four fields must be equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetSubscribeRoomViewCardReq.class != obj.getClass()) {
            return false;
        }
        GetSubscribeRoomViewCardReq t = (GetSubscribeRoomViewCardReq) obj;
        if (!JceUtil.equals(this.tId, t.tId) || !JceUtil.equals(this.sTracing, t.sTracing) || !JceUtil.equals(this.iFreeFlag, t.iFreeFlag) || !JceUtil.equals(this.iSourceType, t.iSourceType)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Covers the same four fields as equals, so equal requests hash alike.
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sTracing), JceUtil.hashCode(this.iFreeFlag), JceUtil.hashCode(this.iSourceType)});
    }

    /**
     * Every tag is read as optional. The int reads pass the current value as the fallback for a
     * missing tag.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId(jceInputStream.read(cache_tId, 0, false));
        setSTracing(jceInputStream.readString(1, false));
        // On a freshly built instance, as in the Parcelable creator, an absent tag 2 or 3 leaves
        // 0.
        setIFreeFlag(jceInputStream.read(this.iFreeFlag, 2, false));
        setISourceType(jceInputStream.read(this.iSourceType, 3, false));
    }

    /**
     * Tags are written in ascending order. The two references are skipped when null, while both
     * ints are always written. For example, only setting iSourceType to 5 on a new instance writes
     * tag 1 as the empty string, tag 2 as 0 and tag 3 as 5.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        String tracing = this.sTracing;
        if (tracing != null) {
            jceOutputStream.write(tracing, 1);
        }
        jceOutputStream.write(this.iFreeFlag, 2);
        jceOutputStream.write(this.iSourceType, 3);
    }

    public UserId getTId() {
        return this.tId;
    }

    /**
     * The setters store the value as given, with no checks, so null or any int passes through.
     */
    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public String getSTracing() {
        return this.sTracing;
    }

    public void setSTracing(String sTracing) {
        this.sTracing = sTracing;
    }

    public int getIFreeFlag() {
        return this.iFreeFlag;
    }

    public void setIFreeFlag(int iFreeFlag) {
        this.iFreeFlag = iFreeFlag;
    }

    public int getISourceType() {
        return this.iSourceType;
    }

    public void setISourceType(int iSourceType) {
        this.iSourceType = iSourceType;
    }
}
