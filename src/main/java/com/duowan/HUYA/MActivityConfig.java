/*
 * Holds one activity configuration record as fourteen tagged JCE fields and moves it between JCE
 * bytes and Android parcels. writeTo encodes the fields under tags 0 to 13, and readFrom decodes
 * them by the same tags, so the two methods must stay in step. writeToParcel puts the writeTo
 * bytes into the parcel as one byte array, and CREATOR turns that array back into a fresh instance
 * through readFrom. equals, hashCode and display each walk the same fourteen fields, so a new
 * field has to be added to each of them as well as to both codec methods.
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
 * 活动配置
 */
public class MActivityConfig extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reverses writeToParcel: the parcel must hold, at its current position, the single byte array
     * written there, which readFrom then decodes into a default-constructed object.
     */
    public static final Parcelable.Creator<MActivityConfig> CREATOR = new Parcelable.Creator<MActivityConfig>() {
        
        @Override
        public MActivityConfig createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            // A new object starts with zero ints and empty strings, so any int tag missing from
            // the bytes leaves that field at zero.
            MActivityConfig mActivityConfig = new MActivityConfig();
            mActivityConfig.readFrom(jceInputStream);
            return mActivityConfig;
        }
        
        @Override
        public MActivityConfig[] newArray(int size) {
            return new MActivityConfig[size];
        }
    };


    public int iId = 0;


    public int iType = 0;


    public int iTargetType = 0;


    /**
     * String fields start as empty strings but may be set to null; writeTo then leaves their tag
     * out of the encoding entirely.
     */
    @Nullable
    public String sTargetKey = "";


    @Nullable
    public String sIcon = "";


    @Nullable
    public String sActiveUrl = "";


    public int iLoginLimit = 0;


    public int iBeginTime = 0;


    public int iEndTime = 0;


    @Nullable
    public String sPlatform = "";


    @Nullable
    public String sVersion = "";


    public int iShowTime = 0;


    @Nullable
    public String sIconActive = "";


    public int iUserLevelLimit = 0;

    /**
     * Keeps every field at its declared default; CREATOR relies on this before calling readFrom.
     */
    public MActivityConfig() {
    }

    /**
     * Copies each argument as given, nulls included; the parameter order differs from nothing
     * else, but it matches the tag order 0 to 13.
     */
    public MActivityConfig(int iId, int iType, int iTargetType, String sTargetKey, String sIcon, String sActiveUrl, int iLoginLimit, int iBeginTime, int iEndTime, String sPlatform, String sVersion, int iShowTime, String sIconActive, int iUserLevelLimit) {
        this.iId = iId;
        this.iType = iType;
        this.iTargetType = iTargetType;
        this.sTargetKey = sTargetKey;
        this.sIcon = sIcon;
        this.sActiveUrl = sActiveUrl;
        this.iLoginLimit = iLoginLimit;
        this.iBeginTime = iBeginTime;
        this.iEndTime = iEndTime;
        this.sPlatform = sPlatform;
        this.sVersion = sVersion;
        this.iShowTime = iShowTime;
        this.sIconActive = sIconActive;
        this.iUserLevelLimit = iUserLevelLimit;
    }

    /**
     * The name without the Java package prefix, unlike fullClassName below.
     */
    public String className() {
        return "HUYA.MActivityConfig";
    }

    @Override
    public int describeContents() {
        // Nothing but a byte array goes into the parcel, so no special content such as file
        // descriptors is reported.
        return 0;
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy; the fields are ints and immutable strings, so the copy shares nothing
            // mutable. The catch that returns null is not reached, because the class implements
            // Cloneable.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iId, "iId");
        jceDisplayer.display(this.iType, "iType");
        jceDisplayer.display(this.iTargetType, "iTargetType");
        jceDisplayer.display(this.sTargetKey, "sTargetKey");
        jceDisplayer.display(this.sIcon, "sIcon");
        jceDisplayer.display(this.sActiveUrl, "sActiveUrl");
        jceDisplayer.display(this.iLoginLimit, "iLoginLimit");
        jceDisplayer.display(this.iBeginTime, "iBeginTime");
        jceDisplayer.display(this.iEndTime, "iEndTime");
        jceDisplayer.display(this.sPlatform, "sPlatform");
        jceDisplayer.display(this.sVersion, "sVersion");
        jceDisplayer.display(this.iShowTime, "iShowTime");
        jceDisplayer.display(this.sIconActive, "sIconActive");
        jceDisplayer.display(this.iUserLevelLimit, "iUserLevelLimit");
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares exact classes, so an instance of a subclass is never equal to an instance of
        // this class.
        if (obj == null || MActivityConfig.class != obj.getClass()) {
            return false;
        }
        MActivityConfig mActivityConfig = (MActivityConfig) obj;
        // Compares all fourteen fields through JceUtil, so the result is true only when every one
        // matches.
        return JceUtil.equals(this.iId, mActivityConfig.iId) && JceUtil.equals(this.iType, mActivityConfig.iType) && JceUtil.equals(this.iTargetType, mActivityConfig.iTargetType) && JceUtil.equals(this.sTargetKey, mActivityConfig.sTargetKey) && JceUtil.equals(this.sIcon, mActivityConfig.sIcon) && JceUtil.equals(this.sActiveUrl, mActivityConfig.sActiveUrl) && JceUtil.equals(this.iLoginLimit, mActivityConfig.iLoginLimit) && JceUtil.equals(this.iBeginTime, mActivityConfig.iBeginTime) && JceUtil.equals(this.iEndTime, mActivityConfig.iEndTime) && JceUtil.equals(this.sPlatform, mActivityConfig.sPlatform) && JceUtil.equals(this.sVersion, mActivityConfig.sVersion) && JceUtil.equals(this.iShowTime, mActivityConfig.iShowTime) && JceUtil.equals(this.sIconActive, mActivityConfig.sIconActive) && JceUtil.equals(this.iUserLevelLimit, mActivityConfig.iUserLevelLimit);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Hashes each field through JceUtil and combines the fourteen results with
        // Arrays.hashCode. It covers the same fields as equals, so equal objects get equal hashes.
        int[] iArr = {JceUtil.hashCode(this.iId), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.iTargetType), JceUtil.hashCode(this.sTargetKey), JceUtil.hashCode(this.sIcon), JceUtil.hashCode(this.sActiveUrl), JceUtil.hashCode(this.iLoginLimit), JceUtil.hashCode(this.iBeginTime), JceUtil.hashCode(this.iEndTime), JceUtil.hashCode(this.sPlatform), JceUtil.hashCode(this.sVersion), JceUtil.hashCode(this.iShowTime), JceUtil.hashCode(this.sIconActive), JceUtil.hashCode(this.iUserLevelLimit)};
        return Arrays.hashCode(iArr);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Each int read passes the field's current value as the default and marks the tag as
        // optional. For example, if the bytes carry only tags 0 and 1, iTargetType keeps whatever
        // it held before, which is 0 on a freshly built object.
        this.iId = jceInputStream.read(this.iId, 0, false);
        this.iType = jceInputStream.read(this.iType, 1, false);
        this.iTargetType = jceInputStream.read(this.iTargetType, 2, false);
        // String reads pass no current value, unlike the int reads, so the string fields take
        // whatever readString returns for the tag.
        this.sTargetKey = jceInputStream.readString(3, false);
        this.sIcon = jceInputStream.readString(4, false);
        this.sActiveUrl = jceInputStream.readString(5, false);
        this.iLoginLimit = jceInputStream.read(this.iLoginLimit, 6, false);
        this.iBeginTime = jceInputStream.read(this.iBeginTime, 7, false);
        this.iEndTime = jceInputStream.read(this.iEndTime, 8, false);
        this.sPlatform = jceInputStream.readString(9, false);
        this.sVersion = jceInputStream.readString(10, false);
        this.iShowTime = jceInputStream.read(this.iShowTime, 11, false);
        this.sIconActive = jceInputStream.readString(12, false);
        this.iUserLevelLimit = jceInputStream.read(this.iUserLevelLimit, 13, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // The tag numbers here must match readFrom exactly. Renumbering a tag makes bytes written
        // on one side decode into the wrong field on the other.
        jceOutputStream.write(this.iId, 0);
        jceOutputStream.write(this.iType, 1);
        jceOutputStream.write(this.iTargetType, 2);
        // A null string is skipped rather than written, so the reader sees that tag as absent.
        if (this.sTargetKey != null) {
            jceOutputStream.write(this.sTargetKey, 3);
        }
        if (this.sIcon != null) {
            jceOutputStream.write(this.sIcon, 4);
        }
        if (this.sActiveUrl != null) {
            jceOutputStream.write(this.sActiveUrl, 5);
        }
        jceOutputStream.write(this.iLoginLimit, 6);
        jceOutputStream.write(this.iBeginTime, 7);
        jceOutputStream.write(this.iEndTime, 8);
        if (this.sPlatform != null) {
            jceOutputStream.write(this.sPlatform, 9);
        }
        if (this.sVersion != null) {
            jceOutputStream.write(this.sVersion, 10);
        }
        jceOutputStream.write(this.iShowTime, 11);
        if (this.sIconActive != null) {
            jceOutputStream.write(this.sIconActive, 12);
        }
        jceOutputStream.write(this.iUserLevelLimit, 13);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Builds a fresh stream on each call, so the parcel receives exactly one complete encoding
        // of this object.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String fullClassName() {
        // The Java name including its package, as opposed to the shorter name from className.
        return "com.duowan.HUYA.MActivityConfig";
    }

}
