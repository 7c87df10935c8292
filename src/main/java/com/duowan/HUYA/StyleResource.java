/*
 * Holds five optional strings (sIntroduce, sBackGroupImg, sButtonImg, sFrontImg, sJumpUrl) and
 * moves them through the JCE tagged binary format, with each field paired to a fixed tag from 0 to
 * 4 in writeTo and readFrom. The Parcelable side reuses that encoding: writeToParcel stores the
 * whole JCE output as one byte array, and CREATOR wraps that array in a JceInputStream and reads
 * it into a fresh instance. equals, hashCode and display all cover the same five fields.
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

public class StyleResource extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from a parcel written by writeToParcel; it expects exactly one byte
     * array holding a JCE encoding, so both sides must change together.
     */
    public static final Creator<StyleResource> CREATOR = new Creator<StyleResource>() {
        public StyleResource createFromParcel(Parcel _in) {
            byte[] bufferArray = _in.createByteArray();
            JceInputStream jiStream = new JceInputStream();
            jiStream.warp(bufferArray);
            StyleResource result = new StyleResource();
            result.readFrom(jiStream);
            return result;
        }

        public StyleResource[] newArray(int size) {
            return new StyleResource[size];
        }
    };
    @Nullable
    public String sBackGroupImg = "";
    @Nullable
    public String sButtonImg = "";
    @Nullable
    public String sFrontImg = "";
    @Nullable
    public String sIntroduce = "";
    @Nullable
    public String sJumpUrl = "";

    public StyleResource() {
    }

    /**
     * Parameters follow tag order rather than field declaration order, so sIntroduce (tag 0) comes
     * first; swapping two arguments still compiles but stores the strings in the wrong fields.
     */
    public StyleResource(String sIntroduce, String sBackGroupImg, String sButtonImg, String sFrontImg, String sJumpUrl) {
        this.sIntroduce = sIntroduce;
        this.sBackGroupImg = sBackGroupImg;
        this.sButtonImg = sButtonImg;
        this.sFrontImg = sFrontImg;
        this.sJumpUrl = sJumpUrl;
    }

    /**
     * Shallow copy through Object.clone, so the copy points at the same String objects; null comes
     * back only if cloning is refused.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        String introduce = this.sIntroduce;
        if (introduce != null) {
            _os.write(introduce, 0);
        }
        String backGroupImg = this.sBackGroupImg;
        if (backGroupImg != null) {
            _os.write(backGroupImg, 1);
        }
        String buttonImg = this.sButtonImg;
        if (buttonImg != null) {
            _os.write(buttonImg, 2);
        }
        String frontImg = this.sFrontImg;
        if (frontImg != null) {
            _os.write(frontImg, 3);
        }
        String jumpUrl = this.sJumpUrl;
        if (jumpUrl != null) {
            _os.write(jumpUrl, 4);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        this.sIntroduce = _is.readString(0, false);
        this.sBackGroupImg = _is.readString(1, false);
        this.sButtonImg = _is.readString(2, false);
        this.sFrontImg = _is.readString(3, false);
        this.sJumpUrl = _is.readString(4, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sIntroduce, "sIntroduce");
        _ds.display(this.sBackGroupImg, "sBackGroupImg");
        _ds.display(this.sButtonImg, "sButtonImg");
        _ds.display(this.sFrontImg, "sFrontImg");
        _ds.display(this.sJumpUrl, "sJumpUrl");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact class, so an instance of a subclass never equals a StyleResource.
        if (o == null || StyleResource.class != o.getClass()) {
            return false;
        }
        StyleResource t = (StyleResource) o;
        if (JceUtil.equals(this.sIntroduce, t.sIntroduce) && JceUtil.equals(this.sBackGroupImg, t.sBackGroupImg) && JceUtil.equals(this.sButtonImg, t.sButtonImg) && JceUtil.equals(this.sFrontImg, t.sFrontImg) && JceUtil.equals(this.sJumpUrl, t.sJumpUrl)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Arrays.hashCode folds the five field hashes h0..h4 in tag order as 31^5 + 31^4*h0 + ...
        // + h4 with int overflow, over the same fields equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sIntroduce), JceUtil.hashCode(this.sBackGroupImg),
                JceUtil.hashCode(this.sButtonImg), JceUtil.hashCode(this.sFrontImg), JceUtil.hashCode(this.sJumpUrl)});
    }

    public String className() {
        return "HUYA.StyleResource";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.StyleResource";
    }
}
