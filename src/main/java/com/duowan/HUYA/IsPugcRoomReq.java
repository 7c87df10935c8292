/*
 * Carries a request that pairs a UserId with a numeric uid, encoded as JCE tags 0 and 1. Android
 * parceling reuses the same encoding. writeToParcel serializes through writeTo into one byte
 * array, and CREATOR wraps that array in a JceInputStream and fills a fresh instance through
 * readFrom. equals, hashCode and display all cover the same two fields.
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

public class IsPugcRoomReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<IsPugcRoomReq> CREATOR = new Creator<IsPugcRoomReq>() {
        // The parcel holds only the single byte array written by writeToParcel, so it must be read
        // back with createByteArray before decoding.
        public IsPugcRoomReq createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            IsPugcRoomReq req = new IsPugcRoomReq();
            req.readFrom(jceInputStream);
            return req;
        }

        public IsPugcRoomReq[] newArray(int length) {
            return new IsPugcRoomReq[length];
        }
    };
    /**
     * Created lazily on the first readFrom and then shared by every instance as the value handed
     * to the stream for tag 0.
     */
    public static UserId cache_tId;
    public long lUid = 0;
    @Nullable
    public UserId tId = null;

    public int describeContents() {
        return 0;
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same tId object with the
     * original. The class implements Cloneable, so the catch only satisfies the checked signature.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return obj;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.IsPugcRoomReq";
    }

    public String className() {
        return "HUYA.IsPugcRoomReq";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lUid, "lUid");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || IsPugcRoomReq.class != obj.getClass()) {
            return false;
        }
        IsPugcRoomReq req = (IsPugcRoomReq) obj;
        return JceUtil.equals(this.tId, req.tId) && JceUtil.equals(this.lUid, req.lUid);
    }

    /**
     * Combines the tId and lUid hashes in that fixed order, matching the fields that equals
     * compares, so equal objects hash alike.
     */
    public int hashCode() {
        int[] iArr = new int[2];
        iArr[0] = JceUtil.hashCode(this.tId);
        iArr[1] = JceUtil.hashCode(this.lUid);
        return Arrays.hashCode(iArr);
    }

    public IsPugcRoomReq(UserId tId, long lUid) {
        this.tId = tId;
        this.lUid = lUid;
    }

    public IsPugcRoomReq() {
    }

    /**
     * A null tId is omitted, so the encoding then holds only tag 1. The tag numbers here must
     * match those read in readFrom.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        jceOutputStream.write(this.lUid, 1);
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Both reads pass false, so neither tag is required. The primitive read receives the
        // current lUid as its default argument.
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.lUid = jceInputStream.read(this.lUid, 1, false);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
