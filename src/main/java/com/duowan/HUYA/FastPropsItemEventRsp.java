/*
 * Holds a reply made of an integer return code and an optional message, and moves it between the
 * JCE tagged binary format and Android parcels. writeTo puts iReturnCode at tag 0 and sMsg at tag
 * 1, and readFrom reads the same tags back. The parcel methods wrap those two calls around a byte
 * array, so both paths share one encoding.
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

public class FastPropsItemEventRsp extends JceStruct implements Cloneable, Parcelable {
    public int iReturnCode = 0;
    @Nullable
    public String sMsg = "";
    /**
     * Rebuilds an instance from a parcel by reading back the byte array that writeToParcel stored
     * and decoding it with readFrom. The two methods must stay paired or the bytes will not line
     * up.
     */
    public static final Parcelable.Creator<FastPropsItemEventRsp> CREATOR = new Parcelable.Creator<FastPropsItemEventRsp>() {
        public FastPropsItemEventRsp createFromParcel(Parcel _data) {
            byte[] b = _data.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(b);
            FastPropsItemEventRsp result = new FastPropsItemEventRsp();
            result.readFrom(_is);
            return result;
        }

        public FastPropsItemEventRsp[] newArray(int _size) {
            return new FastPropsItemEventRsp[_size];
        }
    };

    public FastPropsItemEventRsp() {
    }

    public FastPropsItemEventRsp(int iReturnCode, String sMsg) {
        this.iReturnCode = iReturnCode;
        this.sMsg = sMsg;
    }

    public String className() {
        return "HUYA.FastPropsItemEventRsp";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FastPropsItemEventRsp";
    }

    /**
     * Returns null instead of throwing if the superclass clone reports CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iReturnCode, "iReturnCode");
        _ds.display(this.sMsg, "sMsg");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (FastPropsItemEventRsp.class != o.getClass()) {
            return false;
        } else {
            FastPropsItemEventRsp t = (FastPropsItemEventRsp)o;
            // Compares the return code first and checks the message only when the codes match.
            // Because of the exact-class test above, a subclass instance never compares equal.
            return !JceUtil.equals(this.iReturnCode, t.iReturnCode) ? false : JceUtil.equals(this.sMsg, t.sMsg);
        }
    }

    public int hashCode() {
        int ret = 1;
        ret = 31 * ret + JceUtil.hashCode(this.iReturnCode);
        ret = 31 * ret + JceUtil.hashCode(this.sMsg);
        return ret;
    }

    public void readFrom(JceInputStream _is) {
        // Both tags are read as optional, and the current field value is passed to the stream as
        // the default for tag 0.
        this.iReturnCode = _is.read(this.iReturnCode, 0, false);
        this.sMsg = _is.readString(1, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iReturnCode, 0);
        // A null message is left out of the stream, so tag 1 is written only when sMsg is set.
        if (this.sMsg != null) {
            _os.write(this.sMsg, 1);
        }

    }

    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        byte[] b = os.toByteArray();
        p.writeByteArray(b);
    }
}
