/*
 * Describes a download source as three strings and an app id int, encoded as JCE tags 0 to 3 and
 * carried through Android parcels as one encoded byte array. writeToParcel runs writeTo and stores
 * the bytes. CREATOR rebuilds an instance by wrapping those bytes in a stream and calling
 * readFrom, so the tags each method uses must stay in step. equals, hashCode and display cover the
 * same four fields in tag order.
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

public class CommunityGameBaseDownloadData extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sAdrDownLoadPkgName;
    @Nullable
    public String sAdrVersionCode;
    @Nullable
    public String sDownLoadURL;
    public int iDownLoadAppId;

    /**
     * All three strings default to empty rather than null, so a fresh instance still encodes every
     * tag from 0 to 3.
     */
    public CommunityGameBaseDownloadData() {
        this.sDownLoadURL = "";
        this.sAdrDownLoadPkgName = "";
        this.sAdrVersionCode = "";
        this.iDownLoadAppId = 0;
    }

    /**
     * Parameter order matches tags 0 to 3. The strings are stored as given, so passing null drops
     * that tag from the encoding.
     */
    public CommunityGameBaseDownloadData(String sDownLoadURL, String sAdrDownLoadPkgName, String sAdrVersionCode, int iDownLoadAppId) {
        this.sDownLoadURL = sDownLoadURL;
        this.sAdrDownLoadPkgName = sAdrDownLoadPkgName;
        this.sAdrVersionCode = sAdrVersionCode;
        this.iDownLoadAppId = iDownLoadAppId;
    }

    /**
     * Returns null in place of throwing when super.clone() refuses, so the caller must check for
     * null.
     */
    public Object clone() {
        try {
            return (CommunityGameBaseDownloadData) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CommunityGameBaseDownloadData";
    }

    public String className() {
        return "HUYA.CommunityGameBaseDownloadData";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sDownLoadURL, "sDownLoadURL");
        jceDisplayer.display(this.sAdrDownLoadPkgName, "sAdrDownLoadPkgName");
        jceDisplayer.display(this.sAdrVersionCode, "sAdrVersionCode");
        jceDisplayer.display(this.iDownLoadAppId, "iDownLoadAppId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requiring the exact class keeps equals symmetric and means subclasses never compare
        // equal to this type.
        if (o == null || CommunityGameBaseDownloadData.class != o.getClass()) {
            return false;
        }
        CommunityGameBaseDownloadData data = (CommunityGameBaseDownloadData) o;
        return JceUtil.equals(this.sDownLoadURL, data.sDownLoadURL) && JceUtil.equals(this.sAdrDownLoadPkgName, data.sAdrDownLoadPkgName) && JceUtil.equals(this.sAdrVersionCode, data.sAdrVersionCode) && JceUtil.equals(this.iDownLoadAppId, data.iDownLoadAppId);
    }

    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal download records always share
        // a hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sDownLoadURL), JceUtil.hashCode(this.sAdrDownLoadPkgName), JceUtil.hashCode(this.sAdrVersionCode), JceUtil.hashCode(this.iDownLoadAppId)});
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is unused. The bytes from writeTo go into the parcel as one array, and
     * createFromParcel reads them back whole.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<CommunityGameBaseDownloadData> CREATOR = new Creator<CommunityGameBaseDownloadData>() {
        // Builds the object with the no-arg constructor first, so readFrom starts from empty
        // strings and a zero app id.
        public CommunityGameBaseDownloadData createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(createByteArray);
            CommunityGameBaseDownloadData data = new CommunityGameBaseDownloadData();
            data.readFrom(inputStream);
            return data;
        }

        public CommunityGameBaseDownloadData[] newArray(int size) {
            return new CommunityGameBaseDownloadData[size];
        }
    };

    /**
     * iDownLoadAppId is written unconditionally, while each string is written only when it is not
     * null. A null sAdrVersionCode drops tag 2, so the output holds tags 0, 1 and 3.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        String downLoadURL = this.sDownLoadURL;
        if (downLoadURL != null) {
            jceOutputStream.write(downLoadURL, 0);
        }
        String adrDownLoadPkgName = this.sAdrDownLoadPkgName;
        if (adrDownLoadPkgName != null) {
            jceOutputStream.write(adrDownLoadPkgName, 1);
        }
        String adrVersionCode = this.sAdrVersionCode;
        if (adrVersionCode != null) {
            jceOutputStream.write(adrVersionCode, 2);
        }
        jceOutputStream.write(this.iDownLoadAppId, 3);
    }

    /**
     * The string reads pass no default value, while the int read passes the current iDownLoadAppId
     * as its default. The false flag on each read makes all four tags optional.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.sDownLoadURL = jceInputStream.readString(0, false);
        this.sAdrDownLoadPkgName = jceInputStream.readString(1, false);
        this.sAdrVersionCode = jceInputStream.readString(2, false);
        this.iDownLoadAppId = jceInputStream.read(this.iDownLoadAppId, 3, false);
    }
}
