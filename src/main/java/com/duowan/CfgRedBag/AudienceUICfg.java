/*
 * Holds three text values for the audience side of the red-bag UI and moves them through the JCE
 * tag format and Android Parcels. writeTo and readFrom pair each field with a fixed tag (0, 1, 2).
 * The Parcel path reuses that layout: writeToParcel encodes the struct into one byte array, and
 * CREATOR decodes that array into a new instance. equals, hashCode and display all cover the same
 * three fields.
 */
package com.duowan.CfgRedBag;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AudienceUICfg extends JceStruct implements Cloneable, Parcelable {
    /**
     * Starts as an empty string but can become null through the constructor or readFrom; writeTo
     * skips a null field instead of writing it.
     */
    @Nullable
    public String sLiveIcon = "";
    @Nullable
    public String sAudienceRedBagIconHadOpen = "";
    @Nullable
    public String sAudienceRedBagIconRunning = "";

    public AudienceUICfg() {
    }

    public AudienceUICfg(String sLiveIcon, String sAudienceRedBagIconHadOpen, String sAudienceRedBagIconRunning) {
        this.sLiveIcon = sLiveIcon;
        this.sAudienceRedBagIconHadOpen = sAudienceRedBagIconHadOpen;
        this.sAudienceRedBagIconRunning = sAudienceRedBagIconRunning;
    }

    public String fullClassName() {
        return "com.duowan.CfgRedBag.AudienceUICfg";
    }

    public String className() {
        return "CfgRedBag.AudienceUICfg";
    }

    /**
     * Shallow copy through Object.clone: the new object points at the same three String objects.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sLiveIcon, "sLiveIcon");
        jceDisplayer.display(this.sAudienceRedBagIconHadOpen, "sAudienceRedBagIconHadOpen");
        jceDisplayer.display(this.sAudienceRedBagIconRunning, "sAudienceRedBagIconRunning");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so a subclass instance never equals an AudienceUICfg, even
        // with the same field values.
        if (obj == null || AudienceUICfg.class != obj.getClass()) {
            return false;
        }
        AudienceUICfg audienceUICfg = (AudienceUICfg) obj;
        if (JceUtil.equals(this.sLiveIcon, audienceUICfg.sLiveIcon)) {
            if (JceUtil.equals(this.sAudienceRedBagIconHadOpen, audienceUICfg.sAudienceRedBagIconHadOpen)) {
                if (JceUtil.equals(this.sAudienceRedBagIconRunning, audienceUICfg.sAudienceRedBagIconRunning)) {
                    return true;
                }
            }
        }
        return false;
    }

    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal objects get equal hash
        // codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sLiveIcon), JceUtil.hashCode(this.sAudienceRedBagIconHadOpen), JceUtil.hashCode(this.sAudienceRedBagIconRunning)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // These tags must match the ones in writeTo; reading tag 0 into a different field would
        // swap values after a round trip.
        this.sLiveIcon = jceInputStream.readString(0, false);
        this.sAudienceRedBagIconHadOpen = jceInputStream.readString(1, false);
        this.sAudienceRedBagIconRunning = jceInputStream.readString(2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Example: with sLiveIcon null and the other two set, only tags 1 and 2 are written, and
        // the reading side finds no tag 0.
        String liveIcon = this.sLiveIcon;
        if (liveIcon != null) {
            jceOutputStream.write(liveIcon, 0);
        }
        String hadOpenIcon = this.sAudienceRedBagIconHadOpen;
        if (hadOpenIcon != null) {
            jceOutputStream.write(hadOpenIcon, 1);
        }
        String runningIcon = this.sAudienceRedBagIconRunning;
        if (runningIcon != null) {
            jceOutputStream.write(runningIcon, 2);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // The whole struct goes into the Parcel as a single byte array, so createFromParcel must
        // read it back with createByteArray at the same position; flags is unused.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<AudienceUICfg> CREATOR = new Creator<AudienceUICfg>() {
        public AudienceUICfg createFromParcel(Parcel parcel) {
            // Takes the byte array written by writeToParcel, points a fresh input stream at it,
            // then fills a new default-built instance.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            AudienceUICfg audienceUICfg = new AudienceUICfg();
            audienceUICfg.readFrom(jceInputStream);
            return audienceUICfg;
        }

        public AudienceUICfg[] newArray(int size) {
            return new AudienceUICfg[size];
        }
    };
}
