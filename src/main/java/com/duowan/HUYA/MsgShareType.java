/*
 * Carries share content made of four strings (title, body, picture and jump URL), an integer type
 * and an opaque byte payload. It converts this data between the JCE tagged encoding, Android
 * parcels and text display. writeToParcel runs writeTo into one byte array, and CREATOR rebuilds a
 * fresh instance from it through readFrom, so both methods must keep tags 0 to 5 in the same field
 * order. The static cache_vData is shared by all instances and is created during the first
 * readFrom.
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

public class MsgShareType extends JceStruct implements  Cloneable,Parcelable
{

    public String className() {
        return "HUYA.MsgShareType";
    }
    
    @Nullable
    public String sTitle = "";

    
    @Nullable
    public String sBody = "";

    
    @Nullable
    public String sPic = "";

    
    @Nullable
    public String sJumpUrl = "";

    
    public int iType = 0;

    
    @Nullable
    public byte []vData = null;

    
    /**
     * Keeps the field initializers: four empty strings, type 0 and a null payload.
     */
    public MsgShareType() {

    }

    
    /**
     * Assigns the arguments directly, so null strings or a null payload are accepted here and
     * later skipped by writeTo.
     */
    public MsgShareType(String sTitle, String sBody, String sPic, String sJumpUrl, int iType, byte[] vData) {
        this.sTitle = sTitle;
        this.sBody = sBody;
        this.sPic = sPic;
        this.sJumpUrl = sJumpUrl;
        this.iType = iType;
        this.vData = vData;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<MsgShareType> CREATOR = new Parcelable.Creator<MsgShareType>()
    {
        @Override
        public MsgShareType createFromParcel(Parcel source) {
            byte __b[] = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(__b);
            MsgShareType _r = new MsgShareType();
            _r.readFrom(_is);
            return _r;
        }

        @Override
        public MsgShareType[] newArray(int size) {
            return new MsgShareType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public Object clone()
    {
        // On CloneNotSupportedException the exception is swallowed and null is returned.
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
        _ds.display(this.sBody, "sBody");
        _ds.display(this.sPic, "sPic");
        _ds.display(this.sJumpUrl, "sJumpUrl");
        _ds.display(this.iType, "iType");
        _ds.display(this.vData, "vData");
    }

    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null) return false;
        // An exact class match is required, so subclass instances never compare equal to this
        // class.
        if (MsgShareType.class != o.getClass()) return false;
        MsgShareType t = (MsgShareType) o;
        return (
               JceUtil.equals(this.sTitle, t.sTitle)
                && JceUtil.equals(this.sBody, t.sBody)
                && JceUtil.equals(this.sPic, t.sPic)
                && JceUtil.equals(this.sJumpUrl, t.sJumpUrl)
                && JceUtil.equals(this.iType, t.iType)
                && JceUtil.equals(this.vData, t.vData)
        );
    }

    public int hashCode() {
        // Hashes the six fields that equals compares, in tag order, and combines them with
        // Arrays.hashCode.
        int []__h = new int [6];
        __h[0] = JceUtil.hashCode(this.sTitle);
        __h[1] = JceUtil.hashCode(this.sBody);
        __h[2] = JceUtil.hashCode(this.sPic);
        __h[3] = JceUtil.hashCode(this.sJumpUrl);
        __h[4] = JceUtil.hashCode(this.iType);
        __h[5] = JceUtil.hashCode(this.vData);
        return Arrays.hashCode(__h);
    }

    public void readFrom(JceInputStream _is) {
        // The false argument marks each tag as optional when reading.
        this.sTitle = _is.readString(0, false);
        this.sBody = _is.readString(1, false);
        this.sPic = _is.readString(2, false);
        this.sJumpUrl = _is.readString(3, false);
        // Passing the current iType makes an absent tag 4 leave the field unchanged.
        this.iType = _is.read(this.iType, 4, false);
        // The one-element array serves only as a sample whose static type selects the byte-array
        // overload of read. It is built once and reused across all instances.
        if (cache_vData == null) {
            cache_vData = new byte[] {0};
        }
        this.vData = _is.read(cache_vData, 5, false);
    }

    public void writeTo(JceOutputStream _os) {
        // Each null reference is skipped, but iType is always written, so a type of 0 still
        // appears in the stream.
        if (this.sTitle != null) {
            _os.write(this.sTitle, 0);
        }
        if (this.sBody != null) {
            _os.write(this.sBody, 1);
        }
        if (this.sPic != null) {
            _os.write(this.sPic, 2);
        }
        if (this.sJumpUrl != null) {
            _os.write(this.sJumpUrl, 3);
        }
        _os.write(this.iType, 4);
        if (this.vData != null) {
            _os.write(this.vData, 5);
        }
    }

    /**
     * Static and shared by every instance, and only readFrom assigns it.
     */
    public static byte []cache_vData;

    public String fullClassName() {
        return "com.duowan.HUYA.MsgShareType";
    }
}
