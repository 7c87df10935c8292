/*
 * Pairs a banner id with a nested BannerConfigDetail as a two-field JCE struct under tags 0 and 1.
 * readFrom goes through the setters instead of assigning fields directly, so any override of
 * setLBannerId or setTDetail also runs during decoding, while writeTo reads the fields directly.
 * Parcel transport reuses the JCE byte form.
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

public class BannerConfig extends JceStruct implements Cloneable, Parcelable {

    public long lBannerId = 0L;

    /**
     * Tag 1; it may be null, and writeTo then omits the tag.
     */
    public BannerConfigDetail tDetail = null;

    public BannerConfig() {
    }

    public BannerConfig(long lBannerId, BannerConfigDetail tDetail) {
        this.lBannerId = lBannerId;
        this.tDetail = tDetail;
    }

    public long getLBannerId() {
        return lBannerId;
    }

    public void setLBannerId(long lBannerId) {
        this.lBannerId = lBannerId;
    }

    public BannerConfigDetail getTDetail() {
        return tDetail;
    }

    public void setTDetail(BannerConfigDetail tDetail) {
        this.tDetail = tDetail;
    }

    public String className() {
        return "HUYA.BannerConfig";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.BannerConfig";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lBannerId, "lBannerId");
        _ds.display(this.tDetail, "tDetail");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class match, then the id and the nested detail are compared field by field through
        // JceUtil.
        if (o == null || BannerConfig.class != o.getClass()) return false;

        BannerConfig other = (BannerConfig) o;
        return JceUtil.equals(this.lBannerId, other.lBannerId) &&
            JceUtil.equals(this.tDetail, other.tDetail);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int hashCode() {
        // Same two fields as equals, folded by Arrays.hashCode as 31 * (31 + h0) + h1.
        int[] intArr = new int[2];
        intArr[0] = JceUtil.hashCode(this.lBannerId);
        intArr[1] = JceUtil.hashCode(this.tDetail);
        return Arrays.hashCode(intArr);

    }

    /**
     * Static and shared by every instance; created on the first readFrom call and handed to the
     * stream as the template for tag 1.
     */
    public static BannerConfigDetail cache_tDetail;

    @Override
    public void readFrom(JceInputStream _is) {
        // The current id is the fallback, so a stream without tag 0 leaves lBannerId unchanged
        // before the setter stores it back.
        this.setLBannerId(_is.read(this.lBannerId, 0, false));
        if (null == BannerConfig.cache_tDetail) {
            BannerConfig.cache_tDetail = new BannerConfigDetail();
        }
        this.setTDetail(_is.read(BannerConfig.cache_tDetail, 1, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lBannerId, 0);
        // Only the nested detail can be skipped; the id is always written.
        if (null != this.tDetail) {
            _os.write(this.tDetail, 1);
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Decodes a parcel by wrapping its byte array in a JceInputStream and running readFrom on a
     * new default object, which routes through the setters.
     */
    public static final Parcelable.Creator<BannerConfig> CREATOR = new Creator<BannerConfig>() {
        @Override
        public BannerConfig createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            BannerConfig value = new BannerConfig();
            value.readFrom(_is);
            return value;
        }

        @Override
        public BannerConfig[] newArray(int size) {
            return new BannerConfig[size];
        }
    };

}
