/*
 * Holds one string, sUrl, as a JCE struct under tag 0 and makes it Parcelable by writing that JCE
 * encoding as a single byte array. Encoding goes through writeTo and decoding through readFrom,
 * and both the Parcel path and the stream path depend on these two agreeing on tag 0.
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

public class H5ActivityVerticalInfo extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sUrl = "";

    public H5ActivityVerticalInfo() {
    }

    public H5ActivityVerticalInfo(String sUrl) {
        this.sUrl = sUrl;
    }

    @Override
    public Object clone() {
        // If super.clone throws CloneNotSupportedException, the exception is swallowed and the
        // method returns null.
        try {
            return (H5ActivityVerticalInfo) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }

    public String className() {
        return "HUYA.H5ActivityVerticalInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.H5ActivityVerticalInfo";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sUrl, "sUrl");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An object of any other class, including a subclass, is never equal.
        if (obj == null || H5ActivityVerticalInfo.class != obj.getClass()) {
            return false;
        }
        H5ActivityVerticalInfo h5ActivityVerticalInfo1 = (H5ActivityVerticalInfo) obj;
        return JceUtil.equals(this.sUrl, h5ActivityVerticalInfo1.sUrl);
    }

    public int hashCode() {
        // A one-element array hashes to 31 + JceUtil.hashCode(sUrl).
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sUrl)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.sUrl = jceInputStream.readString(0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Nothing is written when sUrl is null, so a reader finds tag 0 absent. An empty string is
        // written.
        if (this.sUrl != null) {
            jceOutputStream.write(this.sUrl, 0);
        }
    }

    public final static Creator<H5ActivityVerticalInfo> CREATOR = new Creator<H5ActivityVerticalInfo>() {
        // Must read exactly what writeToParcel wrote: one byte array holding the JCE encoding,
        // decoded into a new default instance.
        public H5ActivityVerticalInfo createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(data);
            H5ActivityVerticalInfo r = new H5ActivityVerticalInfo();
            r.readFrom(inputStream);
            return r;
        }

        public H5ActivityVerticalInfo[] newArray(int size) {
            return new H5ActivityVerticalInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored. The parcel receives the writeTo output as a single byte
     * array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        this.writeTo(outputStream);
        byte[] data = outputStream.toByteArray();
        parcel.writeByteArray(data);
    }
}
