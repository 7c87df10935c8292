/*
 * Holds one goods record of four strings, three long prices and an action string, and converts it
 * to and from the JCE tagged binary form. writeTo and readFrom tie each field to a fixed tag from
 * 0 to 7. The Parcelable methods reuse that pair: writeToParcel packs the JCE bytes into the
 * parcel as one byte array, and CREATOR unwraps that array into a fresh default instance through
 * readFrom. equals, hashCode and display all walk the same eight fields in tag order.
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

public class GoodsDetail extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public String spuId;

    @Nullable
    public String platform;

    @Nullable
    public String name;

    @Nullable
    public String imageUrl;

    public long minPrice;

    public long maxPrice;

    public long marketPrice;

    @Nullable
    public String sAction;

    /**
     * Sets every string to empty and every price to zero, so a default instance is non-null
     * throughout and writeTo emits all eight tags for it.
     */
    public GoodsDetail() {
        this.spuId = "";
        this.platform = "";
        this.name = "";
        this.imageUrl = "";
        this.minPrice = 0L;
        this.maxPrice = 0L;
        this.marketPrice = 0L;
        this.sAction = "";
    }

    /**
     * Gives a shallow Object.clone copy that shares the same String references, which is harmless
     * because strings are immutable; null comes back only if cloning is refused.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.spuId, "spuId");
        _os.display(this.platform, "platform");
        _os.display(this.name, "name");
        _os.display(this.imageUrl, "imageUrl");
        _os.display(this.minPrice, "minPrice");
        _os.display(this.maxPrice, "maxPrice");
        _os.display(this.marketPrice, "marketPrice");
        _os.display(this.sAction, "sAction");
    }

    /**
     * Equal only to an object of exactly this class, since a subclass fails the getClass check,
     * and only when all eight fields match pairwise through JceUtil.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (null == obj || GoodsDetail.class != obj.getClass()) {
            return false;
        } else {
            GoodsDetail other = (GoodsDetail) obj;
            return JceUtil.equals((Object) this.spuId, (Object) other.spuId) && JceUtil.equals((Object) this.platform, (Object) other.platform) && JceUtil.equals((Object) this.name, (Object) other.name) && JceUtil.equals((Object) this.imageUrl, (Object) other.imageUrl) && JceUtil.equals(this.minPrice, other.minPrice) && JceUtil.equals(this.maxPrice, other.maxPrice) && JceUtil.equals(this.marketPrice, other.marketPrice) && JceUtil.equals((Object) this.sAction, (Object) other.sAction);
        }
    }

    public int hashCode() {
        // Hashes the same eight fields that equals compares, in the same order, so equal objects
        // get equal hash codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.spuId), JceUtil.hashCode(this.platform), JceUtil.hashCode(this.name), JceUtil.hashCode(this.imageUrl), JceUtil.hashCode(this.minPrice), JceUtil.hashCode(this.maxPrice), JceUtil.hashCode(this.marketPrice), JceUtil.hashCode(this.sAction)});
    }

    /**
     * Fields are matched by tag, not by position, so these tag numbers must stay the same as in
     * writeTo. Every tag is read as optional, and each price read passes the current field value
     * as its fallback.
     */
    public void readFrom(JceInputStream _is) {
        this.spuId = _is.readString(0, false);
        this.platform = _is.readString(1, false);
        this.name = _is.readString(2, false);
        this.imageUrl = _is.readString(3, false);
        this.minPrice = _is.read(this.minPrice, 4, false);
        this.maxPrice = _is.read(this.maxPrice, 5, false);
        this.marketPrice = _is.read(this.marketPrice, 6, false);
        this.sAction = _is.readString(7, false);
    }

    /**
     * Null strings are skipped and their tag is left out, while the three prices are written on
     * every call. For example, a record with a null name and minPrice 0 writes tags 0, 1, 3, 4, 5,
     * 6 and 7.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.spuId) {
            _os.write(this.spuId, 0);
        }

        if (null != this.platform) {
            _os.write(this.platform, 1);
        }

        if (null != this.name) {
            _os.write(this.name, 2);
        }

        if (null != this.imageUrl) {
            _os.write(this.imageUrl, 3);
        }

        _os.write(this.minPrice, 4);
        _os.write(this.maxPrice, 5);
        _os.write(this.marketPrice, 6);
        if (null != this.sAction) {
            _os.write(this.sAction, 7);
        }

    }

    public int describeContents() {
        return 0;
    }

    /**
     * The parcel carries only the JCE bytes, so its layout follows writeTo's tag scheme; flags
     * plays no part.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        out.writeByteArray(os.toByteArray());
    }

    /**
     * Rebuilds an instance by wrapping the parcel's byte array in a JceInputStream and running
     * readFrom on a default GoodsDetail, which reverses writeToParcel.
     */
    public static final Creator<GoodsDetail> CREATOR = new Creator<GoodsDetail>() {
        public GoodsDetail createFromParcel(Parcel source) {
            byte[] readBuffer = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(readBuffer);
            GoodsDetail result = new GoodsDetail();
            result.readFrom(_is);
            return result;
        }

        public GoodsDetail[] newArray(int size) {
            return new GoodsDetail[size];
        }
    };

    /**
     * Assigns the defaults first and then overwrites them with the arguments, so a null argument
     * stays null and writeTo later leaves that tag out.
     */
    public GoodsDetail(@Nullable String spuId, @Nullable String platform, @Nullable String name, @Nullable String imageUrl, long minPrice, long maxPrice, long marketPrice, @Nullable String sAction) {
        this.spuId = "";
        this.platform = "";
        this.name = "";
        this.imageUrl = "";
        this.minPrice = 0L;
        this.maxPrice = 0L;
        this.marketPrice = 0L;
        this.sAction = "";
        this.spuId = spuId;
        this.platform = platform;
        this.name = name;
        this.imageUrl = imageUrl;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
        this.marketPrice = marketPrice;
        this.sAction = sAction;
    }

    /**
     * Returns the struct name without the Java package; fullClassName below adds the package.
     */
    public String className() {
        return "HUYA.GoodsDetail";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GoodsDetail";
    }
}
