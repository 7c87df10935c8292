/*
 * Wraps a single string, sUrl, as a JCE struct under tag 0 and lets it pass through an Android
 * Parcel as that JCE encoding in one byte array. writeToParcel and CREATOR reuse writeTo and
 * readFrom, so the tag number is the only contract between the encode and decode paths.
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

public class H5ActivityLiveHelperInfo extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sUrl = "";

    public H5ActivityLiveHelperInfo() {
    }

    public H5ActivityLiveHelperInfo(String sUrl) {
        this.sUrl = sUrl;
    }

    @Override
    public Object clone() {
        // Returns null instead of throwing if super.clone raises CloneNotSupportedException.
        try {
            return (H5ActivityLiveHelperInfo) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }

    public String className() {
        return "HUYA.H5ActivityLiveHelperInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.H5ActivityLiveHelperInfo";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sUrl, "sUrl");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires an exact class match, so a subclass instance is never equal.
        if (obj == null || H5ActivityLiveHelperInfo.class != obj.getClass()) {
            return false;
        }
        H5ActivityLiveHelperInfo h5ActivityLiveHelperInfo1 = (H5ActivityLiveHelperInfo) obj;
        return JceUtil.equals(this.sUrl, h5ActivityLiveHelperInfo1.sUrl);
    }

    public int hashCode() {
        // With one element, Arrays.hashCode gives 31 + JceUtil.hashCode(sUrl).
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sUrl)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.sUrl = jceInputStream.readString(0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null sUrl is skipped, leaving the encoding empty. The default "" is still written
        // under tag 0.
        if (this.sUrl != null) {
            jceOutputStream.write(this.sUrl, 0);
        }
    }

    public static final Creator<H5ActivityLiveHelperInfo> CREATOR = new Creator<H5ActivityLiveHelperInfo>() {
        // Pairs with writeToParcel: it takes the byte array back, wraps it in a stream and decodes
        // it into a new instance.
        public H5ActivityLiveHelperInfo createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(data);
            H5ActivityLiveHelperInfo r = new H5ActivityLiveHelperInfo();
            r.readFrom(inputStream);
            return r;
        }

        public H5ActivityLiveHelperInfo[] newArray(int size) {
            return new H5ActivityLiveHelperInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is unused. Only the JCE bytes from writeTo go into the parcel.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        this.writeTo(outputStream);
        byte[] data = outputStream.toByteArray();
        parcel.writeByteArray(data);
    }
}
