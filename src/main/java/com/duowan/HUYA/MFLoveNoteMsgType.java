/*
 * Wraps a single nullable string, sContent, and serializes it as JCE tag 0 for both stream and
 * Android Parcel transport. writeToParcel stores the writeTo bytes as one byte array, and CREATOR
 * rebuilds an instance by reading them back with readFrom. MFLoveNoteMsgPopUpNotice also decodes
 * it as a nested field and keeps a shared instance as its decoding template.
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

public class MFLoveNoteMsgType extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public String sContent = "";

    public MFLoveNoteMsgType() {
    }

    public MFLoveNoteMsgType(String sContent) {
        this.sContent = sContent;
    }

    /**
     * Yields null when super.clone() throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {}
        return o;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MFLoveNoteMsgType> CREATOR = new Creator<MFLoveNoteMsgType>() {
        public MFLoveNoteMsgType createFromParcel(Parcel p) {
            byte[] data = p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            MFLoveNoteMsgType ret = new MFLoveNoteMsgType();
            ret.readFrom(_is);
            return ret;
        }

        public MFLoveNoteMsgType[] newArray(int size) {
            return new MFLoveNoteMsgType[size];
        }
    };

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sContent, "sContent");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        Class<?> cr = o.getClass();
        if (MFLoveNoteMsgType.class != cr) {
            return false;
        }
        MFLoveNoteMsgType t = (MFLoveNoteMsgType) o;
        return (
                JceUtil.equals(this.sContent, t.sContent)
        );
    }

    /**
     * Arrays.hashCode over a one-element array gives 31 plus the element hash, so two instances
     * with equal sContent hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.sContent),
        });
    }

    /**
     * No current value is passed in, so the string is replaced by the stream's result for tag 0
     * even when the tag is absent.
     */
    public void readFrom(JceInputStream _is) {
        this.sContent = _is.readString(0, false);
    }

    public void writeTo(JceOutputStream _os) {
        // When sContent is null, tag 0 is omitted and the encoded struct carries no fields.
        if (this.sContent != null) {
            _os.write(this.sContent, 0);
        }
    }

    public String className() {
        return "HUYA.MFLoveNoteMsgType";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MFLoveNoteMsgType";
    }
}
