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
 * MultiStreamInfo: struct carried inside other messages; tags follow the field order, 0 first.
 */
public class MultiStreamInfo extends JceStruct implements Cloneable, Parcelable {
    public int iHEVCBitRate = 0;
    public int iCompatibleFlag = 0;
    public int iBitRate = 0;
    @Nullable
    public String sDisplayName = "";
    public int iCodecType = 0;

    public MultiStreamInfo() {
    }

    public MultiStreamInfo(int iHEVCBitRate, int iCompatibleFlag, int iBitRate, String sDisplayName, int iCodecType) {
        this.iHEVCBitRate = iHEVCBitRate;
        this.iCompatibleFlag = iCompatibleFlag;
        this.iBitRate = iBitRate;
        this.sDisplayName = sDisplayName;
        this.iCodecType = iCodecType;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.iHEVCBitRate, "iHEVCBitRate");
        _ds.display(this.iCompatibleFlag, "iCompatibleFlag");
        _ds.display(this.iBitRate, "iBitRate");
        _ds.display(this.sDisplayName, "sDisplayName");
        _ds.display(this.iCodecType, "iCodecType");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || MultiStreamInfo.class != o.getClass()) {
            return false;
        }
        MultiStreamInfo t = (MultiStreamInfo) o;
        return JceUtil.equals(this.iHEVCBitRate, t.iHEVCBitRate)
                && JceUtil.equals(this.iCompatibleFlag, t.iCompatibleFlag)
                && JceUtil.equals(this.iBitRate, t.iBitRate)
                && JceUtil.equals(this.sDisplayName, t.sDisplayName)
                && JceUtil.equals(this.iCodecType, t.iCodecType);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iHEVCBitRate), JceUtil.hashCode(this.iCompatibleFlag), JceUtil.hashCode(this.iBitRate), JceUtil.hashCode(this.sDisplayName), JceUtil.hashCode(this.iCodecType)});
    }

    public void readFrom(JceInputStream _is) {
        this.iHEVCBitRate = _is.read(this.iHEVCBitRate, 0, false);
        this.iCompatibleFlag = _is.read(this.iCompatibleFlag, 1, false);
        this.iBitRate = _is.read(this.iBitRate, 2, false);
        this.sDisplayName = _is.readString(3, false);
        this.iCodecType = _is.read(this.iCodecType, 4, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iHEVCBitRate, 0);
        _os.write(this.iCompatibleFlag, 1);
        _os.write(this.iBitRate, 2);
        if (this.sDisplayName != null) {
            _os.write(this.sDisplayName, 3);
        }
        _os.write(this.iCodecType, 4);
    }

    public int describeContents() {
        return 0;
    }

    /** The struct travels as its JCE bytes, read back by CREATOR. */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<MultiStreamInfo> CREATOR = new Parcelable.Creator<MultiStreamInfo>() {
        public MultiStreamInfo createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            MultiStreamInfo result = new MultiStreamInfo();
            result.readFrom(_is);
            return result;
        }

        public MultiStreamInfo[] newArray(int size) {
            return new MultiStreamInfo[size];
        }
    };

    public String className() {
        return "HUYA.MultiStreamInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MultiStreamInfo";
    }
}
