/*
 * Carries a type number, a string and a raw byte payload. writeTo serialises them under JCE tags
 * 0, 1 and 2, and readFrom reads them back under the same tags. Parceling wraps that encoded form
 * in a single byte array, and equals, hashCode and display cover the same three fields.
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

public class ViewData extends JceStruct implements Cloneable, Parcelable {

	/**
	 * Cannot be null, so it is always written at tag 0; the two reference fields are omitted from
	 * the output when null.
	 */
	public int iType = 0;

	@Nullable
	public String sData = "";
    /**
     * Null by default, so a default instance writes no tag 2 at all.
     */
    @Nullable
    public byte[] vData = null;

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public ViewData () {
    }
	public ViewData (
        int iType,
        String sData,
        byte[] vData) {
        this.iType = iType;
        this.sData = sData;
        this.vData = vData;
    }

    public String className() {
        return "HUYA.ViewData";
    }
    public String fullClassName() {
        return "com.duowan.HUYA.ViewData";
    }
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iType, 0);
        String sData=this.sData;
        if (sData != null){
             _os.write(sData, 1);
        }
        byte[] vData=this.vData;
        if (vData != null){
             _os.write(vData, 2);
        }
   }
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iType, "iType");
        _ds.display(this.sData, "sData");
        _ds.display(this.vData, "vData");
   }

    /**
     * Requires an exact class match, then compares all three fields through JceUtil; hashCode
     * hashes the same fields in the same order.
     */
    public boolean equals(Object _o) {
        if (this == _o) return true;
        if(null == _o || ViewData.class != _o.getClass()) return false;
        ViewData _t = (ViewData) _o;
        return
            JceUtil.equals(this.iType, _t.iType) &&
            JceUtil.equals(this.sData, _t.sData) &&
            JceUtil.equals(this.vData, _t.vData);
   }

    public int hashCode() {
        Object[] _o = new Object[3];
        _o[0] = Integer.valueOf(JceUtil.hashCode(this.iType));
        _o[1] = Integer.valueOf(JceUtil.hashCode(this.sData));
        _o[2] = Integer.valueOf(JceUtil.hashCode(this.vData));
        return Arrays.hashCode(_o);
    }

    /**
     * Reads all three tags as optional. The one-byte static template is built on the first call
     * and shared by every instance, and its byte[] type selects the byte-array overload of read.
     */
    public void readFrom(JceInputStream _is) {
        this.iType = _is.read(this.iType, 0, false);
        this.sData = _is.readString(1, false);
        if (cache_vData == null) {
            cache_vData = new byte[1];
            cache_vData[0] = 0;
        }
        this.vData = _is.read(cache_vData, 2, false);
   }

    // Template value that tells the stream to read a byte array
    public static byte[] cache_vData;

    public int describeContents() {
        return 0;
    }

    /**
     * Stores the JCE-encoded bytes as one parcel byte array. CREATOR decodes them back into a new
     * ViewData through readFrom, so the two sides must use the same encoding.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<ViewData> CREATOR = new Creator<ViewData>() {
        public ViewData createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            ViewData _tmp = new ViewData();
            _tmp.readFrom(_is);
            return _tmp;
        }

        public ViewData[] newArray(int size) {
            return new ViewData[size];
        }
    };

}
