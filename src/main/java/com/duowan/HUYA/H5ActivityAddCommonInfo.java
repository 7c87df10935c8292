/*
 * Pairs a terminal type number with a URL as a JCE struct under tags 0 and 1, and makes it
 * Parcelable by storing its JCE encoding in the parcel. writeToParcel runs writeTo and writes the
 * resulting bytes. CREATOR reads those bytes back, wraps them in a JceInputStream and fills a new
 * instance through readFrom. The tag used for each field in writeTo and readFrom has to stay the
 * same. equals and hashCode both rely on iTermType and sUrl.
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

public class H5ActivityAddCommonInfo extends JceStruct implements Cloneable, Parcelable {

    public int iTermType = 0;

    @Nullable
    public String sUrl = "";

    public H5ActivityAddCommonInfo() {
    }

    public H5ActivityAddCommonInfo(int iTermType, String sUrl) {
        this.iTermType = iTermType;
        this.sUrl = sUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Object clone() {
        try {
            // Copies both fields at object level. The catch makes a refused clone come back as
            // null instead of throwing.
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
        // An exact class comparison, so subclasses never compare equal to this type and equals
        // stays symmetric.
        if (obj == null || H5ActivityAddCommonInfo.class != obj.getClass()) {
            return false;
        }
        H5ActivityAddCommonInfo h5ActivityAddCommonInfo = (H5ActivityAddCommonInfo) obj;
        return JceUtil.equals(this.iTermType, h5ActivityAddCommonInfo.iTermType) && JceUtil.equals(this.sUrl, h5ActivityAddCommonInfo.sUrl);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iTermType), JceUtil.hashCode(this.sUrl)});
    }

    public static final Parcelable.Creator<H5ActivityAddCommonInfo> CREATOR = new Parcelable.Creator<H5ActivityAddCommonInfo>() {

        @Override
        public H5ActivityAddCommonInfo createFromParcel(Parcel parcel) {
            // Expects exactly the byte array that writeToParcel wrote. Any other parcel layout
            // would be misread as JCE data.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            H5ActivityAddCommonInfo h5ActivityAddCommonInfo = new H5ActivityAddCommonInfo();
            h5ActivityAddCommonInfo.readFrom(jceInputStream);
            return h5ActivityAddCommonInfo;
        }

        @Override
        public H5ActivityAddCommonInfo[] newArray(int size) {
            return new H5ActivityAddCommonInfo[size];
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
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iTermType, "iTermType");
        jceDisplayer.display(this.sUrl, "sUrl");
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The existing iTermType is passed in as the default value. The false flag lets tag 0 be
        // absent from the input.
        this.iTermType = jceInputStream.read(this.iTermType, 0, false);
        this.sUrl = jceInputStream.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iTermType, 0);
        String url = this.sUrl;
        // A null URL is skipped, so only tag 0 is written in that case.
        if (url != null) {
            jceOutputStream.write(url, 1);
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.H5ActivityAddCommonInfo";
    }

    public String className() {
        return "HUYA.H5ActivityAddCommonInfo";
    }
}
