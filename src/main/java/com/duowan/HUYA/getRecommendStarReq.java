/*
 * Carries a recommended-star request of three fields and converts it between the JCE tagged
 * stream, an Android Parcel and a text dump. writeTo and readFrom share tags 0 to 2. The Parcel
 * methods pass the encoded bytes through unchanged, and readFrom reuses one static UserId template
 * that all instances share.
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

/**
 * 推荐主播请求
 */
public class getRecommendStarReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * When null, writeTo skips tag 0, so the decoded copy gets whatever readFrom returns for a
     * missing tag.
     */
    @Nullable
    public UserId tId = null;

    /**
     * 请求的页数
     */
    public int iPage = 0;
    /**
     * Always written under tag 2, even when it is still at its default of 0.
     */
    public int iPageSize = 0;

    /**
     * Returns the super.clone() result, or null if CloneNotSupportedException is thrown and
     * swallowed.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    /**
     * Appends tId, iPage and iPageSize in tag order at the given indent level.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(builder, level);
        jceDisplayer.display(tId, "tId");
        jceDisplayer.display(iPage, "iPage");
        jceDisplayer.display(iPageSize, "iPageSize");
    }

    public String className() {
        return "HUYA.getRecommendStarReq";
    }

    /**
     * Equal only for exactly this class when all three fields match through JceUtil.
     */
    public boolean equals(Object object) {
        if (this == object)
            return true;
        if (object == null)
            return false;
        if (getRecommendStarReq.class != object.getClass())
            return false;
        getRecommendStarReq t = (getRecommendStarReq) object;
        return (JceUtil.equals(tId, t.tId) && JceUtil.equals(iPage, t.iPage) && JceUtil.equals(iPageSize, t.iPageSize));
    }

    public String fullClassName() {
        return "com.duowan.HUYA.getRecommendStarReq";
    }

    /**
     * If a, b and c are the three field hashes, Arrays.hashCode yields ((31 + a) * 31 + b) * 31 +
     * c in int arithmetic, so swapping the values of iPage and iPageSize normally changes the
     * result.
     */
    public int hashCode() {
        int __result[] = new int[3];
        __result[0] = JceUtil.hashCode(tId);
        __result[1] = JceUtil.hashCode(iPage);
        __result[2] = JceUtil.hashCode(iPageSize);
        return Arrays.hashCode(__result);
    }

    /**
     * Reads the three tags as optional; each int read passes the field's current value in.
     */
    public void readFrom(com.duowan.taf.jce.JceInputStream jceInputStream) {
        // Created on the first read only, and reused afterwards by every instance as the template
        // for tag 0.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = ((UserId) ((JceStruct) jceInputStream.read(cache_tId, 0, false)));
        this.iPage = jceInputStream.read(this.iPage, 1, false);
        this.iPageSize = jceInputStream.read(this.iPageSize, 2, false);
    }

    /**
     * Writes tag 0 only for a non-null tId; tags 1 and 2 are always written.
     */
    public void writeTo(com.duowan.taf.jce.JceOutputStream jceOutputStream) {
        if (this.tId != null)
            jceOutputStream.write(this.tId, 0);
        jceOutputStream.write(this.iPage, 1);
        jceOutputStream.write(this.iPageSize, 2);
    }

    /**
     * Stores the arguments directly, so tId stays shared with the caller.
     */
    public getRecommendStarReq(UserId tId, int iPage, int iPageSize) {
        this.tId = tId;
        this.iPage = iPage;
        this.iPageSize = iPageSize;
    }

    public getRecommendStarReq() {
    }

    public static UserId cache_tId;

    /**
     * Rebuilds a request by reading the stored byte array and running readFrom on a fresh
     * instance.
     */
    public static final Creator<getRecommendStarReq> CREATOR = new Creator<getRecommendStarReq>() {
        @Override
        public getRecommendStarReq createFromParcel(Parcel source) {
            byte[] dataE = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(dataE);
            getRecommendStarReq _t = new getRecommendStarReq();
            _t.readFrom(_is);
            return _t;
        }

        @Override
        public getRecommendStarReq[] newArray(int size) {
            return new getRecommendStarReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes with writeTo and stores the bytes as one array, which createFromParcel reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }
}
