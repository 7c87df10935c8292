/*
 * Carries a request made of a UserId (tag 0) and a share id string sShareId (tag 1), and converts
 * it to and from JCE bytes and Android Parcels. writeTo and readFrom must keep using the same tag
 * numbers. Both fields are object fields, and writeTo emits each one only when it is non-null.
 * writeToParcel stores the JCE output as one byte array, and CREATOR wraps it in a stream and
 * decodes it into a new instance.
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

public class JYDaiyanRankMiniSupportReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes the byte array written by writeToParcel into a default-constructed instance through
     * readFrom.
     */
    public static final Creator<JYDaiyanRankMiniSupportReq> CREATOR = new Creator<JYDaiyanRankMiniSupportReq>() {
        public JYDaiyanRankMiniSupportReq createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            JYDaiyanRankMiniSupportReq result = new JYDaiyanRankMiniSupportReq();
            result.readFrom(jis);
            return result;
        }

        public JYDaiyanRankMiniSupportReq[] newArray(int size) {
            return new JYDaiyanRankMiniSupportReq[size];
        }
    };
    /**
     * A static slot shared by all instances and created lazily in readFrom; it is only handed to
     * the stream for tag 0, and the stream's return value is what is stored in tUserId.
     */
    public static UserId cache_tUserId;
    public String sShareId = "";
    public UserId tUserId = null;

    public String className() {
        return "HUYA.JYDaiyanRankMiniSupportReq";
    }

    /**
     * Leaves tUserId null and sShareId empty, as set by the field initializers.
     */
    public JYDaiyanRankMiniSupportReq() {
        setTUserId(this.tUserId);
        setSShareId(this.sShareId);
    }

    public JYDaiyanRankMiniSupportReq(UserId tUserId, String sShareId) {
        setTUserId(tUserId);
        setSShareId(sShareId);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class check: an instance of a subclass never compares equal.
        if (o == null || o.getClass() != JYDaiyanRankMiniSupportReq.class) {
            return false;
        }
        JYDaiyanRankMiniSupportReq that = (JYDaiyanRankMiniSupportReq) o;
        if (!JceUtil.equals(this.tUserId, that.tUserId) || !JceUtil.equals(this.sShareId, that.sShareId)) {
            return false;
        }
        return true;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.JYDaiyanRankMiniSupportReq";
    }

    /**
     * The whole struct becomes one JCE byte array inside the Parcel; flags are not consulted.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        // The cache must exist before this read, which is why the null check comes first. The
        // false flag marks tag 0 optional.
        setTUserId(jceInputStream.read(cache_tUserId, 0, false));
        // The string read from tag 1 replaces sShareId directly.
        setSShareId(jceInputStream.readString(1, false));
    }

    public void writeTo(JceOutputStream jos) {
        // When both fields are null, neither tag is written, and readFrom accepts that because
        // both reads are optional.
        if (this.tUserId != null) {
            jos.write(this.tUserId, 0);
        }
        if (this.sShareId != null) {
            jos.write(this.sShareId, 1);
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.tUserId, "tUserId");
        jd.display(this.sShareId, "sShareId");
    }

    /**
     * Object.clone is shallow, so the clone and the original point to the same UserId.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public int hashCode() {
        // Combines the tUserId hash a and the sShareId hash b as 961 + 31*a + b.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.sShareId)});
    }

    public void setTUserId(UserId mTUserId) {
        this.tUserId = mTUserId;
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public void setSShareId(String mSShareId) {
        this.sShareId = mSShareId;
    }

    public String getSShareId() {
        return this.sShareId;
    }
}
