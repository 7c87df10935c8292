/*
 * Holds three strings and two ints as a JCE struct under tags 0 to 4, and converts them to and
 * from both the JCE binary encoding and Android parcels. writeTo and readFrom must use the same
 * tag for each field, and writeToParcel and CREATOR pass that encoding as one byte array. equals
 * and hashCode cover all five fields, so two instances with the same values behave as the same key
 * in hash-based collections.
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

public class LiveRoomPopupWindowBusinessConfig extends JceStruct implements Cloneable, Parcelable {
    /**
     * Both ints default to 0, and writeTo always emits them, so tags 2 and 4 appear in every
     * encoding.
     */
    public int iDelaySecond = 0;
    public int iWeight = 0;
    @Nullable
    public String sKey = "";
    @Nullable
    public String sName = "";
    @Nullable
    public String sUUid = "";

    public LiveRoomPopupWindowBusinessConfig() {
    }

    /**
     * Returns the result of super.clone(), or null if that call throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sKey, "sKey");
        jceDisplayer.display(this.sName, "sName");
        jceDisplayer.display(this.iWeight, "iWeight");
        jceDisplayer.display(this.sUUid, "sUUid");
        jceDisplayer.display(this.iDelaySecond, "iDelaySecond");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class check means a subclass instance never equals an instance of this class.
        if (obj == null || LiveRoomPopupWindowBusinessConfig.class != obj.getClass()) {
            return false;
        }
        LiveRoomPopupWindowBusinessConfig liveRoomPopupWindowBusinessConfig = (LiveRoomPopupWindowBusinessConfig) obj;
        if (!JceUtil.equals(this.sKey, liveRoomPopupWindowBusinessConfig.sKey) || !JceUtil.equals(this.sName, liveRoomPopupWindowBusinessConfig.sName) || !JceUtil.equals(this.iWeight, liveRoomPopupWindowBusinessConfig.iWeight) || !JceUtil.equals(this.sUUid, liveRoomPopupWindowBusinessConfig.sUUid) || !JceUtil.equals(this.iDelaySecond, liveRoomPopupWindowBusinessConfig.iDelaySecond)) {
            return false;
        }
        return true;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LiveRoomPopupWindowBusinessConfig";
    }

    public int hashCode() {
        // Mixes the five field hashes in tag order using Arrays.hashCode's 31 * result + h step,
        // covering the same fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sKey), JceUtil.hashCode(this.sName), JceUtil.hashCode(this.iWeight), JceUtil.hashCode(this.sUUid), JceUtil.hashCode(this.iDelaySecond)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.sKey = jceInputStream.readString(0, false);
        this.sName = jceInputStream.readString(1, false);
        // Strings and ints are interleaved by tag: sKey is 0, sName is 1, iWeight is 2, sUUid is 3
        // and iDelaySecond is 4; each int read passes its current value as the default argument.
        this.iWeight = jceInputStream.read(this.iWeight, 2, false);
        this.sUUid = jceInputStream.readString(3, false);
        this.iDelaySecond = jceInputStream.read(this.iDelaySecond, 4, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        String sKey = this.sKey;
        // A null string is skipped; for example, with only sUUid null, tags 0, 1, 2 and 4 are
        // written and tag 3 is absent.
        if (sKey != null) {
            jceOutputStream.write(sKey, 0);
        }
        String sName = this.sName;
        if (sName != null) {
            jceOutputStream.write(sName, 1);
        }
        jceOutputStream.write(this.iWeight, 2);
        String sUUid = this.sUUid;
        if (sUUid != null) {
            jceOutputStream.write(sUUid, 3);
        }
        jceOutputStream.write(this.iDelaySecond, 4);
    }

    /**
     * Parameters follow tag order and are stored exactly as given; a null string passed here drops
     * its tag from writeTo.
     */
    public LiveRoomPopupWindowBusinessConfig(String sKey, String sName, int iWeight, String sUUid, int iDelaySecond) {
        this.sKey = sKey;
        this.sName = sName;
        this.iWeight = iWeight;
        this.sUUid = sUUid;
        this.iDelaySecond = iDelaySecond;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // Writes the encoded struct as one byte array, which createFromParcel unpacks with
        // createByteArray.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "HUYA.LiveRoomPopupWindowBusinessConfig";
    }

    public static final Creator<LiveRoomPopupWindowBusinessConfig> CREATOR = new Creator<LiveRoomPopupWindowBusinessConfig>() {
        public LiveRoomPopupWindowBusinessConfig[] newArray(int size) {
            return new LiveRoomPopupWindowBusinessConfig[size];
        }

        public LiveRoomPopupWindowBusinessConfig createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // Loads the bytes into the stream so that readFrom can decode the five tags into a
            // fresh default instance.
            jceInputStream.warp(createByteArray);
            LiveRoomPopupWindowBusinessConfig liveRoomPopupWindowBusinessConfig = new LiveRoomPopupWindowBusinessConfig();
            liveRoomPopupWindowBusinessConfig.readFrom(jceInputStream);
            return liveRoomPopupWindowBusinessConfig;
        }
    };
}
