/*
 * Holds award and play settings, namely a name, a count, a condition, a mode, a time and content
 * text, and converts them to and from JCE tagged binary under tags 0 to 5. writeTo and readFrom
 * must agree on every tag number. The Parcel methods carry the same JCE bytes, so Parcel transport
 * and the wire encoding stay identical.
 */
package com.duowan.HUYAVIDEO;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AwardInfo extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String awardName = "";
    public int awardNum = 0;
    public int playCondition = 0;
    public int playMode = 0;
    public long playTime = 0;
    @Nullable
    public String playContent = "";

    public AwardInfo() {
    }

    public AwardInfo(String awardName, int awardNum, int playCondition, int playMode, long playTime, String playContent) {
        this.awardName = awardName;
        this.awardNum = awardNum;
        this.playCondition = playCondition;
        this.playMode = playMode;
        this.playTime = playTime;
        this.playContent = playContent;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Strings are read without the current value as a fallback, unlike the numeric fields
        // below, which pass this.awardNum and so on. The empty-string initializer therefore plays
        // no part in what readFrom stores for tags 0 and 5.
        this.awardName = jceInputStream.readString(0, false);
        this.awardNum = jceInputStream.read(this.awardNum, 1, false);
        this.playCondition = jceInputStream.read(this.playCondition, 2, false);
        this.playMode = jceInputStream.read(this.playMode, 3, false);
        this.playTime = jceInputStream.read(this.playTime, 4, false);
        this.playContent = jceInputStream.readString(5, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null string is skipped rather than written, so a null awardName produces no tag 0.
        // Tags 1 to 4 are written in every case, zero included.
        String name = this.awardName;
        if (name != null) {
            jceOutputStream.write(name, 0);
        }
        jceOutputStream.write(this.awardNum, 1);
        jceOutputStream.write(this.playCondition, 2);
        jceOutputStream.write(this.playMode, 3);
        jceOutputStream.write(this.playTime, 4);
        String content = this.playContent;
        if (content != null) {
            jceOutputStream.write(content, 5);
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.awardName, "awardName");
        jceDisplayer.display(this.awardNum, "awardNum");
        jceDisplayer.display(this.playCondition, "playCondition");
        jceDisplayer.display(this.playMode, "playMode");
        jceDisplayer.display(this.playTime, "playTime");
        jceDisplayer.display(this.playContent, "playContent");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || AwardInfo.class != obj.getClass()) {
            return false;
        }
        AwardInfo awardInfo = (AwardInfo) obj;
        return JceUtil.equals(this.awardName, awardInfo.awardName) && JceUtil.equals(this.awardNum, awardInfo.awardNum) && JceUtil.equals(this.playCondition, awardInfo.playCondition) && JceUtil.equals(this.playMode, awardInfo.playMode) && JceUtil.equals(this.playTime, awardInfo.playTime) && JceUtil.equals(this.playContent, awardInfo.playContent);
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, which keeps the two methods consistent.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.awardName), JceUtil.hashCode(this.awardNum), JceUtil.hashCode(this.playCondition), JceUtil.hashCode(this.playMode), JceUtil.hashCode(this.playTime), JceUtil.hashCode(this.playContent)});
    }

    @Override
    public Object clone() {
        try {
            // Every field is a String or a primitive, and strings are immutable, so the shallow
            // copy from Object.clone shares nothing that can change.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        // A fixed literal, so it must be edited by hand if the class is renamed or moved.
        return "HUYAVIDEO.AwardInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.AwardInfo";
    }

    public static final Parcelable.Creator<AwardInfo> CREATOR = new Parcelable.Creator<AwardInfo>() {

        @Override
        public AwardInfo createFromParcel(Parcel parcel) {
            // Rebuilds the object from the single byte array written by writeToParcel, filling a
            // default instance through readFrom.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            AwardInfo awardInfo = new AwardInfo();
            awardInfo.readFrom(jceInputStream);
            return awardInfo;
        }

        @Override
        public AwardInfo[] newArray(int size) {
            return new AwardInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // The flags argument is ignored, so the output is the same for every flags value.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
