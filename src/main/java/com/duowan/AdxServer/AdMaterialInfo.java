/*
 * Describes one material item for the ad server, a cache key string and an int type, as JCE tags 1
 * and 2; AdExtCommonInfo holds these as the values of its int-keyed material map. readFrom and
 * writeTo use matching tags. Parcelling wraps the same encoding: writeToParcel stores writeTo's
 * bytes as one byte array, and CREATOR decodes them back through readFrom.
 */
package com.duowan.AdxServer;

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
 * 素材信息
 */
public class AdMaterialInfo extends JceStruct implements Cloneable, Parcelable {
    public AdMaterialInfo() {
    }

    /**
     * 缓存key
     */
    @Nullable
    public String cacheKey = "";
    /**
     * 类型
     */
    public int type = 0;

    public String className() {
        return "AdxServer.AdMaterialInfo";
    }

    public String fullClassName() {
        return "com.duowan.AdxServer.AdMaterialInfo";
    }

    public AdMaterialInfo(String cacheKey, int type) {
        this.cacheKey = cacheKey;
        this.type = type;
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer _ds = new JceDisplayer(sb, l);
        _ds.display(this.cacheKey, "cacheKey");
        _ds.display(this.type, "type");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (null == o) {
            return false;
        }

        // This is an exact class match, so subclasses never compare equal; equals and hashCode
        // both cover cacheKey and type.
        if (AdMaterialInfo.class != o.getClass()) {
            return false;
        }

        AdMaterialInfo _o = (AdMaterialInfo) o;
        return JceUtil.equals(this.cacheKey, _o.cacheKey)
                && JceUtil.equals(this.type, _o.type);
    }

    public int hashCode() {
        int[] i = new int[2];
        i[0] = JceUtil.hashCode(this.cacheKey);
        i[1] = JceUtil.hashCode(this.type);
        return Arrays.hashCode(i);
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            // Object.clone copies both fields; the String is shared, and Strings are immutable.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // ignore error, never happen
        }

        return o;
    }

    public void readFrom(JceInputStream _is) {
        // readString is given no default, unlike the int read below, so cacheKey takes whatever
        // the stream yields for tag 1 rather than keeping its empty-string start value.
        this.cacheKey = _is.readString(1, false);

        // The current type is passed as the value to keep when tag 2 is absent.
        this.type = _is.read(this.type, 2, false);
    }

    public void writeTo(JceOutputStream _os) {
        // A null cacheKey is left out of the output, and the optional read of tag 1 accepts that.
        if (this.cacheKey != null) {
            _os.write(this.cacheKey, 1);
        }
        _os.write(this.type, 2);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        out.writeByteArray(jos.toByteArray());
    }

    public static final Creator<AdMaterialInfo> CREATOR = new Creator<AdMaterialInfo>() {
        @Override
        public AdMaterialInfo createFromParcel(Parcel source) {
            // This takes the single byte array written by writeToParcel and decodes it into a
            // fresh instance.
            byte data[] = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            AdMaterialInfo cache = new AdMaterialInfo();
            cache.readFrom(jis);
            return cache;
        }

        @Override
        public AdMaterialInfo[] newArray(int size) {
            return new AdMaterialInfo[size];
        }
    };
}
