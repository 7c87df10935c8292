/*
 * Holds a notification made of a title, tips text, an integer type and an opaque byte payload. It
 * converts that data between the taf JCE tagged binary encoding, Android parcels and text display.
 * writeTo and readFrom are the single encoding pair: writeToParcel runs writeTo into a fresh
 * buffer and stores the bytes as one byte array, and CREATOR reverses this by wrapping those bytes
 * and calling readFrom on a new instance. Both methods must keep the same tags, 0 through 3, for
 * the four fields. The static cache_vData is shared by every instance and is created during the
 * first readFrom.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class MsgSessionNotifyComplex extends JceStruct implements  Cloneable,Parcelable
{
    public String className() {
        return "HUYA.MsgSessionNotifyComplex";
    }

    public String sTitle = "";
    public String sTips = "";
    public int iType = 0;
    public byte []vData = null;

    /**
     * Re-assigns each field its initializer value through its setter, so a new instance starts
     * with empty strings, type 0 and a null payload.
     */
    public MsgSessionNotifyComplex() {
        this.setSTitle(this.sTitle);
        this.setSTips(this.sTips);
        this.setIType(this.iType);
        this.setVData(this.vData);
    }

    public MsgSessionNotifyComplex(String sTitle, String sTips, int iType, byte[] vData) {
        this.setSTitle(sTitle);
        this.setSTips(sTips);
        this.setIType(iType);
        this.setVData(vData);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<MsgSessionNotifyComplex> CREATOR = new Parcelable.Creator<MsgSessionNotifyComplex>()
    {
        @Override
        public MsgSessionNotifyComplex createFromParcel(Parcel source) {
            byte __b[] = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(__b);
            MsgSessionNotifyComplex _r = new MsgSessionNotifyComplex();
            _r.readFrom(_is);
            return _r;
        }

        @Override
        public MsgSessionNotifyComplex[] newArray(int size) {
            return new MsgSessionNotifyComplex[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public Object clone()
    {
        // If super.clone throws CloneNotSupportedException, the exception is dropped and null is
        // returned instead.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sTitle, "sTitle");
        _ds.display(this.sTips, "sTips");
        _ds.display(this.iType, "iType");
        _ds.display(this.vData, "vData");
    }

    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null) return false;
        // Requires the exact same class, so an instance of a subclass never equals an instance of
        // this class.
        if (MsgSessionNotifyComplex.class != o.getClass()) return false;
        MsgSessionNotifyComplex t = (MsgSessionNotifyComplex) o;
        return (
                JceUtil.equals(this.sTitle, t.sTitle)
                        && JceUtil.equals(this.sTips, t.sTips)
                        && JceUtil.equals(this.iType, t.iType)
                        && JceUtil.equals(this.vData, t.vData)
        );
    }

    public int hashCode()
    {
        int []__h = new int [4];
        __h[0] = JceUtil.hashCode(this.sTitle);
        __h[1] = JceUtil.hashCode(this.sTips);
        __h[2] = JceUtil.hashCode(this.iType);
        __h[3] = JceUtil.hashCode(this.vData);
        return Arrays.hashCode(__h);
    }

    public void readFrom(JceInputStream _is) {
        // The false argument marks each tag as optional, and tags 0 to 3 must match those used by
        // writeTo.
        this.setSTitle(_is.readString(0, false));
        this.setSTips(_is.readString(1, false));
        // Passing the current iType lets a missing tag 2 keep the value already held in the field.
        this.setIType(_is.read(this.iType, 2, false));
        // The one-element array serves only as a sample whose static type selects the byte-array
        // overload of read. It is built once and then reused by every instance because the field
        // is static.
        if (cache_vData == null) {
            cache_vData = new byte[] {0};
        }
        this.setVData(_is.read(cache_vData, 3, false));
    }

    public void writeTo(JceOutputStream _os) {
        // Null strings and a null payload are left out of the stream, while iType is always
        // written.
        if (this.sTitle != null) {
            _os.write(this.sTitle, 0);
        }
        if (this.sTips != null) {
            _os.write(this.sTips, 1);
        }
        _os.write(this.iType, 2);
        if (this.vData != null) {
            _os.write(this.vData, 3);
        }
    }

    public String getSTitle() {
        return this.sTitle;
    }

    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public String getSTips() {
        return this.sTips;
    }

    public void setSTips(String sTips) {
        this.sTips = sTips;
    }

    public int getIType() {
        return this.iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public byte[] getVData() {
        return this.vData;
    }

    public void setVData(byte[] vData) {
        this.vData = vData;
    }

    public static byte []cache_vData;

    public String fullClassName() {
        return "com.duowan.HUYA.MsgSessionNotifyComplex";
    }
}
