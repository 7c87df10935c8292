/*
 * Holds a list of IconText entries and converts it to and from the JCE tagged binary format, with
 * the list stored under tag 0. writeTo and readFrom are the codec pair. The Parcelable methods
 * reuse them by packing the JCE bytes into one byte array, so a tag change must be made in both
 * methods. A static list shared by all instances serves as the element-type template when
 * decoding.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

public class GetChatRcmdTextRsp extends JceStruct implements Cloneable, Parcelable {
    public GetChatRcmdTextRsp() {
    }

    /**
     * Null means there is no list, and writeTo then leaves tag 0 out of the encoding altogether.
     */
    @Nullable
    public java.util.ArrayList<com.duowan.HUYA.IconText> vText = null;

    public static java.util.ArrayList<com.duowan.HUYA.IconText> cache_vText;

    public GetChatRcmdTextRsp(java.util.ArrayList<com.duowan.HUYA.IconText> vText) {
        this.vText = vText;
    }

    /**
     * If the superclass clone throws CloneNotSupportedException, the exception is swallowed and
     * null is returned instead.
     */
    public java.lang.Object clone() {
        java.lang.Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.GetChatRcmdTextRsp";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _jd = new JceDisplayer(sb, level);
        _jd.display(this.vText, "vText");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // The class must match exactly, so an instance of a subclass never compares equal.
        if (o.getClass() != GetChatRcmdTextRsp.class) {
            return false;
        }
        com.duowan.HUYA.GetChatRcmdTextRsp _o = (com.duowan.HUYA.GetChatRcmdTextRsp) o;
        return com.duowan.taf.jce.JceUtil.equals(this.vText, _o.vText);
    }

    public int hashCode() {
        int ret = 1;
        // Starting from 1, the result is 31 * 1 plus the list's hash, which is 31 + h.
        ret = 31 * ret + com.duowan.taf.jce.JceUtil.hashCode(this.vText);
        return ret;
    }

    @SuppressWarnings("unchecked")
    public void readFrom(JceInputStream _is) {
        // Built only on the first decode: a one-element list whose IconText tells the stream which
        // element type to create. Every instance and call after that reuses it.
        if (cache_vText == null) {
            cache_vText = new java.util.ArrayList<com.duowan.HUYA.IconText>();
            com.duowan.HUYA.IconText iconText = new com.duowan.HUYA.IconText();
            cache_vText.add(iconText);
        }
        this.vText = _is.read(cache_vText, 0, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.vText != null) {
            _os.write(this.vText, 0);
        }
    }

    public int describeContents() {
        return 0;
    }

    public static final android.os.Parcelable.Creator<com.duowan.HUYA.GetChatRcmdTextRsp> CREATOR = new android.os.Parcelable.Creator<com.duowan.HUYA.GetChatRcmdTextRsp>() {
        // A fresh instance is filled, so nothing from an earlier object carries over into the
        // result.
        public com.duowan.HUYA.GetChatRcmdTextRsp createFromParcel(Parcel _is) {
            byte[] v = _is.createByteArray();
            com.duowan.taf.jce.JceInputStream is = new com.duowan.taf.jce.JceInputStream();
            is.warp(v);
            com.duowan.HUYA.GetChatRcmdTextRsp _o = new com.duowan.HUYA.GetChatRcmdTextRsp();
            _o.readFrom(is);
            return _o;
        }
        public com.duowan.HUYA.GetChatRcmdTextRsp[] newArray(int size) {
            return new com.duowan.HUYA.GetChatRcmdTextRsp[size];
        }
    };

    /**
     * Encodes with the same JCE codec and stores the bytes as a single array. createFromParcel
     * reads that array back, so the two sides must stay in step. The flags are not used.
     */
    public void writeToParcel(Parcel _os, int flags) {
        com.duowan.taf.jce.JceOutputStream os = new com.duowan.taf.jce.JceOutputStream();
        writeTo(os);
        _os.writeByteArray(os.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetChatRcmdTextRsp";
    }
}
