/*
 * Describes a preview with an integer type and two URL strings, stored as a JCE struct that also
 * implements Parcelable. writeTo places iType at tag 0, sVideoUrl at tag 1 and sPicUrl at tag 2,
 * and readFrom reads them back in that order as optional tags. writeToParcel stores the JCE
 * encoding as one byte array, and CREATOR turns that array back into an object by wrapping it and
 * calling readFrom.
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

public class CloudGamePreviewInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Relies on the field initializers, so a default instance has iType 0 and both URLs empty.
     */
    public CloudGamePreviewInfo() {
    }

    public CloudGamePreviewInfo(int iType, String sVideoUrl, String sPicUrl) {
        this.iType = iType;
        this.sVideoUrl = sVideoUrl;
        this.sPicUrl = sPicUrl;
    }

    public Object clone() {
        Object ret = null;

        try {
            ret = super.clone();
        } catch (CloneNotSupportedException ex) {
        }

        return ret;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.iType, "iType");
        _os.display(this.sVideoUrl, "sVideoUrl");
        _os.display(this.sPicUrl, "sPicUrl");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o || CloudGamePreviewInfo.class != o.getClass()) {
            return false;
        } else {
            CloudGamePreviewInfo t = (CloudGamePreviewInfo)o;
            return JceUtil.equals(this.iType, t.iType) && JceUtil.equals(this.sVideoUrl, t.sVideoUrl) && JceUtil.equals(this.sPicUrl, t.sPicUrl);
        }
    }

    /**
     * Uses the same three fields in the same order as equals, so objects that equals matches field
     * by field under JceUtil get the same hash.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iType), JceUtil.hashCode(this.sVideoUrl),
                JceUtil.hashCode(this.sPicUrl)});
    }

    public void readFrom(JceInputStream _is) {
        // iType passes its current value to read, so an object created by CREATOR starts from 0.
        this.iType = _is.read(this.iType, 0, false);
        this.sVideoUrl = _is.readString(1, false);
        this.sPicUrl = _is.readString(2, false);
    }

    public void writeTo(JceOutputStream _os) {
        // iType is a primitive and is always written. The two strings are written only when
        // non-null, so a null URL drops its tag.
        _os.write(this.iType, 0);
        if (null != this.sVideoUrl) {
            _os.write(this.sVideoUrl, 1);
        }

        if (null != this.sPicUrl) {
            _os.write(this.sPicUrl, 2);
        }

    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        byte[] bjce = os.toByteArray();
        dest.writeByteArray(bjce);
    }

    public String className() {
        return "HUYA.CloudGamePreviewInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CloudGamePreviewInfo";
    }

    public int iType = 0;
    public String sVideoUrl = "";
    public String sPicUrl = "";
    public static final Parcelable.Creator<CloudGamePreviewInfo> CREATOR = new Parcelable.Creator<CloudGamePreviewInfo>() {
        public CloudGamePreviewInfo createFromParcel(Parcel in) {
            byte[] bjce = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bjce);
            // The byte array must be read the same way writeToParcel wrote it, as a single array
            // holding the JCE encoding.
            CloudGamePreviewInfo jceOut = new CloudGamePreviewInfo();
            jceOut.readFrom(is);
            return jceOut;
        }

        public CloudGamePreviewInfo[] newArray(int size) {
            return new CloudGamePreviewInfo[size];
        }
    };
}
