/*
 * Holds one string payload and converts it to and from JCE tagged binary using tag 0. It also
 * carries that encoding across Android parcels as a single byte array. writeTo and readFrom must
 * keep the same tag so that peers decoding this struct stay in step. writeToParcel encodes first
 * and then stores the bytes, and CREATOR.createFromParcel reverses those steps in the opposite
 * order.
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

/**
 * sMuteInfo: 传递的为Json格式数据
 **/
public class VoiceMuteJsonInfo extends JceStruct implements Cloneable, Parcelable {

    /**
     * The field can be null because the constructor accepts any value and readFrom assigns
     * whatever the stream returns; when it is null, writeTo leaves tag 0 out entirely.
     */
    @Nullable
    public String sMuteInfo = "";

    public VoiceMuteJsonInfo() {
    }

    public VoiceMuteJsonInfo(String sMuteInfo) {
        this.sMuteInfo = sMuteInfo;
    }

    @Override
    public Object clone() {
        // Object.clone makes a shallow copy, and since the class implements Cloneable the catch is
        // not reached, so null is not returned in practice.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || VoiceMuteJsonInfo.class != o.getClass()) {
            return false;
        }

        VoiceMuteJsonInfo t = (VoiceMuteJsonInfo) o;
        return (JceUtil.equals(this.sMuteInfo, t.sMuteInfo));
    }

    @Override
    public int hashCode() {
        // With a one-element array, Arrays.hashCode gives 31 + h, where h is the field hash, which
        // matches the scheme the multi-field structs use.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(sMuteInfo)});
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != sMuteInfo) {
            _os.write(sMuteInfo, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.sMuteInfo = _is.readString(0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sMuteInfo, "sMuteInfo");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags are ignored, and the parcel receives only the JCE byte array produced by writeTo.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        parcel.writeByteArray(output.toByteArray());
    }

    public String className() {
        return "HUYA.VoiceMuteJsonInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.VoiceMuteJsonInfo";
    }

    public static final Creator<VoiceMuteJsonInfo> CREATOR = new Creator<VoiceMuteJsonInfo>() {
        public VoiceMuteJsonInfo createFromParcel(Parcel source) {
            byte[] b = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(b);
            VoiceMuteJsonInfo result = new VoiceMuteJsonInfo();
            result.readFrom(is);
            return result;
        }

        public VoiceMuteJsonInfo[] newArray(int size) {
            return new VoiceMuteJsonInfo[size];
        }
    };
}
