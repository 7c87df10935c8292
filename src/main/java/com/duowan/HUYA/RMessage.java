/*
 * Pairs an optional base message struct with an optional statistics struct and converts them to
 * and from the JCE binary format under tags 0 and 1. writeTo omits null members. readFrom decodes
 * each tag using a static template instance of the nested type. The Parcelable methods route
 * through the same JCE bytes. Both members start as null in the default constructor, so a default
 * instance encodes no fields at all.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.Arrays;

public class RMessage extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public RMessageBase tBase;
    @Nullable
    public RMessageStatistics tStat;

    public RMessage() {
        this.tBase = null;
        this.tStat = null;
    }

    public RMessage(RMessageBase tBase, RMessageStatistics tStat) {
        this.tBase = tBase;
        this.tStat = tStat;
    }

    public String className() {
        return "HUYA.RMessage";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.RMessage";
    }

    @Override
    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        // A null nested struct is skipped, so no tag 0 or tag 1 appears for it in the output.
        if (null != this.tBase) {
            _os.write(this.tBase, 0);
        }
        if (null != this.tStat) {
            _os.write(this.tStat, 1);
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(this.tBase, "tBase");
        _ds.display(this.tStat, "tStat");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null) {
            return false;
        }
        if (RMessage.class != _o.getClass()) {
            return false;
        }
        RMessage _t = (RMessage) _o;
        // Equality depends on the nested types' own comparison, reached through JceUtil.
        return com.duowan.taf.jce.JceUtil.equals(this.tBase, _t.tBase)
                && com.duowan.taf.jce.JceUtil.equals(this.tStat, _t.tStat);
    }

    @Override
    public int hashCode() {
        int[] _nKeys = {
                com.duowan.taf.jce.JceUtil.hashCode(this.tBase),
                com.duowan.taf.jce.JceUtil.hashCode(this.tStat)};
        // For per-field hashes a and b, Arrays.hashCode gives 31 * (31 + a) + b.
        return Arrays.hashCode(_nKeys);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        // The templates are static, so they are created on the first decode and then shared by
        // every RMessage.
        if (null == cache_tBase) {
            cache_tBase = new RMessageBase();
        }
        // The template only tells the stream which struct type to decode for tag 0; the field
        // takes whatever the stream returns.
        this.tBase = _is.read(cache_tBase, 0, false);
        if (null == cache_tStat) {
            cache_tStat = new RMessageStatistics();
        }
        this.tStat = _is.read(cache_tStat, 1, false);
    }

    /**
     * Static templates used only by readFrom; they stay null until the first decode.
     */
    public static RMessageBase cache_tBase;
    public static RMessageStatistics cache_tStat;

    public static final Creator<RMessage> CREATOR = new Creator<RMessage>() {
        @Override
        public RMessage createFromParcel(Parcel p) {
            // Reads back the single JCE byte array written by writeToParcel and decodes it into a
            // fresh instance.
            byte[] data = p.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(data);

            RMessage cls = new RMessage();
            cls.readFrom(inputStream);
            return cls;
        }

        @Override
        public RMessage[] newArray(int size) {
            return new RMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);

        byte[] data = outputStream.toByteArray();
        p.writeByteArray(data);
    }
}
