/*
 * Carries two int times and a message string, and converts them to and from JCE binary form under
 * tags 0, 1 and 2. writeTo and readFrom must keep these tag numbers aligned. For Android parcels
 * the same encoding travels as one byte array, which writeToParcel writes and CREATOR decodes
 * through readFrom.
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

//插件审查详情
public class ExtMainInspection extends JceStruct implements Cloneable, Parcelable {
    //开始审查时间
    public int iStartTime = 0;

    //结束审查时间
    public int iEndTime = 0;

    //审查内容
    @Nullable
    public String sMsg = "";

    public ExtMainInspection() {
    }

    @Override
    public Object clone(){
        // If super.clone throws, o stays null and null is returned. No field is copied explicitly,
        // and the sMsg string is simply shared with the copy.
        Object o = null;
        try{
            o = super.clone();
        } catch(CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os_ = new JceDisplayer(sb, level);
        _os_.display(this.iStartTime, "iStartTime");
        _os_.display(this.iEndTime, "iEndTime");
        _os_.display(this.sMsg, "sMsg");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, so a subclass instance never compares equal.
        if (o == null || ExtMainInspection.class != o.getClass()) return false;

        ExtMainInspection _o = (ExtMainInspection) o;

        if (!JceUtil.equals(iStartTime, _o.iStartTime)) {
            return false;
        }
        if (!JceUtil.equals(iEndTime, _o.iEndTime)) {
            return false;
        }
        if (!JceUtil.equals(sMsg, _o.sMsg)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, in the same order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iStartTime), JceUtil.hashCode(iEndTime), JceUtil.hashCode(sMsg)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Both times are always present on write yet are read as optional. sMsg under tag 2 is
        // missing from the stream whenever it was null at write time.
        this.iStartTime = _is.read(this.iStartTime, 0, false);
        this.iEndTime = _is.read(this.iEndTime, 1, false);
        this.sMsg = _is.readString(2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The two times are written even when they are 0, and only a null sMsg is left out. For
        // example, the values (5, 9, null) encode tags 0 and 1 only.
        _os.write(this.iStartTime, 0);
        _os.write(this.iEndTime, 1);
        if (null != this.sMsg) {
            _os.write(this.sMsg, 2);
        }
    }

    /**
     * Stores the arguments as given; a null sMsg is kept here and later omitted by writeTo.
     */
    public ExtMainInspection(int iStartTime, int iEndTime, String sMsg) {
        this.iStartTime = iStartTime;
        this.iEndTime = iEndTime;
        this.sMsg = sMsg;
    }

    public String className() {
        return "HUYA.ExtMainInspection";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ExtMainInspection";
    }

    
    /**
     * Decodes the byte array written by writeToParcel into a new instance through readFrom.
     */
    public static final Creator<ExtMainInspection> CREATOR = new Creator<ExtMainInspection>() {
        @Override
        public ExtMainInspection createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(bytes);

            ExtMainInspection target = new ExtMainInspection();
            target.readFrom(inputStream);

            return target;
        }

        @Override
        public ExtMainInspection[] newArray(int size) {
            return new ExtMainInspection[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serializes through writeTo and writes the bytes as one array, the form that CREATOR
        // expects.
        JceOutputStream outputStream = new JceOutputStream();
        this.writeTo(outputStream);
        byte[] bytes = outputStream.toByteArray();
        dest.writeByteArray(bytes);
    }
}
