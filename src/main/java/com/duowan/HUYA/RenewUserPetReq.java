/*
 * Describes a pet renewal request: user identity, uid, order id, pet id, source type and begin and
 * end timestamps, serialised as JCE tags 0 through 6. The constructors and readFrom set every
 * field through the plain setters. The getters read the same public fields, which callers can also
 * change directly. writeTo and readFrom must keep identical tag numbers and types, and the
 * Parcelable path wraps the JCE bytes in a Parcel and decodes them again through CREATOR.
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

public class RenewUserPetReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * A shared template for decoding tag 0. It is created lazily on the first readFrom and reused
     * by every instance afterwards.
     */
    public static UserId cache_tId;
    public UserId tId = null;
    public long lUid = 0;
    /**
     * Starts as an empty string. It becomes null only if the setter or constructor is given null,
     * and in that case writeTo skips tag 2.
     */
    public String sOrderId = "";
    public long lPetId = 0;
    public int iSourceType = 0;
    public long lBeginTs = 0;
    public long lEndTs = 0;

    /**
     * Hands each field its own initial value through its setter. Because the setters only assign,
     * the result is the same as the field initialisers.
     */
    public RenewUserPetReq() {
        setTId(this.tId);
        setLUid(this.lUid);
        setSOrderId(this.sOrderId);
        setLPetId(this.lPetId);
        setISourceType(this.iSourceType);
        setLBeginTs(this.lBeginTs);
        setLEndTs(this.lEndTs);
    }

    public String className() {
        return "HUYA.RenewUserPetReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.RenewUserPetReq";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy: the clone and the original share the same UserId.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.tId, "tId");
        jd.display(this.lUid, "lUid");
        jd.display(this.sOrderId, "sOrderId");
        jd.display(this.lPetId, "lPetId");
        jd.display(this.iSourceType, "iSourceType");
        jd.display(this.lBeginTs, "lBeginTs");
        jd.display(this.lEndTs, "lEndTs");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (RenewUserPetReq.class != o.getClass()) {
            return false;
        }
        RenewUserPetReq jceStruct = (RenewUserPetReq) o;
        // Compares all seven fields. hashCode uses the same seven, which keeps the two consistent.
        if (JceUtil.equals(this.tId, jceStruct.tId) && JceUtil.equals(this.lUid, jceStruct.lUid) && JceUtil.equals(this.sOrderId, jceStruct.sOrderId) && JceUtil.equals(this.lPetId, jceStruct.lPetId) && JceUtil.equals(this.iSourceType, jceStruct.iSourceType) && JceUtil.equals(this.lBeginTs, jceStruct.lBeginTs) && JceUtil.equals(this.lEndTs, jceStruct.lEndTs)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sOrderId), JceUtil.hashCode(this.lPetId), JceUtil.hashCode(this.iSourceType), JceUtil.hashCode(this.lBeginTs), JceUtil.hashCode(this.lEndTs)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Reads tags 0 to 6 in order, each optional, passing the current value as the fallback.
        // For example, if tag 3 is absent, lPetId keeps its initial 0.
        setTId(jceInputStream.read(cache_tId, 0, false));
        setLUid(jceInputStream.read(this.lUid, 1, false));
        setSOrderId(jceInputStream.readString(2, false));
        setLPetId(jceInputStream.read(this.lPetId, 3, false));
        setISourceType(jceInputStream.read(this.iSourceType, 4, false));
        setLBeginTs(jceInputStream.read(this.lBeginTs, 5, false));
        setLEndTs(jceInputStream.read(this.lEndTs, 6, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // tId and sOrderId are the only fields that can be null, and each is skipped when null.
        // The primitive fields are written on every call.
        if (userId != null) {
            jceOutputStream.write((JceStruct) userId, 0);
        }
        jceOutputStream.write(this.lUid, 1);
        String sOrderId = this.sOrderId;
        if (sOrderId != null) {
            jceOutputStream.write(sOrderId, 2);
        }
        jceOutputStream.write(this.lPetId, 3);
        jceOutputStream.write(this.iSourceType, 4);
        jceOutputStream.write(this.lBeginTs, 5);
        jceOutputStream.write(this.lEndTs, 6);
    }

    /**
     * Routes every argument through its setter, the same path readFrom uses.
     */
    public RenewUserPetReq(UserId tId, long lUid, String sOrderId, long lPetId, int iSourceType, long lBeginTs, long lEndTs) {
        setTId(tId);
        setLUid(lUid);
        setSOrderId(sOrderId);
        setLPetId(lPetId);
        setISourceType(iSourceType);
        setLBeginTs(lBeginTs);
        setLEndTs(lEndTs);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public String getSOrderId() {
        return this.sOrderId;
    }

    public void setSOrderId(String sOrderId) {
        this.sOrderId = sOrderId;
    }

    public long getLPetId() {
        return this.lPetId;
    }

    public void setLPetId(long lPetId) {
        this.lPetId = lPetId;
    }

    public int getISourceType() {
        return this.iSourceType;
    }

    public void setISourceType(int iSourceType) {
        this.iSourceType = iSourceType;
    }

    public long getLBeginTs() {
        return this.lBeginTs;
    }

    public void setLBeginTs(long lBeginTs) {
        this.lBeginTs = lBeginTs;
    }

    public long getLEndTs() {
        return this.lEndTs;
    }

    public void setLEndTs(long lEndTs) {
        this.lEndTs = lEndTs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // flags are ignored; the parcel content is exactly the JCE encoding from writeTo.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<RenewUserPetReq> CREATOR = new Parcelable.Creator<RenewUserPetReq>() {

        @Override // android.os.Parcelable.Creator
        public RenewUserPetReq createFromParcel(Parcel parcel) {
            // Decodes into a new instance built by the no-argument constructor, then fills it from
            // the stored bytes.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            RenewUserPetReq jceStruct = new RenewUserPetReq();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override // android.os.Parcelable.Creator
        public RenewUserPetReq[] newArray(int size) {
            return new RenewUserPetReq[size];
        }
    };
}
