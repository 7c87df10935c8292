/*
 * Carries the icon and corner-mark settings that ExtTypeAuthority nests at tag 10, as eight tagged
 * fields encoded in the Jce binary format. readFrom and writeTo walk tags 0 to 7 in the same
 * order, and the Parcelable methods reuse that encoding by storing the Jce bytes as one byte
 * array. equals, hashCode and display cover all eight fields.
 */
package com.duowan.MidExtQuery;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ExtTypeIconInfo extends JceStruct implements Cloneable, Parcelable {
    public int showFlag = 0;
    public int triggerTime = 0;
    public int isCountDown = 0;
    public int countDown = 0;
    public int serverCurrentTime = 0;
    public int isCornerMark = 0;
    /**
     * The only non-int field; it starts as an empty string but may become null through the
     * constructor or readFrom, and writeTo omits tag 6 when it is null.
     */
    @Nullable
    public String cornerMarkUrl = "";
    public int entranceSite = 0;

    public ExtTypeIconInfo() {
    }

    /**
     * Returns null instead of throwing when super.clone() refuses, so callers must cast and may
     * need to check for null.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.showFlag, "showFlag");
        displayer.display(this.triggerTime, "triggerTime");
        displayer.display(this.isCountDown, "isCountDown");
        displayer.display(this.countDown, "countDown");
        displayer.display(this.serverCurrentTime, "serverCurrentTime");
        displayer.display(this.isCornerMark, "isCornerMark");
        displayer.display(this.cornerMarkUrl, "cornerMarkUrl");
        displayer.display(this.entranceSite, "entranceSite");
    }

    /**
     * Matches only the exact class, then compares each field, the string included, through
     * JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            if (ExtTypeIconInfo.class != o.getClass()) {
                return false;
            }
            ExtTypeIconInfo other = (ExtTypeIconInfo) o;
            if (!JceUtil.equals(this.showFlag, other.showFlag)
                    || !JceUtil.equals(this.triggerTime, other.triggerTime)
                    || !JceUtil.equals(this.isCountDown, other.isCountDown)
                    || !JceUtil.equals(this.countDown, other.countDown)
                    || !JceUtil.equals(this.serverCurrentTime, other.serverCurrentTime)
                    || !JceUtil.equals(this.isCornerMark, other.isCornerMark)
                    || !JceUtil.equals(this.cornerMarkUrl, other.cornerMarkUrl)
                    || !JceUtil.equals(this.entranceSite, other.entranceSite)) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Eight per-field hashes, in the same order as equals, folded with Arrays.hashCode; keep the
     * array size and indices in step with the field list.
     */
    public int hashCode() {
        int[] hashes = new int[8];
        hashes[0] = JceUtil.hashCode(this.showFlag);
        hashes[1] = JceUtil.hashCode(this.triggerTime);
        hashes[2] = JceUtil.hashCode(this.isCountDown);
        hashes[3] = JceUtil.hashCode(this.countDown);
        hashes[4] = JceUtil.hashCode(this.serverCurrentTime);
        hashes[5] = JceUtil.hashCode(this.isCornerMark);
        hashes[6] = JceUtil.hashCode(this.cornerMarkUrl);
        hashes[7] = JceUtil.hashCode(this.entranceSite);
        return Arrays.hashCode(hashes);
    }

    public String className() {
        return "MidExtQuery.ExtTypeIconInfo";
    }

    public String fullClassName() {
        return "com.duowan.MidExtQuery.ExtTypeIconInfo";
    }

    /**
     * All tags are optional. Int reads pass the current value as the fallback, but the string read
     * at tag 6 takes no current value, so the empty-string default is not handed to the stream.
     */
    public void readFrom(JceInputStream stream) {
        this.showFlag = stream.read(this.showFlag, 0, false);
        this.triggerTime = stream.read(this.triggerTime, 1, false);
        this.isCountDown = stream.read(this.isCountDown, 2, false);
        this.countDown = stream.read(this.countDown, 3, false);
        this.serverCurrentTime = stream.read(this.serverCurrentTime, 4, false);
        this.isCornerMark = stream.read(this.isCornerMark, 5, false);
        this.cornerMarkUrl = stream.readString(6, false);
        this.entranceSite = stream.read(this.entranceSite, 7, false);
    }

    /**
     * Tag 6 is skipped when cornerMarkUrl is null, while every int tag is always written.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.showFlag, 0);
        stream.write(this.triggerTime, 1);
        stream.write(this.isCountDown, 2);
        stream.write(this.countDown, 3);
        stream.write(this.serverCurrentTime, 4);
        stream.write(this.isCornerMark, 5);
        if (this.cornerMarkUrl != null) {
            stream.write(this.cornerMarkUrl, 6);
        }
        stream.write(this.entranceSite, 7);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Flags are not used; the struct goes into the parcel as a single Jce byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    /**
     * Stores cornerMarkUrl exactly as given, including null, which then makes writeTo skip tag 6.
     */
    public ExtTypeIconInfo(int showFlag, int triggerTime, int isCountDown, int countDown, int serverCurrentTime, int isCornerMark, String cornerMarkUrl, int entranceSite) {
        this.showFlag = showFlag;
        this.triggerTime = triggerTime;
        this.isCountDown = isCountDown;
        this.countDown = countDown;
        this.serverCurrentTime = serverCurrentTime;
        this.isCornerMark = isCornerMark;
        this.cornerMarkUrl = cornerMarkUrl;
        this.entranceSite = entranceSite;
    }

    /**
     * Reverses writeToParcel: it reads the byte array, wraps it in a JceInputStream and decodes
     * into a new default-constructed instance.
     */
    public static final Parcelable.Creator<ExtTypeIconInfo> CREATOR = new Parcelable.Creator<ExtTypeIconInfo>() {
        public ExtTypeIconInfo[] newArray(int size) {
            return new ExtTypeIconInfo[size];
        }

        public ExtTypeIconInfo createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            ExtTypeIconInfo info = new ExtTypeIconInfo();
            info.readFrom(stream);
            return info;
        }
    };
}
