/*
 * Holds a sub-tag record of two ints and two strings and encodes it in the tagged JCE format on
 * tags 0 to 3, in declaration order. writeTo always writes iId and iType and skips either string
 * when it is null. readFrom reads the same tags back, passing false so that none of them is
 * required. No static templates are needed because every field is a primitive or a string. The
 * Parcelable methods reuse this encoding through a single byte array.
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

//子标签
public class MSubTagInfo extends JceStruct implements Cloneable, Parcelable {
    
    /**
     * 子标签ID
     */
    public int iId = 0;
    
    /**
     * 标签名字
     */
    @Nullable
    public String sName = "";
    
    /**
     * 标签颜色
     */
    @Nullable
    public String sColor = "";
    
    /**
     * 标签绑定的资源类型
     */
    public int iType = 0;
    
    public MSubTagInfo() {
    }
    
    /**
     * Delegates to the superclass clone. A CloneNotSupportedException is swallowed, and null is
     * returned in that case.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }
    /**
     * Assigns the arguments as given. Null strings are accepted here and are later left out by
     * writeTo.
     */
    public MSubTagInfo(int iId, String sName, String sColor, int iType) {
        this.iId = iId;
        this.sName = sName;
        this.sColor = sColor;
        this.iType = iType;
    }

    public String className() {
        return "HUYA.MSubTagInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MSubTagInfo";
    }

    /**
     * Appends all four fields with their names at the given indent level, in tag order.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iId, "iId");
        _ds.display(sName, "sName");
        _ds.display(sColor, "sColor");
        _ds.display(iType, "iType");
    }

    /**
     * Requires the exact runtime class, so subclasses never compare equal, then checks all four
     * fields through JceUtil.
     */
    @Override
    public boolean equals(Object _o) {
        if (this == _o) return true;
        if (_o == null) return false;
        if (MSubTagInfo.class != _o.getClass()) return false;
        MSubTagInfo t = (MSubTagInfo) _o;
        return (JceUtil.equals(iId, t.iId))
            && (JceUtil.equals(sName, t.sName))
            && (JceUtil.equals(sColor, t.sColor))
            && (JceUtil.equals(iType, t.iType));
    }

    /**
     * Hashes the same four fields that equals compares, so equal records produce equal hash codes.
     */
    @Override
    public int hashCode() {
        int[] hash = new int[]{JceUtil.hashCode(iId), JceUtil.hashCode(sName), JceUtil.hashCode(sColor), JceUtil.hashCode(iType)};
        return java.util.Arrays.hashCode(hash);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Every read in this method passes false, so any of the four tags may be missing from the
        // input. Ints pass their current value as the default.
        this.iId = _is.read(this.iId, 0, false);

        this.sName = _is.readString(1, false);

        this.sColor = _is.readString(2, false);

        this.iType = _is.read(this.iType, 3, false);
    }

    /**
     * Must use the same tags as readFrom. Changing a tag here breaks decoding of bytes that were
     * encoded earlier.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(iId, 0);
        if (sName != null) {
            _os.write(sName, 1);
        }
        if (sColor != null) {
            _os.write(sColor, 2);
        }
        _os.write(iType, 3);
    }


    /**
     * this method always returns 0.
     */
    @Override
    public int describeContents(){
        return 0;
    }
    /**
     * Flatten this object into a Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags){
        // Encodes with writeTo and writes the result as one byte array. The flags argument is not
        // consulted.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }
    public static final Creator<MSubTagInfo> CREATOR = new Creator<MSubTagInfo>() {
        @Override
        public MSubTagInfo createFromParcel(Parcel p){
            // Decodes the byte array from writeToParcel into a new default instance via readFrom.
            byte[] buf = p.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buf);
            MSubTagInfo info = new MSubTagInfo();
            info.readFrom(is);
            return info;
        }
        @Override
        public MSubTagInfo[] newArray(int size){
            return new MSubTagInfo[size];
        }
    };
}
