/*
 * Holds four optional strings (icon, main title, subtitle, background URL) that travel together as
 * one JCE struct and can also cross an Android Parcel. writeTo and readFrom set the wire layout
 * through tag numbers 0 to 3. The Parcel path does not write fields one by one: writeToParcel
 * serializes the whole struct to JCE bytes, and CREATOR rebuilds it from those bytes with
 * readFrom. clone, equals, hashCode and display all work over the same four fields.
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

public class CommonShareBaseInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from the byte array that writeToParcel wrote, so the two must stay
     * paired: one byte array per object, decoded by readFrom.
     */
    public static final Creator<CommonShareBaseInfo> CREATOR = new Creator<CommonShareBaseInfo>() {
        public CommonShareBaseInfo createFromParcel(Parcel parcel) {
            byte[] bData = parcel.createByteArray();
            JceInputStream jIs = new JceInputStream();
            jIs.warp(bData);
            CommonShareBaseInfo item = new CommonShareBaseInfo();
            item.readFrom(jIs);
            return item;
        }

        public CommonShareBaseInfo[] newArray(int size) {
            return new CommonShareBaseInfo[size];
        }
    };
    /**
     * Each string defaults to "" but can be null, either through the constructor or after
     * readFrom; writeTo then leaves that tag out.
     */
    @Nullable
    public String sBackGroundURL = "";
    @Nullable
    public String sIcon = "";
    @Nullable
    public String sMainTitle = "";
    @Nullable
    public String sSubTitle = "";

    public CommonShareBaseInfo() {
    }

    /**
     * Arguments follow tag order (icon 0, main title 1, subtitle 2, background 3), not the
     * declaration order of the fields above.
     */
    public CommonShareBaseInfo(String sIcon, String sMainTitle, String sSubTitle, String sBackGroundURL) {
        this.sIcon = sIcon;
        this.sMainTitle = sMainTitle;
        this.sSubTitle = sSubTitle;
        this.sBackGroundURL = sBackGroundURL;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jOs = new JceOutputStream();
        writeTo(jOs);
        parcel.writeByteArray(jOs.toByteArray());
    }

    /**
     * Delegates to the superclass copy; null comes back instead of an exception if copying is
     * refused, so callers need a null check.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String className() {
        return "HUYA.CommonShareBaseInfo";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sIcon, "sIcon");
        jceDisplayer.display(this.sMainTitle, "sMainTitle");
        jceDisplayer.display(this.sSubTitle, "sSubTitle");
        jceDisplayer.display(this.sBackGroundURL, "sBackGroundURL");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so an instance of a subclass never equals a
        // CommonShareBaseInfo.
        if (obj == null || CommonShareBaseInfo.class != obj.getClass()) {
            return false;
        }
        CommonShareBaseInfo commonShareBaseInfo = (CommonShareBaseInfo) obj;
        if (JceUtil.equals(this.sIcon, commonShareBaseInfo.sIcon) && JceUtil.equals(this.sMainTitle, commonShareBaseInfo.sMainTitle) && JceUtil.equals(this.sSubTitle, commonShareBaseInfo.sSubTitle) && JceUtil.equals(this.sBackGroundURL, commonShareBaseInfo.sBackGroundURL)) {
            return true;
        }
        return false;
    }

    /**
     * Hashes the same four fields that equals compares, in the same order, so equal objects get
     * equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sIcon), JceUtil.hashCode(this.sMainTitle), JceUtil.hashCode(this.sSubTitle), JceUtil.hashCode(this.sBackGroundURL)});
    }

    /**
     * Tags here must match writeTo; each read passes false, which marks the field as optional
     * instead of required.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.sIcon = jceInputStream.readString(0, false);
        this.sMainTitle = jceInputStream.readString(1, false);
        this.sSubTitle = jceInputStream.readString(2, false);
        this.sBackGroundURL = jceInputStream.readString(3, false);
    }

    /**
     * Null fields are skipped rather than written; for example, with sMainTitle and sBackGroundURL
     * set to null, the output holds only tags 0 and 2.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        String icon = this.sIcon;
        if (icon != null) {
            jceOutputStream.write(icon, 0);
        }
        String mainTitle = this.sMainTitle;
        if (mainTitle != null) {
            jceOutputStream.write(mainTitle, 1);
        }
        String subTitle = this.sSubTitle;
        if (subTitle != null) {
            jceOutputStream.write(subTitle, 2);
        }
        String backGroundUrl = this.sBackGroundURL;
        if (backGroundUrl != null) {
            jceOutputStream.write(backGroundUrl, 3);
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CommonShareBaseInfo";
    }
}
