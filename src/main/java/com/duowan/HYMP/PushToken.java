/*
 * Describes one push token as an int type under JCE tag 0 and a token string under tag 1,
 * serialised to JCE streams or an Android Parcel. The token lists in DelPushTokenReq and
 * DelPushTokenBindingReq hold these objects, and those classes decode list entries by using a
 * PushToken as the element prototype. writeToParcel stores the writeTo bytes as a byte array, and
 * CREATOR wraps that array and calls readFrom.
 */
package com.duowan.HYMP;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * TOKEN结构
 */
public class PushToken extends JceStruct  implements Cloneable, Parcelable {

    public static final Parcelable.Creator<PushToken> CREATOR = new Parcelable.Creator<PushToken>() {
        @Override
        public PushToken createFromParcel(Parcel in) {
            byte[] bb = in.createByteArray();
            JceInputStream temp = new JceInputStream();
            temp.warp(bb);
            PushToken r = new PushToken();
            r.readFrom(temp);
            return r;
        }

        @Override
        public PushToken[] newArray(int size) {
            return new PushToken[size];
        }
    };
    /**
     * Defaults are type 0 and an empty token, so a new instance writes both tags.
     */
    public PushToken() {
        setIType(0);
        setSToken("");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param out The Parcel in which the object should be written.
     * @param flag Additional flags about how the object should be written.
     *              May be 0 or PARCELABLE_WRITE_RETURN_VALUE.
     */
    public void writeToParcel(Parcel out, int flag) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        byte[] bb = os.toByteArray();
        out.writeByteArray(bb);
    }


    public int iType;

    public String sToken = "";

    public void setIType(int iType) {
        this.iType = iType;
    }

    public int getIType() {
        return this.iType;
    }

    public void setSToken(String sToken) {
        this.sToken = sToken;
    }

    public String getSToken() {
        return this.sToken;
    }

    public PushToken(int iType, String sToken) {
        setIType(iType);
        setSToken(sToken);
    }

    public String fullClassName() {
        return "com.duowan.HYMP.PushToken";
    }

    public String className() {
        return "HYMP.PushToken";
    }

    public void writeTo(JceOutputStream _os) {
        // iType is always written; sToken is written only when non-null.
        _os.write(iType, 0);
        if (null != sToken) {
            _os.write(sToken, 1);
        }
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iType, "iType");
        _ds.display(sToken, "sToken");
    }

    public void readFrom(JceInputStream _is) {
        // The type read defaults to the current iType when tag 0 is absent. The token comes from
        // readString, which is given no default from the field.
        setIType(_is.read(iType, 0, false));
        setSToken(_is.readString(1, false));
    }

    public Object clone() {
        Object o = null;
        // Returns null if super.clone() throws CloneNotSupportedException.
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (null == o)
            return false;
        // Exact class comparison, so subclasses never match.
        if (PushToken.class != o.getClass ())
            return false;
        PushToken obj = (PushToken) o;
        if (!JceUtil.equals(this.iType, obj.iType))
            return false;
        if (!JceUtil.equals(this.sToken, obj.sToken))
            return false;
        return true;
    }

    public int hashCode() {
        // Two field hashes h0 and h1 give 31*(31+h0)+h1; with 0 and 0 that is 961.
        int[] hash = new int[2];
        hash[0] = JceUtil.hashCode(this.iType);
        hash[1] = JceUtil.hashCode(this.sToken);
        return Arrays.hashCode(hash);
    }
}
