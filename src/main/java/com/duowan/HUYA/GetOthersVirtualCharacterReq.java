/*
 * Request holding a UserId struct at JCE tag 0 and a long lUid at tag 1. The constructors and
 * readFrom both route assignments through setTId and setLUid. writeTo and readFrom use the same
 * tag numbers, and the Parcelable creator and writeToParcel wrap that JCE encoding in a single
 * byte array. equals and hashCode both use the two fields, so they remain consistent.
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

public class GetOthersVirtualCharacterReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Reads the one byte array written by writeToParcel and decodes it into a new request through
     * readFrom.
     */
    private static class _creator implements Parcelable.Creator<GetOthersVirtualCharacterReq> {
        public GetOthersVirtualCharacterReq createFromParcel(Parcel parcel) {
            byte[] readByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readByteArray);
            GetOthersVirtualCharacterReq result = new GetOthersVirtualCharacterReq();
            result.readFrom(jceInputStream);
            return result;
        }

        public GetOthersVirtualCharacterReq[] newArray(int size) {
            return new GetOthersVirtualCharacterReq[size];
        }
    }

    /**
     * Shared template created lazily on the first readFrom call; it only tells the stream which
     * struct type to decode at tag 0.
     */
    public static UserId cache_tId;
    public static final Parcelable.Creator<GetOthersVirtualCharacterReq> CREATOR = new _creator();
    public long lUid;
    public UserId tId;

    /**
     * Starts with no tId and lUid 0, so until a UserId is set, writeTo emits only tag 1.
     */
    public GetOthersVirtualCharacterReq() {
        this.tId = null;
        this.lUid = 0;
        setTId(this.tId);
        setLUid(this.lUid);
    }

    public GetOthersVirtualCharacterReq(UserId userId, long lUid) {
        this.tId = null;
        this.lUid = 0;
        setTId(userId);
        setLUid(lUid);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null tId is skipped, leaving tag 0 absent in the encoded bytes.
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        jceOutputStream.write(this.lUid, 1);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lUid, "lUid");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares exact classes, so subclass instances are never equal to this one.
        if (obj == null || GetOthersVirtualCharacterReq.class != obj.getClass()) {
            return false;
        }
        GetOthersVirtualCharacterReq getOthersVirtualCharacterReq = (GetOthersVirtualCharacterReq) obj;
        return JceUtil.equals(this.tId, getOthersVirtualCharacterReq.tId) && JceUtil.equals(this.lUid, getOthersVirtualCharacterReq.lUid);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lUid)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Both tags are optional, and lUid passes its current value as the fallback for a missing
        // tag 1.
        setTId(jceInputStream.read(cache_tId, 0, false));
        setLUid(jceInputStream.read(this.lUid, 1, false));
    }

    @Override
    public Object clone() {
        // Returns null if the superclass clone throws CloneNotSupportedException, because the
        // exception is swallowed.
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return obj;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetOthersVirtualCharacterReq";
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public String className() {
        return "HUYA.GetOthersVirtualCharacterReq";
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public UserId getTId() {
        return this.tId;
    }

    public long getLUid() {
        return this.lUid;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Serializes with writeTo and writes the result as one byte array for createFromParcel to read
     * back; flags are ignored.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
