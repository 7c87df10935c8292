/*
 * Holds one product entry, made of four strings and three long price values, and moves it between
 * JCE bytes and Android parcels. readFrom and writeTo fix the wire layout by tag: the strings take
 * tags 0 to 3 and the prices take tags 4 to 6, and the two methods must keep those tags in step.
 * The Parcelable side does no per-field work. writeToParcel runs writeTo into a JceOutputStream
 * and stores the resulting bytes, and CREATOR feeds those bytes back through readFrom on a new
 * object.
 */
package com.duowan.HUYAVIDEO;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class VideoGoodDetail extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reads back the single byte array that writeToParcel stores. Both sides therefore treat that
     * array as the complete JCE encoding of exactly one object.
     */
    public static final Creator<VideoGoodDetail> CREATOR = new Creator<VideoGoodDetail>() {
        @Override // android.os.Parcelable.Creator
        public VideoGoodDetail createFromParcel(Parcel p) {
            byte[] buf = p.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buf);
            VideoGoodDetail result = new VideoGoodDetail();
            result.readFrom(is);
            return result;
        }

        @Override // android.os.Parcelable.Creator
        public VideoGoodDetail[] newArray(int size) {
            return new VideoGoodDetail[size];
        }
    };
    /**
     * The string fields start as empty strings but may be set to null, for example through the
     * constructor. writeTo skips a null string, so that field is left out of the encoding.
     */
    @Nullable
    public String spuId = "";
    @Nullable
    public String platform = "";
    @Nullable
    public String name = "";
    @Nullable
    public String imageUrl = "";
    /**
     * The prices are plain longs with no unit or range check here. equals compares them exactly,
     * and writeTo emits them on every call, even when they are zero.
     */
    public long minPrice = 0;
    public long maxPrice = 0;
    public long marketPrice = 0;

    public VideoGoodDetail() {
    }

    public VideoGoodDetail(String spuId, String platform, String name, String imageUrl, long minPrice, long maxPrice, long marketPrice) {
        this.spuId = spuId;
        this.platform = platform;
        this.name = name;
        this.imageUrl = imageUrl;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
        this.marketPrice = marketPrice;
    }

    /**
     * Returns null instead of throwing if the superclass refuses to clone, so any caller that
     * casts the result has to allow for null.
     */
    @Override
    public Object clone() {
        try {
            return (VideoGoodDetail) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.spuId, "spuId");
        _os.display(this.platform, "platform");
        _os.display(this.name, "name");
        _os.display(this.imageUrl, "imageUrl");
        _os.display(this.minPrice, "minPrice");
        _os.display(this.maxPrice, "maxPrice");
        _os.display(this.marketPrice, "marketPrice");
    }

    /**
     * Requires the exact same runtime class, so a subclass instance is never equal to this one
     * even when the fields match. After that check, all seven fields must match through
     * JceUtil.equals.
     */
    @Override
    public boolean equals(Object p) {
        if (this == p) {
            return true;
        }
        if (p == null || VideoGoodDetail.class != p.getClass()) {
            return false;
        }
        VideoGoodDetail that = (VideoGoodDetail) p;
        return JceUtil.equals(this.spuId, that.spuId) && JceUtil.equals(this.platform, that.platform) && JceUtil.equals(this.name, that.name) && JceUtil.equals(this.imageUrl, that.imageUrl) && JceUtil.equals(this.minPrice, that.minPrice) && JceUtil.equals(this.maxPrice, that.maxPrice) && JceUtil.equals(this.marketPrice, that.marketPrice);
    }

    /**
     * Hashes the same seven fields that equals compares, each in a fixed slot, so equal objects
     * get equal hashes. Changing the slot order changes the hash values.
     */
    @Override
    public int hashCode() {
        int[] hashes = new int[7];
        hashes[0] = JceUtil.hashCode(this.spuId);
        hashes[1] = JceUtil.hashCode(this.platform);
        hashes[2] = JceUtil.hashCode(this.name);
        hashes[3] = JceUtil.hashCode(this.imageUrl);
        hashes[4] = JceUtil.hashCode(this.minPrice);
        hashes[5] = JceUtil.hashCode(this.maxPrice);
        hashes[6] = JceUtil.hashCode(this.marketPrice);
        return Arrays.hashCode(hashes);
    }

    /**
     * Every field is read as optional, which is what the false flag means. For each price, the
     * current value is passed in as the default used when its tag is absent. For example, a fresh
     * object reading bytes that have no tag 5 keeps maxPrice at 0.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        this.spuId = _is.readString(0, false);
        this.platform = _is.readString(1, false);
        this.name = _is.readString(2, false);
        this.imageUrl = _is.readString(3, false);
        this.minPrice = _is.read(this.minPrice, 4, false);
        this.maxPrice = _is.read(this.maxPrice, 5, false);
        this.marketPrice = _is.read(this.marketPrice, 6, false);
    }

    /**
     * The tags here must stay identical to those in readFrom, because readFrom locates each field
     * only by its tag.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        String spuId = this.spuId;
        if (spuId != null) {
            _os.write(spuId, 0);
        }
        String platform = this.platform;
        if (platform != null) {
            _os.write(platform, 1);
        }
        String name = this.name;
        if (name != null) {
            _os.write(name, 2);
        }
        String imageUrl = this.imageUrl;
        if (imageUrl != null) {
            _os.write(imageUrl, 3);
        }
        _os.write(this.minPrice, 4);
        _os.write(this.maxPrice, 5);
        _os.write(this.marketPrice, 6);
    }

    /**
     * flags is ignored, and the whole object travels as one JCE-encoded byte array.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    /**
     * Returning 0 reports no special contents such as file descriptors.
     */
    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.VideoGoodDetail";
    }

    /**
     * Returns the full name from fullClassName with the leading package segment removed.
     */
    public String className() {
        return "HUYAVIDEO.VideoGoodDetail";
    }
}
