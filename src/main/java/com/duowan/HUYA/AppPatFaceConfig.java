/*
 * Holds a record of four ints and four strings and converts it to and from JCE tagged bytes and
 * Android Parcels. readFrom and writeTo tie each field to a fixed tag from 0 to 7. The Parcelable
 * side reuses that encoding: writeToParcel encodes the object with writeTo into one byte array,
 * and CREATOR wraps that array in a JceInputStream and fills a new instance with readFrom. equals,
 * hashCode and display all walk the same eight fields in tag order.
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

public class AppPatFaceConfig extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decoding expects exactly the single byte array that writeToParcel writes, so the two sides
     * must stay paired.
     */
    public static final Parcelable.Creator<AppPatFaceConfig> CREATOR = new Parcelable.Creator<AppPatFaceConfig>() {
        @Override
        public AppPatFaceConfig createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            // The no-argument constructor seeds every field with its default before readFrom
            // overwrites it.
            AppPatFaceConfig appPatFaceConfig = new AppPatFaceConfig();
            appPatFaceConfig.readFrom(jceInputStream);
            return appPatFaceConfig;
        }

        @Override
        public AppPatFaceConfig[] newArray(int size) {
            return new AppPatFaceConfig[size];
        }
    };
    public int iId = 0;
    public int iGid = 0;
    /**
     * Starts as an empty string, but the full constructor stores whatever it is given, null
     * included, and writeTo then leaves tag 2 out of the output.
     */
    @Nullable
    public String sFacePicURL = "";
    @Nullable
    public String sFloatBallPicURL = "";
    @Nullable
    public String sJumpURL = "";
    public int iShowLogic = 0;
    public int iOpenByWeb = 0;
    @Nullable
    public String sSourceName = "";

    public AppPatFaceConfig() {
    }

    @Override
    @Nullable
    public Object clone() {
        try {
            // Object.clone copies fields shallowly, so the clone refers to the same string objects
            // as the original.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iId, "iId");
        jceDisplayer.display(this.iGid, "iGid");
        jceDisplayer.display(this.sFacePicURL, "sFacePicURL");
        jceDisplayer.display(this.sFloatBallPicURL, "sFloatBallPicURL");
        jceDisplayer.display(this.sJumpURL, "sJumpURL");
        jceDisplayer.display(this.iShowLogic, "iShowLogic");
        jceDisplayer.display(this.iOpenByWeb, "iOpenByWeb");
        jceDisplayer.display(this.sSourceName, "sSourceName");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires the exact class, so an instance of a subclass never equals an AppPatFaceConfig.
        if (AppPatFaceConfig.class != obj.getClass()) {
            return false;
        }
        AppPatFaceConfig appPatFaceConfig = (AppPatFaceConfig) obj;
        // Fields are compared in tag order, and the first one that differs makes the result false.
        if (!JceUtil.equals(this.iId, appPatFaceConfig.iId) || !JceUtil.equals(this.iGid, appPatFaceConfig.iGid) || !JceUtil.equals(this.sFacePicURL, appPatFaceConfig.sFacePicURL) || !JceUtil.equals(this.sFloatBallPicURL, appPatFaceConfig.sFloatBallPicURL) || !JceUtil.equals(this.sJumpURL, appPatFaceConfig.sJumpURL) || !JceUtil.equals(this.iShowLogic, appPatFaceConfig.iShowLogic) || !JceUtil.equals(this.iOpenByWeb, appPatFaceConfig.iOpenByWeb) || !JceUtil.equals(this.sSourceName, appPatFaceConfig.sSourceName)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Arrays.hashCode starts from 1 and folds in the eight field hashes as 31 * running +
        // next. Because it covers the same fields as equals, equal objects get equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iId), JceUtil.hashCode(this.iGid), JceUtil.hashCode(this.sFacePicURL), JceUtil.hashCode(this.sFloatBallPicURL), JceUtil.hashCode(this.sJumpURL), JceUtil.hashCode(this.iShowLogic), JceUtil.hashCode(this.iOpenByWeb), JceUtil.hashCode(this.sSourceName)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each int read passes the field's current value along with its tag, and the false
        // argument marks the tag as optional.
        this.iId = jceInputStream.read(this.iId, 0, false);
        this.iGid = jceInputStream.read(this.iGid, 1, false);
        // These tags must match the ones writeTo uses; renumbering only one side would land data
        // in the wrong field.
        this.sFacePicURL = jceInputStream.readString(2, false);
        this.sFloatBallPicURL = jceInputStream.readString(3, false);
        this.sJumpURL = jceInputStream.readString(4, false);
        this.iShowLogic = jceInputStream.read(this.iShowLogic, 5, false);
        this.iOpenByWeb = jceInputStream.read(this.iOpenByWeb, 6, false);
        this.sSourceName = jceInputStream.readString(7, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iId, 0);
        jceOutputStream.write(this.iGid, 1);
        // A null string is skipped, so its tag is simply absent from the encoded bytes.
        String facePicURL = this.sFacePicURL;
        if (facePicURL != null) {
            jceOutputStream.write(facePicURL, 2);
        }
        String floatBallPicURL = this.sFloatBallPicURL;
        if (floatBallPicURL != null) {
            jceOutputStream.write(floatBallPicURL, 3);
        }
        String jumpURL = this.sJumpURL;
        if (jumpURL != null) {
            jceOutputStream.write(jumpURL, 4);
        }
        // Ints are written unconditionally, so tags 5 and 6 are always present in the output.
        jceOutputStream.write(this.iShowLogic, 5);
        jceOutputStream.write(this.iOpenByWeb, 6);
        String sourceName = this.sSourceName;
        if (sourceName != null) {
            jceOutputStream.write(sourceName, 7);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh stream is built on each call, and the flags argument plays no part in the
        // encoding.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Stores the arguments as given, with no null checks on the strings.
     */
    public AppPatFaceConfig(int iId, int iGid, String sFacePicURL, String sFloatBallPicURL, String sJumpURL, int iShowLogic, int iOpenByWeb, String sSourceName) {
        this.iId = iId;
        this.iGid = iGid;
        this.sFacePicURL = sFacePicURL;
        this.sFloatBallPicURL = sFloatBallPicURL;
        this.sJumpURL = sJumpURL;
        this.iShowLogic = iShowLogic;
        this.iOpenByWeb = iOpenByWeb;
        this.sSourceName = sSourceName;
    }

    public String className() {
        // Omits the com.duowan prefix that fullClassName carries.
        return "HUYA.AppPatFaceConfig";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.AppPatFaceConfig";
    }
}
