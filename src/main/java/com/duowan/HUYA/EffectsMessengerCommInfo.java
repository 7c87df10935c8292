/*
 * Holds four integer motion parameters (angle, speed, direction and depth of field) and encodes
 * them as a JCE struct under tags 0 to 3. writeTo always emits all four tags. readFrom reads each
 * tag as optional, with the field's current value as the fallback, so the defaults stay in force
 * for missing tags. writeToParcel and CREATOR pass the same bytes through an Android Parcel, and
 * equals, hashCode and display cover the same four fields.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 弹幕的动效参数
 */
public class EffectsMessengerCommInfo extends JceStruct implements Cloneable, Parcelable {
    // 弹幕旋转角度
    public int iAngle = 0;
    // 弹幕飘动的速度
    public int iSpeed = 0;
    // 弹幕飘动的方向
    public int iDirection = 1;
    // 景深效果
    public int iDepthOfField = 0;

    public EffectsMessengerCommInfo() {
    }

    /**
     * This replaces the direction default of 1 along with the other fields; passing 0 here gives a
     * different object from what the no-argument constructor builds.
     */
    public EffectsMessengerCommInfo(int iAngle, int iSpeed, int iDirection, int iDepthOfField) {
        this.iAngle = iAngle;
        this.iSpeed = iSpeed;
        this.iDirection = iDirection;
        this.iDepthOfField = iDepthOfField;
    }

    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    public String className() {
        return "HUYA.EffectsMessengerCommInfo";
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iAngle, "iAngle");
        jceDisplayer.display(this.iSpeed, "iSpeed");
        jceDisplayer.display(this.iDirection, "iDirection");
        jceDisplayer.display(this.iDepthOfField, "iDepthOfField");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || EffectsMessengerCommInfo.class != obj.getClass()) {
            return false;
        }
        EffectsMessengerCommInfo effectsMessengerCommInfo = (EffectsMessengerCommInfo) obj;
        // All four fields are compared, iDirection included, so a default instance (direction 1)
        // differs from one built with four zeros.
        if (!JceUtil.equals(this.iAngle, effectsMessengerCommInfo.iAngle) || !JceUtil.equals(this.iSpeed, effectsMessengerCommInfo.iSpeed) || !JceUtil.equals(this.iDirection, effectsMessengerCommInfo.iDirection) || !JceUtil.equals(this.iDepthOfField, effectsMessengerCommInfo.iDepthOfField)) {
            return false;
        }
        return true;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.EffectsMessengerCommInfo";
    }

    public int hashCode() {
        // The per-field hashes are combined in field order, so equal instances always produce the
        // same hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iAngle), JceUtil.hashCode(this.iSpeed), JceUtil.hashCode(this.iDirection), JceUtil.hashCode(this.iDepthOfField)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.iAngle = jceInputStream.read(this.iAngle, 0, false);
        this.iSpeed = jceInputStream.read(this.iSpeed, 1, false);
        // Direction is the only field with a non-zero default: decoding a stream without tag 2
        // into a new instance leaves iDirection at 1, while missing tags 0, 1 and 3 leave those
        // fields at 0.
        this.iDirection = jceInputStream.read(this.iDirection, 2, false);
        this.iDepthOfField = jceInputStream.read(this.iDepthOfField, 3, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Fields are written in tag order with no null checks, since all of them are primitives.
        jceOutputStream.write(this.iAngle, 0);
        jceOutputStream.write(this.iSpeed, 1);
        jceOutputStream.write(this.iDirection, 2);
        jceOutputStream.write(this.iDepthOfField, 3);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The whole struct becomes one byte array in the parcel, which CREATOR reads back and
        // decodes with readFrom.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
    public static final Creator<EffectsMessengerCommInfo> CREATOR = new Creator<EffectsMessengerCommInfo>() {
        public EffectsMessengerCommInfo createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            EffectsMessengerCommInfo effectsMessengerCommInfo = new EffectsMessengerCommInfo();
            effectsMessengerCommInfo.readFrom(jceInputStream);
            return effectsMessengerCommInfo;
        }

        public EffectsMessengerCommInfo[] newArray(int size) {
            return new EffectsMessengerCommInfo[size];
        }
    };
}
