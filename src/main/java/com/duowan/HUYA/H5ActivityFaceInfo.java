/*
 * Wraps a single URL as a JCE struct under tag 0 and makes it Parcelable. The parcel holds only
 * the JCE bytes: writeToParcel encodes them through writeTo, and CREATOR decodes them through
 * readFrom into a new instance. The tag used by writeTo and readFrom has to match. equals,
 * hashCode and display all look only at sUrl.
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

public class H5ActivityFaceInfo extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public String sUrl = "";

    public H5ActivityFaceInfo() {
    }

    public H5ActivityFaceInfo(String sUrl) {
        this.sUrl = sUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class check, so a subclass instance never equals an H5ActivityFaceInfo.
        if (obj == null || H5ActivityFaceInfo.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.sUrl, ((H5ActivityFaceInfo) obj).sUrl);
    }

    @Override
    public int hashCode() {
        // Wraps the single field hash in a one-element array. Arrays.hashCode then returns 31 +
        // that hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sUrl)});
    }

    public static final Parcelable.Creator<H5ActivityFaceInfo> CREATOR = new Parcelable.Creator<H5ActivityFaceInfo>() {

        @Override
        public H5ActivityFaceInfo createFromParcel(Parcel parcel) {
            // Reads back the byte array written by writeToParcel, which is the whole JCE encoding
            // of this struct.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            H5ActivityFaceInfo h5ActivityFaceInfo = new H5ActivityFaceInfo();
            h5ActivityFaceInfo.readFrom(jceInputStream);
            return h5ActivityFaceInfo;
        }

        @Override
        public H5ActivityFaceInfo[] newArray(int size) {
            return new H5ActivityFaceInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] byteArray = jceOutputStream.toByteArray();
        parcel.writeByteArray(byteArray);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.sUrl, "sUrl");
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Tag 0 is read as optional, matching writeTo, which may leave it out when the URL is
        // null.
        this.sUrl = jceInputStream.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        String url = this.sUrl;
        // Skipping null means the output for a null URL contains no tags at all.
        if (url != null) {
            jceOutputStream.write(url, 0);
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.H5ActivityFaceInfo";
    }

    public String className() {
        return "HUYA.H5ActivityFaceInfo";
    }
}
