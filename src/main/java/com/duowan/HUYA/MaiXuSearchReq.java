/*
 * Holds a UserId and two longs and converts them to and from the JCE tagged format under tags 0, 1
 * and 2. The Parcelable methods wrap that same encoding in one byte array. readFrom and writeTo
 * must keep the same tags and types. The static cache_tId is created on the first read and shared
 * by all instances as the template the reader uses to decode the UserId at tag 0.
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

public class MaiXuSearchReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared across all instances. readFrom uses it only to know which struct type to decode at
     * tag 0.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;
    public long lTid = 0;
    public long lSid = 0;

    public MaiXuSearchReq() {
    }

    public MaiXuSearchReq(UserId tId, long lTid, long lSid) {
        this.tId = tId;
        this.lTid = lTid;
        this.lSid = lSid;
    }

    public String className() {
        return "HUYA.MaiXuSearchReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MaiXuSearchReq";
    }

    /**
     * Copies field references, so tId is shared between the clone and the original. Null is
     * returned if cloning throws.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display((JceStruct) this.tId, "tId");
        jceDisplayer.display(this.lTid, "lTid");
        jceDisplayer.display(this.lSid, "lSid");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires an exact class match, so subclasses never compare equal.
        if (obj == null || MaiXuSearchReq.class != obj.getClass()) {
            return false;
        }
        MaiXuSearchReq maiXuSearchReq = (MaiXuSearchReq) obj;
        return JceUtil.equals(this.tId, maiXuSearchReq.tId) && JceUtil.equals(this.lTid, maiXuSearchReq.lTid) && JceUtil.equals(this.lSid, maiXuSearchReq.lSid);
    }

    public int hashCode() {
        // Folds the three per-field JceUtil hashes with Arrays.hashCode, which keeps the hash
        // consistent with equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lTid), JceUtil.hashCode(this.lSid)});
    }

    /**
     * cache_tId must exist before tag 0 is read. The longs fall back to their current values when
     * tag 1 or tag 2 is missing.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.lTid = jceInputStream.read(this.lTid, 1, false);
        this.lSid = jceInputStream.read(this.lSid, 2, false);
    }

    /**
     * Writes the UserId only when it is set, then both longs unconditionally, so a null tId shows
     * up as a missing tag 0.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write((JceStruct) userId, 0);
        }
        jceOutputStream.write(this.lTid, 1);
        jceOutputStream.write(this.lSid, 2);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is unused. The bytes from writeTo are stored as a single array for createFromParcel to
     * read back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<MaiXuSearchReq> CREATOR = new Creator<MaiXuSearchReq>() {
        // Reverses writeToParcel by wrapping the byte array in a JceInputStream and filling a new
        // instance through readFrom.
        public MaiXuSearchReq createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            MaiXuSearchReq maiXuSearchReq = new MaiXuSearchReq();
            maiXuSearchReq.readFrom(jceInputStream);
            return maiXuSearchReq;
        }

        public MaiXuSearchReq[] newArray(int size) {
            return new MaiXuSearchReq[size];
        }
    };
}
