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
 * DecorationInfo: struct carried inside other messages; tags follow the field order, 0 first.
 */
public class DecorationInfo extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public byte[] vData = null;
    public int iAppId = 0;
    public int iViewType = 0;
    /** type */
    public int iType = 0;
    public long lSourceId = 0;

    // Prototypes that tell the stream which types to decode.
    public static byte[] cache_vData = null;

    public DecorationInfo() {
    }

    public DecorationInfo(byte[] vData, int iAppId, int iViewType, int iType) {
        this.vData = vData;
        this.iAppId = iAppId;
        this.iViewType = iViewType;
        this.iType = iType;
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
        _ds.display(this.vData, "vData");
        _ds.display(this.iAppId, "iAppId");
        _ds.display(this.iViewType, "iViewType");
        _ds.display(this.iType, "iType");
        _ds.display(this.lSourceId, "lSourceId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || DecorationInfo.class != o.getClass()) {
            return false;
        }
        DecorationInfo t = (DecorationInfo) o;
        return JceUtil.equals(this.vData, t.vData)
                && JceUtil.equals(this.iAppId, t.iAppId)
                && JceUtil.equals(this.iViewType, t.iViewType)
                && JceUtil.equals(this.iType, t.iType)
                && JceUtil.equals(this.lSourceId, t.lSourceId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vData), JceUtil.hashCode(this.iAppId), JceUtil.hashCode(this.iViewType), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.lSourceId)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_vData == null) {
            cache_vData = new byte[]{0};
        }
        this.vData = _is.read(cache_vData, 0, false);
        this.iAppId = _is.read(this.iAppId, 1, false);
        this.iViewType = _is.read(this.iViewType, 2, false);
        this.iType = _is.read(this.iType, 3, false);
        this.lSourceId = _is.read(this.lSourceId, 4, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.vData != null) {
            _os.write(this.vData, 0);
        }
        _os.write(this.iAppId, 1);
        _os.write(this.iViewType, 2);
        _os.write(this.iType, 3);
        _os.write(this.lSourceId, 4);
    }

    public byte[] getVData() {
        return vData;
    }

    public void setVData(byte[] vData) {
        this.vData = vData;
    }

    public int getIAppId() {
        return iAppId;
    }

    public void setIAppId(int iAppId) {
        this.iAppId = iAppId;
    }

    public int getIViewType() {
        return iViewType;
    }

    public void setIViewType(int iViewType) {
        this.iViewType = iViewType;
    }

    public int getIType() {
        return iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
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

    public static final Parcelable.Creator<DecorationInfo> CREATOR = new Parcelable.Creator<DecorationInfo>() {
        public DecorationInfo createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            DecorationInfo result = new DecorationInfo();
            result.readFrom(_is);
            return result;
        }

        public DecorationInfo[] newArray(int size) {
            return new DecorationInfo[size];
        }
    };

    public String className() {
        return "HUYA.DecorationInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.DecorationInfo";
    }
}
