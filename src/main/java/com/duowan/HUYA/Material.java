/*
 * Holds one record of ten strings, three ints and a nested AdLayout, mapped to JCE tags 0 to 12.
 * writeTo emits the fields in tag order and skips null strings and a null layout. readFrom reads
 * the same tags back as optional, using the lazily created static cache_layout as the prototype
 * for tag 12. writeToParcel and CREATOR carry the encoded bytes through an Android Parcel. equals,
 * hashCode and display cover all thirteen fields in the same order.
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

public class Material extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes a Parcel by taking the byte array written by writeToParcel, wrapping it in a
     * JceInputStream and running readFrom on a new instance.
     */
    public static final Creator<Material> CREATOR = new Creator<Material>() {
        public Material createFromParcel(Parcel source) {
            byte[] buffer = source.createByteArray();
            JceInputStream bai = new JceInputStream();
            bai.warp(buffer);
            Material result = new Material();
            result.readFrom(bai);
            return result;
        }

        public Material[] newArray(int size) {
            return new Material[size];
        }
    };
    /**
     * A single AdLayout shared by every Material. It is created on the first readFrom and passed
     * to the stream only to describe how tag 12 is decoded.
     */
    public static AdLayout cache_layout;
    @Nullable
    public String mid = "";
    public int pType = 0;
    public int adType = 0;
    @Nullable
    public String imageUrl = "";
    @Nullable
    public String videoUrl = "";
    @Nullable
    public String adTitle = "";
    @Nullable
    public String ardLandingUrl = "";
    @Nullable
    public String iosLandingUrl = "";
    @Nullable
    public String webLandingUrl = "";
    @Nullable
    public String remark = "";
    public int showTime = 0;
    @Nullable
    public String landingUrl = "";
    @Nullable
    public AdLayout layout = null;

    public Material() {
    }

    /**
     * Stores each argument as given, so layout refers to the caller's AdLayout object itself and
     * null strings are kept as null.
     */
    public Material(String mid, int pType, int adType, String imageUrl, String videoUrl,
                    String adTitle, String ardLandingUrl, String iosLandingUrl,
                    String webLandingUrl, String remark, int showTime, String landingUrl,
                    AdLayout layout) {
        this.mid = mid;
        this.pType = pType;
        this.adType = adType;
        this.imageUrl = imageUrl;
        this.videoUrl = videoUrl;
        this.adTitle = adTitle;
        this.ardLandingUrl = ardLandingUrl;
        this.iosLandingUrl = iosLandingUrl;
        this.webLandingUrl = webLandingUrl;
        this.remark = remark;
        this.showTime = showTime;
        this.landingUrl = landingUrl;
        this.layout = layout;
    }

    public String className() {
        return "HUYA.Material";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.Material";
    }

    /**
     * Delegates to super.clone and returns null instead of throwing when
     * CloneNotSupportedException is raised.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Zero: the parcel content is a plain byte array with no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.mid, "mid");
        _os.display(this.pType, "pType");
        _os.display(this.adType, "adType");
        _os.display(this.imageUrl, "imageUrl");
        _os.display(this.videoUrl, "videoUrl");
        _os.display(this.adTitle, "adTitle");
        _os.display(this.ardLandingUrl, "ardLandingUrl");
        _os.display(this.iosLandingUrl, "iosLandingUrl");
        _os.display(this.webLandingUrl, "webLandingUrl");
        _os.display(this.remark, "remark");
        _os.display(this.showTime, "showTime");
        _os.display(this.landingUrl, "landingUrl");
        _os.display(this.layout, "layout");
    }

    /**
     * Rejects any object whose runtime class is not exactly Material, then compares all thirteen
     * fields, ending with the nested layout through JceUtil.equals.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null) {
            if (Material.class != other.getClass()) {
                return false;
            }
            Material material = (Material) other;
            return JceUtil.equals(this.mid, material.mid) &&
                    JceUtil.equals(this.pType, material.pType) &&
                    JceUtil.equals(this.adType, material.adType) &&
                    JceUtil.equals(this.imageUrl, material.imageUrl) &&
                    JceUtil.equals(this.videoUrl, material.videoUrl) &&
                    JceUtil.equals(this.adTitle, material.adTitle) &&
                    JceUtil.equals(this.ardLandingUrl, material.ardLandingUrl) &&
                    JceUtil.equals(this.iosLandingUrl, material.iosLandingUrl) &&
                    JceUtil.equals(this.webLandingUrl, material.webLandingUrl) &&
                    JceUtil.equals(this.remark, material.remark) &&
                    JceUtil.equals(this.showTime, material.showTime) &&
                    JceUtil.equals(this.landingUrl, material.landingUrl) &&
                    JceUtil.equals(this.layout, material.layout);
        }
        return false;
    }

    /**
     * Builds the hash from the same thirteen fields that equals compares, which keeps equal
     * objects hashing alike; both methods must change together.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.mid), JceUtil.hashCode(this.pType),
                JceUtil.hashCode(this.adType), JceUtil.hashCode(this.imageUrl),
                JceUtil.hashCode(this.videoUrl), JceUtil.hashCode(this.adTitle),
                JceUtil.hashCode(this.ardLandingUrl), JceUtil.hashCode(this.iosLandingUrl),
                JceUtil.hashCode(this.webLandingUrl), JceUtil.hashCode(this.remark),
                JceUtil.hashCode(this.showTime), JceUtil.hashCode(this.landingUrl),
                JceUtil.hashCode(this.layout)});
    }

    /**
     * All tags are optional. pType, adType and showTime pass their current value as the fallback,
     * while every string comes straight from readString with no fallback.
     */
    public void readFrom(JceInputStream _is) {
        this.mid = _is.readString(0, false);
        this.pType = _is.read(this.pType, 1, false);
        this.adType = _is.read(this.adType, 2, false);
        this.imageUrl = _is.readString(3, false);
        this.videoUrl = _is.readString(4, false);
        this.adTitle = _is.readString(5, false);
        this.ardLandingUrl = _is.readString(6, false);
        this.iosLandingUrl = _is.readString(7, false);
        this.webLandingUrl = _is.readString(8, false);
        this.remark = _is.readString(9, false);
        this.showTime = _is.read(this.showTime, 10, false);
        this.landingUrl = _is.readString(11, false);
        // The prototype is made once, on the first decode, and later calls from any instance reuse
        // it.
        if (cache_layout == null) {
            cache_layout = new AdLayout();
        }
        this.layout = (AdLayout) _is.read(cache_layout, 12, false);
    }

    /**
     * Only tags 1, 2 and 10 are written unconditionally. Example: a Material made with the
     * no-argument constructor writes tags 0 to 11, because every string field starts as non-null
     * text, but not tag 12, because layout starts null.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.mid != null) {
            _os.write(this.mid, 0);
        }
        _os.write(this.pType, 1);
        _os.write(this.adType, 2);
        if (this.imageUrl != null) {
            _os.write(this.imageUrl, 3);
        }
        if (this.videoUrl != null) {
            _os.write(this.videoUrl, 4);
        }
        if (this.adTitle != null) {
            _os.write(this.adTitle, 5);
        }
        if (this.ardLandingUrl != null) {
            _os.write(this.ardLandingUrl, 6);
        }
        if (this.iosLandingUrl != null) {
            _os.write(this.iosLandingUrl, 7);
        }
        if (this.webLandingUrl != null) {
            _os.write(this.webLandingUrl, 8);
        }
        if (this.remark != null) {
            _os.write(this.remark, 9);
        }
        _os.write(this.showTime, 10);
        if (this.landingUrl != null) {
            _os.write(this.landingUrl, 11);
        }
        if (this.layout != null) {
            _os.write(this.layout, 12);
        }
    }

    /**
     * Runs writeTo into a new JceOutputStream and stores the bytes as one array, the only thing
     * CREATOR expects to read back; flags is unused.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }
}
