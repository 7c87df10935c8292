/*
 * A name and a channel code, both optional strings, encoded as Jce tags 0 and 1. readFrom decodes
 * them, writeTo encodes only the non-null ones, and the Parcelable methods carry that Jce encoding
 * as one byte array.
 */
package com.duowan.HUYARECHARGE;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class Channel extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String name = "";
    /**
     * 渠道代码
     */
    @Nullable
    public String code = "";

    public Channel() {
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // On CloneNotSupportedException the exception is swallowed and null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(name, "name");
        _ds.display(code, "code");
    }

    /**
     * Equality needs the exact same class, so a subclass instance never equals a Channel. hashCode
     * folds the same two field hashes through Arrays.hashCode to stay consistent with this.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o || Channel.class != o.getClass()) return false;
        Channel that = (Channel) o;
        return JceUtil.equals(this.name, that.name)
         && JceUtil.equals(this.code, that.code);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.name), JceUtil.hashCode(this.code) });
    }

    /**
     * Both tags are read as optional. Bytes that writeTo produced with name set to null contain
     * only tag 1, and they still decode.
     */
    public void readFrom(JceInputStream _is) {
        this.name = _is.readString(0, false);
        this.code = _is.readString(1, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.name != null) {
            _os.write(this.name, 0);
        }
        if (this.code != null) {
            _os.write(this.code, 1);
        }
    }

    /**
     * Rebuilds a Channel by unwrapping the byte array written by writeToParcel and running
     * readFrom over it.
     */
    public static final Parcelable.Creator<Channel> CREATOR = new Parcelable.Creator<Channel>() {
        @Override
        public Channel createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            Channel _jce = new Channel();
            _jce.readFrom(is);
            return _jce;
        }

        @Override
        public Channel[] newArray(int size) {
            return new Channel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public Channel(String name, String code) {
        this.name = name;
        this.code = code;
    }

    /**
     * Short name without the Java package prefix; fullClassName adds the prefix.
     */
    public String className() {
        return "HUYARECHARGE.Channel";
    }
    public String fullClassName() {
        return "com.duowan.HUYARECHARGE.Channel";
    }
}
