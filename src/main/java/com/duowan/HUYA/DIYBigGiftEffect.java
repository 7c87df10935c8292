/*
 * Holds four optional strings that describe the resources of a large gift effect, and converts
 * them to and from the JCE tagged binary format. writeTo and readFrom use tags 0 to 3, one per
 * field in declaration order. The Parcelable path wraps that same encoding in a byte array, so a
 * parcel round trip runs writeTo, writeByteArray, createByteArray, readFrom. equals, hashCode and
 * display all walk the same four fields in the same order.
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
 * 个性化礼物大额礼物特效信息
 */
public class DIYBigGiftEffect extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public String sResourceUrl = "";

    @Nullable
    public String sResourceAttr = "";

    @Nullable
    public String sWebResourceUrl = "";

    @Nullable
    public String sPCResourceUrl = "";

    /**
     * Leaves every field at its empty-string default, and CREATOR relies on this before readFrom
     * fills the object.
     */
    public DIYBigGiftEffect() {

    }

    public DIYBigGiftEffect(String sResourceUrl, String sResourceAttr, String sWebResourceUrl, String sPCResourceUrl) {
        this.sResourceUrl = sResourceUrl;
        this.sResourceAttr = sResourceAttr;
        this.sWebResourceUrl = sWebResourceUrl;
        this.sPCResourceUrl = sPCResourceUrl;
    }

    /**
     * Object.clone makes a shallow copy, and since every field is an immutable String the copy
     * shares nothing mutable; if super.clone throws, null is returned instead.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sResourceUrl, "sResourceUrl");
        _ds.display(sResourceAttr, "sResourceAttr");
        _ds.display(sWebResourceUrl, "sWebResourceUrl");
        _ds.display(sPCResourceUrl, "sPCResourceUrl");
    }

    /**
     * The exact class is required, so an instance of a subclass never equals a DIYBigGiftEffect;
     * after that the four strings are compared pairwise through JceUtil.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (o.getClass() != DIYBigGiftEffect.class) {
            return false;
        }
        DIYBigGiftEffect t = (DIYBigGiftEffect) o;
        return JceUtil.equals(this.sResourceUrl, t.sResourceUrl)
                && JceUtil.equals(this.sResourceAttr, t.sResourceAttr)
                && JceUtil.equals(this.sWebResourceUrl, t.sWebResourceUrl)
                && JceUtil.equals(this.sPCResourceUrl, t.sPCResourceUrl);
    }

    @Override
    public int hashCode() {
        // Combines the per-field hashes in the same order as equals, so objects that are equal
        // always hash alike.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.sResourceUrl),
                JceUtil.hashCode(this.sResourceAttr),
                JceUtil.hashCode(this.sWebResourceUrl), JceUtil.hashCode(this.sPCResourceUrl)
        });
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Every field is read as optional, so a stream that lacks one of the tags does not fail; the
     * tag numbers here must stay aligned with writeTo.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.sResourceUrl = _is.readString(0, false);

        this.sResourceAttr = _is.readString(1, false);

        this.sWebResourceUrl = _is.readString(2, false);

        this.sPCResourceUrl = _is.readString(3, false);

    }

    /**
     * A null field is skipped entirely, so no tag is emitted for it and a reader sees that tag as
     * absent rather than as an empty string.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != sResourceUrl) {
            _os.write(this.sResourceUrl, 0);
        }
        if (null != sResourceAttr) {
            _os.write(this.sResourceAttr, 1);
        }
        if (null != sWebResourceUrl) {
            _os.write(this.sWebResourceUrl, 2);
        }
        if (null != sPCResourceUrl) {
            _os.write(this.sPCResourceUrl, 3);
        }
    }

    public String className() {
        return "HUYA.DIYBigGiftEffect";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.DIYBigGiftEffect";
    }

    /**
     * The flags argument is ignored; the whole struct travels as one JCE byte array, which CREATOR
     * reads back in the same form.
     */
    @Override
    public void writeToParcel(Parcel parcel, final int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public static final Creator<DIYBigGiftEffect> CREATOR = new Creator<DIYBigGiftEffect>() {
        @Override
        public DIYBigGiftEffect createFromParcel(Parcel source) {
            // Takes the single byte array written by writeToParcel; the new object starts from the
            // constructor defaults and readFrom then overwrites its fields.
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            DIYBigGiftEffect r = new DIYBigGiftEffect();
            r.readFrom(is);
            return r;
        }

        @Override
        public DIYBigGiftEffect[] newArray(int size) {
            return new DIYBigGiftEffect[size];
        }
    };
}
