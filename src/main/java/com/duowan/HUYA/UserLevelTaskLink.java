/*
 * Holds two optional strings, sLaunchUrl and sDownloadUrl, and moves them through JCE tags 0 and
 * 1. writeTo and readFrom produce and consume the tagged binary form. writeToParcel and CREATOR
 * wrap that same byte form in an Android Parcel, so the tag numbers are the one format both paths
 * share. equals, hashCode and display all walk the two fields in the same order.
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

public class UserLevelTaskLink extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sLaunchUrl = "";
    @Nullable
    public String sDownloadUrl = "";

    public UserLevelTaskLink() {
    }

    public UserLevelTaskLink(String sLaunchUrl, String sDownloadUrl) {
        this.sLaunchUrl = sLaunchUrl;
        this.sDownloadUrl = sDownloadUrl;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null field is skipped rather than written, so its tag is absent from the output bytes.
        if (sLaunchUrl != null) {
            jceOutputStream.write(sLaunchUrl, 0);
        }

        if (sDownloadUrl != null) {
            jceOutputStream.write(sDownloadUrl, 1);
        }

    }

    @Override
    public void display(StringBuilder stringbuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringbuilder, level);
        jceDisplayer.display(sLaunchUrl, "sLaunchUrl");
        jceDisplayer.display(sDownloadUrl, "sDownloadUrl");
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The tags read here must stay 0 and 1 to match writeTo. Renumbering only one side makes
        // stored or parcelled bytes land in the wrong field.
        sLaunchUrl = jceInputStream.readString(0, false);
        sDownloadUrl = jceInputStream.readString(1, false);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        // Compares exact classes, so an instance of a subclass is never equal to a
        // UserLevelTaskLink.
        if (UserLevelTaskLink.class != obj.getClass()) {
            return false;
        }

        UserLevelTaskLink other = (UserLevelTaskLink) obj;
        return (JceUtil.equals(sLaunchUrl, other.sLaunchUrl) && JceUtil.equals(sDownloadUrl, other.sDownloadUrl));
    }

    @Override
    public int hashCode() {
        int[] values = new int[2];
        values[0] = JceUtil.hashCode(sLaunchUrl);
        values[1] = JceUtil.hashCode(sDownloadUrl);

        // With two entries, Arrays.hashCode yields 31 * (31 + values[0]) + values[1]. If both
        // field hashes were 0, the result would be 961, and swapping the two fields changes the
        // result.
        return Arrays.hashCode(values);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        // Returns null when super.clone throws CloneNotSupportedException, so a caller can get
        // null back.
        return o;
    }

    public String className() {
        return "HUYA.UserLevelTaskLink";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserLevelTaskLink";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // The parcel carries one byte array holding the JCE form, not the fields one by one, and
        // flags is not used.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<UserLevelTaskLink> CREATOR = new Parcelable.Creator<UserLevelTaskLink>() {
        @Override
        public UserLevelTaskLink createFromParcel(android.os.Parcel parcel) {
            // createByteArray reads back the single array that writeToParcel wrote. readFrom then
            // fills a fresh instance from it.
            byte[] dataByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(dataByteArray);
            UserLevelTaskLink jceStruct = new UserLevelTaskLink();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public UserLevelTaskLink[] newArray(int size) {
            return new UserLevelTaskLink[size];
        }
    };
}
