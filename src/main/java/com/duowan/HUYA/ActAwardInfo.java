/*
 * Carries two integer and two string values under JCE tags 0 to 3, for direct streaming through
 * readFrom/writeTo and for Android parcels. writeToParcel stores the writeTo bytes, and CREATOR
 * rebuilds an instance from them with readFrom. Fields are assigned directly rather than through
 * setters. The two strings are marked Nullable, and writeTo omits them when null.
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

public class ActAwardInfo extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<ActAwardInfo> CREATOR = new Creator<ActAwardInfo>() {

        @Override
        public ActAwardInfo createFromParcel(Parcel parcel) {
            // Reverses writeToParcel: the byte array is the whole JCE encoding, decoded into a
            // fresh default instance.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            ActAwardInfo actAwardInfo = new ActAwardInfo();
            actAwardInfo.readFrom(jceInputStream);
            return actAwardInfo;
        }

        @Override
        public ActAwardInfo[] newArray(int size) {
            return new ActAwardInfo[size];
        }
    };
    /**
     * Both strings start empty, so a default instance writes both string tags; once a string is
     * null, its tag is skipped on write.
     */
    @Nullable
    public String sAwardDesc = "";
    @Nullable
    public String sItemUrl = "";
    public int iItemType = 0;
    public int iItemCount = 0;

    public ActAwardInfo() {
    }

    /**
     * Parameter order matches tags 0 to 3, not the field declaration order.
     */
    public ActAwardInfo(int iItemType, int iItemCount, String sItemUrl, String sAwardDesc) {
        this.iItemType = iItemType;
        this.iItemCount = iItemCount;
        this.sItemUrl = sItemUrl;
        this.sAwardDesc = sAwardDesc;
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = true;
        if (this == obj) {
            return true;
        }
        // The exact class check keeps equality symmetric when subclasses are involved.
        if (obj != null && ActAwardInfo.class == obj.getClass()) {
            ActAwardInfo actAwardInfo = (ActAwardInfo) obj;
            if (!JceUtil.equals(this.iItemType, actAwardInfo.iItemType) || !JceUtil.equals(this.iItemCount, actAwardInfo.iItemCount) || !JceUtil.equals(this.sItemUrl, actAwardInfo.sItemUrl) || !JceUtil.equals(this.sAwardDesc, actAwardInfo.sAwardDesc)) {
                equal = false;
            }
            return equal;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, in the same order, so equal instances
        // produce equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iItemType), JceUtil.hashCode(this.iItemCount), JceUtil.hashCode(this.sItemUrl), JceUtil.hashCode(this.sAwardDesc)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The current value serves as the default, so a missing tag 0 or 1 leaves the field
        // unchanged, for example 0 on a new instance.
        this.iItemType = jceInputStream.read(this.iItemType, 0, false);
        this.iItemCount = jceInputStream.read(this.iItemCount, 1, false);
        // readString has no default argument, unlike the integer reads above it.
        this.sItemUrl = jceInputStream.readString(2, false);
        this.sAwardDesc = jceInputStream.readString(3, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Integers are written unconditionally; only the strings can be absent from the output.
        jceOutputStream.write(this.iItemType, 0);
        jceOutputStream.write(this.iItemCount, 1);
        String sItemUrl = this.sItemUrl;
        if (sItemUrl != null) {
            jceOutputStream.write(sItemUrl, 2);
        }
        String sAwardDesc = this.sAwardDesc;
        if (sAwardDesc != null) {
            jceOutputStream.write(sAwardDesc, 3);
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iItemType, "iItemType");
        jceDisplayer.display(this.iItemCount, "iItemCount");
        jceDisplayer.display(this.sItemUrl, "sItemUrl");
        jceDisplayer.display(this.sAwardDesc, "sAwardDesc");
    }

    @Override
    public Object clone() {
        try {
            // A CloneNotSupportedException yields null instead of propagating.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes into a fresh stream and stores the bytes as one array; the flags argument is
        // ignored.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.ActAwardInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ActAwardInfo";
    }
}
