/*
 * Builds a request naming a user, a moment id and an optional string map of report fields, and
 * converts it to and from JCE tagged bytes at tags 0, 1 and 2. writeTo skips the null object
 * fields, and readFrom reads the same tags back. Both static caches are created on the first
 * readFrom and reused by all later reads. The parcel form is the JCE byte array, so it follows the
 * same tag layout.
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
import java.util.HashMap;
import java.util.Map;

public class ShareMomentReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static UserId that readFrom creates once and passes to the stream when decoding tag 0.
     */
    public static UserId cache_tId;

    /**
     * Static sample map shared by all instances; readFrom gives it one String key and String value
     * so the stream knows the element types for tag 2.
     */
    public static Map<String, String> cache_mpReportMetrics;

    @Nullable
    public UserId tId = null;

    /**
     * 要分享的动态ID
     */
    public long lMomId = 0L;

    /**
     * 上报字段
     */
    @Nullable
    public Map<String, String> mpReportMetrics = null;

    public ShareMomentReq() {
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public ShareMomentReq(UserId tId, long lMomId, Map<String, String> mpReportMetrics) {
        this.tId = tId;
        this.lMomId = lMomId;
        this.mpReportMetrics = mpReportMetrics;
    }

    public String className() {
        return "HUYA.ShareMomentReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ShareMomentReq";
    }

    public void writeTo(JceOutputStream os) {
        // lMomId is always written at tag 1, while tId and mpReportMetrics are omitted when null;
        // for example, tId null, lMomId 42 and a null map encode only tag 1.
        if (null != this.tId) {
            os.write(this.tId, 0);
        }
        os.write(this.lMomId, 1);
        if (null != this.mpReportMetrics) {
            os.write(this.mpReportMetrics, 2);
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tId, "tId");
        _os.display(this.lMomId, "lMomId");
        _os.display(this.mpReportMetrics, "mpReportMetrics");
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        // Instances of other classes, including subclasses, are never equal.
        if (null == o || ShareMomentReq.class != o.getClass()) return false;
        ShareMomentReq t = (ShareMomentReq) o;
        return (
                JceUtil.equals(this.tId, t.tId)
                        && JceUtil.equals(this.lMomId, t.lMomId)
                        && JceUtil.equals(this.mpReportMetrics, t.mpReportMetrics)
        );
    }

    public int hashCode() {
        // Hashes tId, lMomId and the map in the same order as equals compares them.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lMomId),
                JceUtil.hashCode(this.mpReportMetrics)});
    }

    public void readFrom(JceInputStream is) {
        // The null check means the UserId prototype is allocated only on the first call.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = (UserId) is.read(cache_tId, 0, false);
        this.lMomId = is.read(this.lMomId, 1, false);
        if (null == cache_mpReportMetrics) {
            // Seeded only when the cache is first created, so later calls reuse this one-entry map
            // unchanged.
            cache_mpReportMetrics = new HashMap<String, String>();
            String key = "";
            String value = "";
            cache_mpReportMetrics.put(key, value);
        }
        // The generic cast is unchecked, so the map's key and value types are not verified at
        // runtime here.
        this.mpReportMetrics = (Map<String, String>) is.read(cache_mpReportMetrics, 2, false);
    }

    /**
     * Write this object to Parcel
     *
     * @param parcel
     * 	The Parcel that this object will write to.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jce = new JceOutputStream();
        this.writeTo(jce);
        // Writes the JCE encoding as a single byte array that createFromParcel reads back.
        parcel.writeByteArray(jce.toByteArray());
    }

    /**
     * A bit value contant on this object is used for marshalling
     */
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ShareMomentReq> CREATOR = new Creator<ShareMomentReq>() {
        @Override
        public ShareMomentReq createFromParcel(Parcel source) {
            byte[] buffer = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buffer);
            // Uses the no-arg constructor, then fills the fields through readFrom.
            ShareMomentReq jceStruct = new ShareMomentReq();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        @Override
        public ShareMomentReq[] newArray(int size) {
            return new ShareMomentReq[size];
        }
    };

}
